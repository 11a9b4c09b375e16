/*
 * Declaration container and classifier that reports its bound receiver, raw name, signature and
 * locality, and compares through matches and hashCode.
 */
package app.reflect;

public interface Reflective extends kotlin.reflect.KDeclarationContainer, kotlin.reflect.KAnnotatedElement, kotlin.reflect.KClassifier {
    Object getBoundReceiver();

    String getRawName();

    String getSignature();

    boolean isLocal();

    @Override
    int hashCode();

    boolean matches(Object obj);
}
