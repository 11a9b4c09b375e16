/*
 * Holds one shared NoOpSink, created once when this class initializes.
 */
package app.severity;

public abstract class NoOpSinkHolder {
    public static final NoOpSink noOpSink = new NoOpSink();
}
