/*
 * DeclaredFunction that can also be invoked with one argument as Function1.
 */
package app.reflect;

import kotlin.jvm.functions.Function1;

public interface DeclaredSetter extends DeclaredFunction, Function1 {
}
