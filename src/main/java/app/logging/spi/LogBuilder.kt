package app.logging.spi

import java.util.function.Supplier

/** Builds one log event, then logs it. */
interface LogBuilder {
    fun setTagFrom(p0: Supplier<*>): LogBuilder
    fun addMetadata(value: Any?, key: String): LogBuilder
    fun setError(cause: Throwable): LogBuilder
    fun logEntries()
}
