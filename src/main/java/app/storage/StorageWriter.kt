/*
 * Exposes only the write side of a Storage and forwards each call unchanged.
 */
package app.storage

class StorageWriter(private val storage: Storage) {

    suspend fun write(value: String) = storage.write(value)
}
