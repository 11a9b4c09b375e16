/*
 * Holds the immutable data for one exercise row. While isImporting is true, the row drops its
 * actions and swipe, and a null or empty comment hides the comment line.
 */
package app.workout.ui

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

data class WorkoutExerciseItemViewState(
    val workoutExerciseId: String,
    val exerciseUuid: String,
    val name: String,
    val comment: String?,
    val image: Bitmap?,
    val categoryColorResId: Int,
    @param:DrawableRes val categoryIconResId: Int,
    val isInSuperset: Boolean,
    val canSupersetWithNext: Boolean,
    val setViewStates: List<Any>,
    val isImporting: Boolean,
    val isSelected: Boolean,
)
