/*
 * Package-local name for kotlin.reflect.KAnnotatedElement that adds no members.
 */
package app.reflect;

public interface Annotated extends kotlin.reflect.KAnnotatedElement {
}
