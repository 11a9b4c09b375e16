/*
 * Home diary cell state whose key joins the class name, the diary's string form and the onboarding
 * flag.
 */
package app.diary.home

import app.items.KeyedItem
import diary.Diary

data class HomeDiaryCellViewState(
    val selectedDiary: Diary,
    val shouldShowOnboarding: Boolean,
): KeyedItem {
    override val key: String = HomeDiaryCellViewState::class.java.simpleName +
            selectedDiary + shouldShowOnboarding
}
