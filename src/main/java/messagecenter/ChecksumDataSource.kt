package messagecenter

import app.preferences.PreferenceStore
import kotlinx.coroutines.rx3.await

/**
 * Persists the checksums of the message center messages the user has already seen, one per line
 * under a single preference key.
 */
class ChecksumDataSource(
    private val commonPreferences: PreferenceStore,
) {

    /**
     * Null while nothing has been stored yet (or the stored list is empty), so callers can tell a
     * first run from a known list.
     */
    suspend fun loadChecksums(): List<String>? {
        val stored = commonPreferences.getString(CHECKSUMS_KEY)
            .onErrorReturnItem("")
            .first("")
            .await()
        return stored.takeIf { it.isNotEmpty() }?.split(SEPARATOR)
    }

    suspend fun saveChecksums(checksums: List<String>) {
        commonPreferences.putString(CHECKSUMS_KEY, checksums.joinToString(SEPARATOR)).await()
    }

    private companion object {
        const val CHECKSUMS_KEY = "KEY_MESSAGE_CENTER_SEEN_CHECKSUMS"
        const val SEPARATOR = "\n"
    }
}
