/*
 * Turns a throwable into an optional message; implementations may throw IOException.
 */
package app.oneid.error

import java.io.IOException

interface ErrorMessageMapper {

    @Throws(IOException::class)
    fun toMessage(throwable: Throwable): String?
}
