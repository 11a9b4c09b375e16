package app.reflect;

import app.functions.ClickAction;

public interface ValueGetter extends Member2, ClickAction {
    /**
     * Narrows Member2.getDeclared to DeclaredFunctionSource. get below takes no argument.
     */
    DeclaredFunctionSource getDeclared();

    Object get();
}
