/*
 * Saves the session id to the synced store, then passes it to the logger metadata under the key
 * sessionId.
 */
package app.errors

import app.tracking5.SyncedString
import metadata.MetadataListener

class SessionTracker(
    private val sessionIdStore: SyncedString,
    private val updateLoggerMetadata: MetadataListener
) {

    fun recordSessionId(sessionId: String) {
        sessionIdStore.value = sessionId
        updateLoggerMetadata.onMetadata(mapOf("sessionId" to sessionId))
    }

    companion object
}
