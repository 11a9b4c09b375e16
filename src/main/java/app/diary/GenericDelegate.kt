package app.diary

import crash.CrashReporter

/**
 * The Parse diary source that the entry collectors run on; delegate reports their errors.
 */
class GenericDelegate(val delegate: CrashReporter)
