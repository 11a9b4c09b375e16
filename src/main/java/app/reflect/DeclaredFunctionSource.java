/*
 * DeclaredFunction that can also be invoked with no arguments as Function0.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;

public interface DeclaredFunctionSource extends DeclaredFunction, Function0 {
}
