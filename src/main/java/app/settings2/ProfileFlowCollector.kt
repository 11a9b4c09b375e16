/*
 * Handles values from the settings view model's profile flows, choosing by kind. Kind 0 and every
 * kind other than 1 take a User, save it through userManager, store it as loadedUser and call
 * loadUser. The fallback branch also sends CloseDialogEvent before reloading. Kind 1 takes a diary
 * list paired with the selected diary and publishes a ProfileLoaded.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import api.model.User
import diary.Diary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ProfileFlowCollector(
    private val viewModel: SettingsViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Saves the user and reloads the profile
                val user = value as User
                viewModel.userManager.saveUser(user)
                // loadedUser is set before loadUser is called, and the kind 1 branch reads
                // loadedUser when it builds ProfileLoaded.
                viewModel.loadedUser = user
                viewModel.loadUser()
            }

            1 -> {
                // Publishes the loaded profile with its diaries
                @Suppress("UNCHECKED_CAST")
                val result = value as Pair<List<Diary>, Diary>
                val (diaries, selectedDiary) = result
                val currentUser = viewModel.loadedUser
                // diaryCount is the list size, so an empty list gives 0; the selected diary is the
                // pair's second value.
                val loaded = ProfileLoaded(
                    user = currentUser,
                    selectedDiary = selectedDiary,
                    diaryCount = diaries.size
                )
                // The state emit runs in a new coroutine, so this emit returns without waiting for
                // it.
                viewModel.viewModelScope.launch {
                    viewModel.state.emit(loaded)
                }
            }

            else -> {
                // Saves the edited user, clears the edit state and reloads the profile
                val user = value as User
                viewModel.userManager.saveUser(user)
                viewModel.loadedUser = user
                viewModel.onEvent(CloseDialogEvent)
                viewModel.loadUser()
            }
        }
    }
}
