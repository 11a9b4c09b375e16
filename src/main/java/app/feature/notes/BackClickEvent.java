/*
 * Stateless note event singleton; ViewModelAction sends it for any nonzero kind.
 */
package app.feature.notes;

public final class BackClickEvent
implements NoteEvent {
    public static final BackClickEvent INSTANCE = new BackClickEvent();
}
