/*
 * Takes fresh session and user cookie strings and publishes a link built from each one to the
 * MetadataListener, under the keys QUANTUM_SESSION and QUANTUM_USER. It then saves the raw strings
 * as QuantumSessionCookie and QuantumUserCookie in the data store. The listener is called before
 * anything is stored.
 */
package app.quantum

import app.booking.Hashes
import metadata.MetadataListener

class QuantumSessionUpdater(
    private val quantumDataStore: QuantumDataStore,
    private val updateLoggerMetadata: MetadataListener
) {

    /**
     * Empty cookies are still saved to the store. Only their published link is replaced by
     * Hashes.emptyString().
     */
    fun updateCookies(sessionCookie: String, userCookie: String) {
        pushLoggerMetadata(sessionCookie, userCookie)
        storeCookies(sessionCookie, userCookie)
    }

    private fun pushLoggerMetadata(sessionCookie: String, userCookie: String) {
        val quantumSessionUrl = buildReplayUrl(sessionCookie)
        val quantumUserUrl = buildUserSearchUrl(userCookie)

        updateLoggerMetadata.onMetadata(
            mapOf(
                "QUANTUM_SESSION" to quantumSessionUrl,
                "QUANTUM_USER" to quantumUserUrl
            )
        )
    }

    private fun storeCookies(sessionCookie: String, userCookie: String) {
        quantumDataStore.setQuantumSession(QuantumSessionCookie(sessionCookie))
        quantumDataStore.setQuantumUser(QuantumUserCookie(userCookie))
    }

    /**
     * An empty cookie produces Hashes.emptyString() instead of a link whose query value would be
     * blank.
     */
    private fun buildUserSearchUrl(userCookie: String): String =
        if (userCookie.isNotEmpty()) {
            "https://tenant.quantummetric.example/#/users/search?ts=1month&qmusercookie=$userCookie"
        } else {
            Hashes.emptyString()
        }

    /**
     * The same empty-input rule as the user link applies here, with the cookie appended to the
     * replay path.
     */
    private fun buildReplayUrl(sessionCookie: String): String =
        if (sessionCookie.isNotEmpty()) {
            "https://tenant.quantummetric.example/#/replay/cookie:$sessionCookie"
        } else {
            Hashes.emptyString()
        }
}
