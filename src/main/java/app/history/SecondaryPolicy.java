/*
 * Second HistoryCutoff implementation, exposed as one shared instance and adding no members.
 */
package app.history;

public final class SecondaryPolicy implements HistoryCutoff {
    public static final SecondaryPolicy INSTANCE = new SecondaryPolicy();
}
