/*
 * Stateless note event singleton; ViewModelAction sends it when kind is 0.
 */
package app.feature.notes;

public final class DeleteClickEvent
implements NoteEvent {
    public static final DeleteClickEvent INSTANCE = new DeleteClickEvent();
}
