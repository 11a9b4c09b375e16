/*
 * No-argument value getter whose getter is narrowed to a FunctionHolder.
 */
package app.reflect;

public interface Property extends ValueGetter, Accessor {
    FunctionHolder getGetter();
}
