/*
 * DeclaredFunction that can also be invoked as a two-argument Function2.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface DeclaredExtension extends DeclaredFunction, Function2 {
}
