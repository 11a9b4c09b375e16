/*
 * Callable2 that is also a kotlin.Function and reports external, infix, inline, operator and
 * suspend flags.
 */
package app.reflect;

import kotlin.Function;

public interface FunctionMember extends Callable2, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
