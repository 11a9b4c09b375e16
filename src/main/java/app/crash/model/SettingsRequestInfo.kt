package app.crash.model

/** What a settings request is made for. */
class SettingsRequestInfo(val instanceId: String)
