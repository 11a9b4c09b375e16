/*
 * Annotated type that reports its classifier and a list of upper bounds.
 */
package app.reflect;

import java.util.List;

public interface TypeInfo extends kotlin.reflect.KAnnotatedElement {
    kotlin.reflect.KClassifier getClassifier();

    List getUpperBounds();
}
