/*
 * Stateless NoteState value with one shared instance exposed as INSTANCE.
 */
package app.feature.notes;

public final class InitialUiState
implements NoteState {
    public static final InitialUiState INSTANCE = new InitialUiState();
}
