/*
 * Member2 that also exposes its getter as an ExtendedFunction.
 */
package app.reflect;

public interface Accessor extends Member2 {
    ExtendedFunction getGetter();
}
