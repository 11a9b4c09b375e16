/*
 * Loads the current user and publishes its name to the settings view model.
 */
package app.profile

suspend fun loadUsername(
    self: UserSettingsViewModel
) {
    val user =  self.userManager.loadUserWithDiary()
    self.mutableUsername.value = PageLoaded(username = user.name)
}
