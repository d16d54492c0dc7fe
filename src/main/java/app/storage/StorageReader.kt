/*
 * Exposes only the read side of a Storage and forwards each call unchanged.
 */
package app.storage

class StorageReader(private val storage: Storage) {

    suspend fun read(): String? = storage.read()
}
