/*
 * Shared single instance of one HistoryCutoff implementation, with no members of its own.
 */
package app.history;

public final class PrimaryPolicy implements HistoryCutoff {
    public static final PrimaryPolicy INSTANCE = new PrimaryPolicy();
}
