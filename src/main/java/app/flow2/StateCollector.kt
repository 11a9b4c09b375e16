/*
 * On each user emitted by the submit flow, saves the user it was built with rather than the
 * emitted value, then reloads the rows into the view model's state.
 */
package app.flow2

import api.model.User
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val viewModel: ComposeViewModel, val state: User, val kind: Int):
    FlowCollector<User> {
    override suspend fun emit(value: User) {
        when (kind) {
            0 -> collectState(value)
            else -> collectState(value)
        }
    }

    private suspend fun collectState(user: User) {
        viewModel.userManager.saveUser(state)

        val pageLoaded = PageLoaded(viewModel.loadItems())

        viewModel.stateFlow.value = pageLoaded
    }
}
