/*
 * Callable description with a name, parameters, return type, type parameters, visibility and
 * modifier flags, invoked either positionally through call or with a map of arguments through
 * callBy.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Callable2 extends kotlin.reflect.KAnnotatedElement {
    Object call(Object... objArr);

    Object callBy(Map map) throws IllegalAccessException, CloneNotSupportedException, InstantiationException, InvocationTargetException;

    String getName();

    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
