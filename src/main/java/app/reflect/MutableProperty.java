/*
 * Readable property with a two-argument set and a getter narrowed to FunctionType.
 */
package app.reflect;

public interface MutableProperty extends PropertyReader, Accessor {
    FunctionType getGetter();

    void set(Object obj, Object obj2);
}
