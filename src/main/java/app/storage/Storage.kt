/*
 * A suspending contract to read a possibly absent string and to write one.
 */
package app.storage

interface Storage {
    suspend fun read(): String?

    suspend fun write(value: String)
}
