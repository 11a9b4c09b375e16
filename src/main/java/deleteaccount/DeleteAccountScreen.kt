/*
 * Shows the account-deletion question with two buttons. Delete calls the view model's confirm,
 * which deletes the account. Cancel calls its cancel, which navigates up.
 */
package deleteaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.torvelin.fitjournal.R

/** settings_delete_account: the question, Delete to confirm, Cancel to go back. */
@Composable
fun DeleteAccountScreen(viewModel: DeleteAccountViewModel) {
    // Each press reaches the view model directly; the screen holds no state of its own.
    Column {
        Text(stringResource(R.string.delete_account_question))
        Button(onClick = { viewModel.confirm() }) { Text(stringResource(R.string.delete_account_confirm)) }
        TextButton(onClick = { viewModel.cancel() }) { Text(stringResource(R.string.cancel)) }
    }
}
