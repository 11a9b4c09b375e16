/*
 * Member2 callable with two arguments whose getDeclared narrows the result to DeclaredExtension.
 */
package app.reflect;

import kotlin.jvm.functions.Function2;

public interface ExtensionHolder extends Member2, Function2 {
    DeclaredExtension getDeclared();
}
