/*
 * Reports whether the injected mapper classifies a throwable as ErrorType.ConnectionError.
 */
package app.oneid.error

class ErrorTypeChecker(
        private val errorTypeMapper: ErrorTypeMapper
) {
    fun isConnectionError(throwable: Throwable): Boolean {
        return errorTypeMapper.mapErrorType(throwable) is ErrorType.ConnectionError
    }
}
