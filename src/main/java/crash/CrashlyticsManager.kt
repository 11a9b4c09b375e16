package crash

/** The crash reporter under the name the repositories' composites give it. */
typealias CrashlyticsManager = CrashReporter
