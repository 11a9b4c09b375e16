/*
 * Lays out the sign-in screen as one centred column. Each button computes enabled from isLoading
 * and from whether its callback was given. Each onClick calls its callback only when it is not
 * null.
 */
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.torvelin.fitjournal.R

/**
 * The sign-in screen: Google, Apple, the two debug sign-ins and the guest entry. A button whose
 * action is not given shows disabled; while [isLoading] every button is disabled.
 */
@Composable
fun SignInScreen(
    isLoading: Boolean = false,
    onSignInWithGoogle: (() -> Unit)? = null,
    onSignInWithApple: (() -> Unit)? = null,
    onDebugLogin: (() -> Unit)? = null,
    onDebugAuth: (() -> Unit)? = null,
    onContinueAsGuest: (() -> Unit)? = null,
) {
    // The column fills the screen, with 24 dp of padding and 12 dp between children.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.app_name))
        // The spinner appears only while loading. The buttons below stay visible but disabled.
        if (isLoading) {
            CircularProgressIndicator()
        }
        // For example, with isLoading false and a Google callback given, the button is enabled.
        // With isLoading true, it is disabled whatever was passed.
        Button(onClick = { onSignInWithGoogle?.invoke() }, enabled = !isLoading && onSignInWithGoogle != null) {
            Text(stringResource(R.string.sign_in_with_google))
        }
        Button(onClick = { onSignInWithApple?.invoke() }, enabled = !isLoading && onSignInWithApple != null) {
            Text(stringResource(R.string.sign_in_with_apple))
        }
        // The two debug buttons sit side by side, 12 dp apart.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The button's label content comes from DebugButtonLambda.debugLoginButton.
            OutlinedButton(onClick = { onDebugLogin?.invoke() }, enabled = !isLoading && onDebugLogin != null,
                content = DebugButtonLambda.debugLoginButton)
            OutlinedButton(onClick = { onDebugAuth?.invoke() }, enabled = !isLoading && onDebugAuth != null,
                content = DebugButtonLambda.debugAuthButton)
        }
        // The guest entry is a text button, with the same enabled rule as the others.
        TextButton(onClick = { onContinueAsGuest?.invoke() }, enabled = !isLoading && onContinueAsGuest != null) {
            Text(stringResource(R.string.continue_as_guest))
        }
    }
}
