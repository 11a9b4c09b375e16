package app.remoteconfig

suspend fun waitForSync(viewModel: RemoteConfigViewModel) {
    // Runs beside both collectors, so it never holds them back.
    viewModel.waitHelper.waitForSync()
}
