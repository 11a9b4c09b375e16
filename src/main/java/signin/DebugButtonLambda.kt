/*
 * Two composable row contents for the debug sign-in buttons, each passing two-line text and the
 * color v_2.e to I2_2.b.
 */
package signin

import S.I2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import t0.v_2

object DebugButtonLambda {

    val debugLoginButton: @Composable RowScope.() -> Unit = {
        I2_2.b("Debug\nlogin", color = v_2.e)
    }

    val debugAuthButton: @Composable RowScope.() -> Unit = {
        I2_2.b("Debug\nauth", color = v_2.e)
    }
}
