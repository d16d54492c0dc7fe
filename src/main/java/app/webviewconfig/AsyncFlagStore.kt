package app.webviewconfig

/**
 * An [AsyncFlagStore] allows saving of a [Boolean] flag.
 */
interface AsyncFlagStore {

    /** Returns the flag. */
    suspend fun readFlag(): Boolean

    /** Persists the flag. */
    suspend fun writeFlag(value: Boolean)
}
