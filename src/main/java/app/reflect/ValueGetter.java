/*
 * No-argument Member2 whose get returns a value without a receiver object.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface ValueGetter extends Member2, Function0 {
    DeclaredFunctionSource getDeclared();

    Object get();
}
