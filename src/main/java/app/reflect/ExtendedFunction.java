/*
 * Declared function member: combines Declared and FunctionMember, as DeclaredFunction does.
 */
package app.reflect;

public interface ExtendedFunction extends Declared, FunctionMember {
}
