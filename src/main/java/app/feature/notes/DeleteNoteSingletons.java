/*
 * Holds one shared ActionList around DeleteNoteButton, created once when this class initializes.
 */
package app.feature.notes;

import app.compose.internal.ActionList;

public abstract class DeleteNoteSingletons {
    public static final ActionList DeleteNoteLambda;

    static {
        DeleteNoteLambda = new ActionList(DeleteNoteButton.INSTANCE, 1296775432, false);
    }
}
