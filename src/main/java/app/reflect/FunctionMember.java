package app.reflect;

import app.core.ComposableBlock;

public interface FunctionMember extends Callable2, ComposableBlock {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    /**
     * Redeclares Callable2.isSuspend, so implementations provide a single method for both.
     */
    @Override
    boolean isSuspend();
}
