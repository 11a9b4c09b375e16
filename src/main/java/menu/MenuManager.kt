package menu

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the side menu is open; screens open it, the scaffold shows and closes it. */
@Singleton
class MenuManager @Inject constructor() {
    private val open = MutableStateFlow(false)
    val isOpen: StateFlow<Boolean> = open

    fun openMenu() {
        open.value = true
    }

    fun open() = openMenu()

    fun show() = openMenu()

    fun toggle() {
        open.value = !open.value
    }

    fun close() {
        open.value = false
    }
}
