/*
 * Function member that also reports its container, combining Declared with FunctionMember.
 */
package app.reflect;

public interface DeclaredFunction extends Declared, FunctionMember {
}
