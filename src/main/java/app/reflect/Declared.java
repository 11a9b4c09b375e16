/*
 * Anything that can report the Member2 containing it through getContainer.
 */
package app.reflect;

public interface Declared {
    Member2 getContainer();
}
