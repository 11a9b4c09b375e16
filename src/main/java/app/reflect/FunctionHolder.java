package app.reflect;

import app.functions.Function1;

/**
 * Adds no members: an ExtendedFunction that is also a Function1.
 */
public interface FunctionHolder extends ExtendedFunction, Function1 {
}
