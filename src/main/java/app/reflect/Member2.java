/*
 * Callable2 exposing a DeclaredFunction through getDeclared, which the reader, getter and
 * extension subinterfaces narrow.
 */
package app.reflect;

public interface Member2 extends Callable2 {
    DeclaredFunction getDeclared();
}
