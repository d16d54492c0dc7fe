/*
 * Wraps a File that may be null, so an absent file travels as a value.
 */
package app.booking

import java.io.File

data class OptionalFile(
    val file: File?
)
