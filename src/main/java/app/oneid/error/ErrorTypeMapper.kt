/*
 * Classifies any throwable into one ErrorType value.
 */
package app.oneid.error

interface ErrorTypeMapper {

    fun mapErrorType(throwable: Throwable): ErrorType
}
