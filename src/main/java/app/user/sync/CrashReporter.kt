package app.user.sync

/**
 * Holds the crash.CrashReporter and exposes it as crashlyticsManager; it adds no behavior of its
 * own.
 */
class CrashReporter(val crashlyticsManager: crash.CrashReporter) {
}
