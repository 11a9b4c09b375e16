package app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import signin.SignInScreen

/** Lambda bodies chosen by [kind]. Kind 0 builds the "auth" graph: its start destination is the sign-in screen. */
class DispatchFunction1(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as NavGraphBuilder
                builder.composable("auth") { SignInScreen() }
            }
            else -> throw IllegalArgumentException("DispatchFunction1 kind $kind")
        }
        return Unit
    }
}
