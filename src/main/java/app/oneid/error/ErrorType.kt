package app.oneid.error

/**
 * The kind of a failed request, as classified by an ErrorTypeMapper. Each type carries the
 * throwable it was derived from.
 */
sealed class ErrorType(open val throwable: Throwable) {

    /** The request was blocked by the bot protection in front of the back end. */
    data class BlockedError(override val throwable: Throwable) : ErrorType(throwable)

    /** No connection could be made to the server. */
    data class ConnectionError(override val throwable: Throwable) : ErrorType(throwable)

    /** Any other failure. */
    data class GenericError(override val throwable: Throwable) : ErrorType(throwable)
}
