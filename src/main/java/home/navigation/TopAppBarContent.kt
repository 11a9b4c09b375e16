/*
 * Draws either the top bar's profile button (kind 0) or the home screen body from the ScreenState
 * captured at construction. Each instance only ever draws that one state. The profile button
 * appears only once the page has loaded, and it keeps one remembered click action per
 * HomeViewModel.
 */
package home.navigation

import androidx.compose.runtime.Composer
import app.common.AppUtils
import app.ui.UiHelpers

/**
 * Kind 0 draws the profile action of the top app bar; any other kind draws the screen body.
 */
internal class TopAppBarContent(
    private val state: ScreenState,
    private val viewModel: HomeViewModel,
    private val kind: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // When the flags masked with 0x11 equal 16 (low bit clear) and the composer allows
                // skipping, the previous output is kept as is.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val it = state
                // While loading, the action slot stays empty.
                if (it is PageLoaded) {
                    val profileName = it.profileName
                    composer.startReplaceGroup(1753025287)
                    // The click action is rebuilt only when the view model changes or nothing is
                    // stored yet, so recomposition reuses the same lambda instance.
                    val e = composer.changed(viewModel)
                    var rev = composer.rememberedValue()
                    if (e || rev === Composer.Empty) {
                        rev = ViewModelClickAction(viewModel, 3)
                        composer.updateRememberedValue(rev)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val action = rev as () -> Unit
                    composer.endReplaceGroup()
                    AppUtils.TextActionButton(profileName, action, composer, 0)
                }
            }

            else -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val it = state
                if (it is Loading) {
                    composer.startReplaceGroup(1753033827)
                    android.support.v4.media.session.a_2.h(composer, 0)
                    composer.endReplaceGroup()
                } else {
                    // A state other than Loading or PageLoaded throws the exception built by
                    // UiHelpers.unmatchedState.
                    if (it !is PageLoaded) {
                        throw UiHelpers.unmatchedState(1753031829, composer, false)
                    }
                    composer.startReplaceGroup(1753036159)
                    android.support.v4.media.session.a_2.g(it, viewModel, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
