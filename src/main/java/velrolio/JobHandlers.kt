package velrolio

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The import's (kind 1) or replace's (kind 2) error handler: the loading ends and the screen stays. */
@Suppress("UNUSED_PARAMETER")
internal fun JobFlowHandler(viewModel: VelroLioViewModel, continuation: Continuation<*>?, kind: Int): suspend FlowCollector<Any?>.(Throwable) -> Unit =
    { viewModel.updateSelectionState() }

/** Once the import (kind 1) or replace (kind 2) is done, the workout reloads and the screen is left. */
@Suppress("UNUSED_PARAMETER")
internal fun JobResultCollector(viewModel: VelroLioViewModel, kind: Int) = FlowCollector<Any?> {
    viewModel.workoutInvalidator.invalidate()
    viewModel.composeNavigator.navigateUp()
}
