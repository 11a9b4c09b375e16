/*
 * Sends an email and message through the feedback repository; exceptions propagate to the caller.
 */
package app.settings3

suspend fun reportProblemCoroutine(viewModel: SettingsViewModel, email: String, message: String) {
    viewModel.settingsRepository.sendFeedback(email, message)
}
