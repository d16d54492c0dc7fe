package app.storage2

/**
 * Members are read and written only through suspend functions or plain properties; no
 * implementation is shown here.
 */
interface LocalDataStore {
    val version: String
    /**
     * Nullable, so callers must handle a store that has no payload.
     */
    val payload: ByteArray?
    val language: String
    suspend fun refresh()
    suspend fun clear()
}
