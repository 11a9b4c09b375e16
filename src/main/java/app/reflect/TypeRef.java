/*
 * Package-local name for kotlin.reflect.KClassifier that adds no members.
 */
package app.reflect;

public interface TypeRef extends kotlin.reflect.KClassifier {
}
