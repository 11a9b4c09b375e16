package app.reporting

/** The owner of a flow's error handler: its errors go to reportError. */
interface CollectorScope

/** A collector scope that reports the errors of the flows it collects. */
interface ErrorReporter : CollectorScope {
    fun reportError(throwable: Throwable?)
}
