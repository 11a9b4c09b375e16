package app.reporting

typealias CrashReporter = crash.CrashReporter
