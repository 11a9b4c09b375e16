/*
 * ExtendedFunction that can also be invoked with two arguments as Function2.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface FunctionType extends ExtendedFunction, Function2 {
}
