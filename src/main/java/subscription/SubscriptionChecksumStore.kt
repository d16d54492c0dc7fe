/*
 * Reads and writes one preference string under a fixed key, blocking the caller until the store
 * answers.
 */
package subscription

import app.preferences.PreferenceStore

class SubscriptionChecksumStore(
    private val commonPreferences: PreferenceStore
) {
    /**
     * Returns an empty string both when the read fails and when the store emits nothing.
     */
    fun getChecksum(): String =
        commonPreferences
            .getString(checksumKey)
            .onErrorReturnItem("")
            .blockingFirst("")

    fun setChecksum(checksum: String) {
        commonPreferences
            .putString(checksumKey, checksum)
            .onErrorComplete()
            .blockingAwait()
    }

    companion object {
        private const val checksumKey: String = "SUBSCRIPTION_REQUEST_CHECKSUM"

    }
}
