package app.reflect;

import app.functions.ClickAction;

/**
 * Adds no members: a DeclaredFunction that is also a ClickAction.
 */
public interface DeclaredFunctionSource extends DeclaredFunction, ClickAction {
}
