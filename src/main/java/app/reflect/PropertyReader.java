/*
 * One-argument Member2 that reads a value from a given object through get.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertyReader extends Member2, Function1 {
    DeclaredSetter getDeclared();

    Object get(Object obj);
}
