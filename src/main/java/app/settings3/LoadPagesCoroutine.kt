/*
 * Builds settings items from the analytics source and publishes them as the page state.
 */
package app.settings3

suspend fun loadPagesCoroutine(viewModel: SettingsViewModel) {
    val items = viewModel.analytics.buildSettingsItems()
    viewModel.pagesState.value = PageLoaded(items)
}
