package result

/** The outcome of a use case, as its flows emit it: the data, or the error that stopped it. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Throwable) : Result<Nothing>()
}
