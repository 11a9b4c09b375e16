/*
 * Empty final implementation of DialogHandler that adds no members or behaviour of its own.
 */
package app.measurement2;

public final class DismissHandler implements DialogHandler {
}
