/*
 * Exposes the items screen state, which starts at ItemsLoading until LoadItemsCoroutine, launched
 * once on viewModelScope, publishes the built list.
 */
package app.items

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import controls.defaultExercise
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.Exercise
import sync.SyncInteractor

class ItemsViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: SyncInteractor,
) : ViewModel() {
    val mutableState = MutableStateFlow<Any>(ItemsLoading)
    val state = mutableState

    val exercise: Exercise = defaultExercise()

    /**
     * The launch comes after exercise is declared, and initializers run in declaration order, so
     * the coroutine reads an initialized exercise.
     */
    init {
        viewModelScope.launch(block = LoadItemsCoroutine(this))
    }
}
