/*
 * Tracks whether the message center holds messages the user has not seen, and stores the answer as
 * a boolean preference that observers read as a Flow. It compares checksums of the current
 * messages with the last saved checksums. Only markSavedMessagesAsSeen or the first run saves
 * checksums, so the indicator stays on across refreshes until then. Login and logout events hide
 * the indicator.
 */
package messagecenter

import app.preferences.PreferenceStore
import auth.AuthEvent
import auth.AuthTransitionMapper
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class MessageCenterSeenStateDataSource(
    private val commonPreferences: PreferenceStore,
    private val checksumDataSource: ChecksumDataSource,
    private val storageDataSource: MessageCenterStorage,
    authStateChangeProvider: AuthTransitionMapper,
) {

    init {
        // Hide the indicator whenever the user logs in or out
        authStateChangeProvider.observeEvents()
            .filter { it == AuthEvent.LOGGED_IN || it == AuthEvent.LOGGED_OUT }
            .doOnNext { setIndicatorVisible(false) }
            .subscribe()
    }

    suspend fun updateNewMessagesAvailable(messages: List<MessageCenterItemResponse>) {
        val newChecksumList = messages.toChecksumList()
        val oldChecksumList = checksumDataSource.loadChecksums()

        if (oldChecksumList != null) {
            // Example: old [a, b] and new [b, c] give true because c is unseen; new [a] or an
            // empty list gives false, since removed messages do not count.
            val newMessagesAvailable = newChecksumList.any { !oldChecksumList.contains(it) }
            setIndicatorVisible(newMessagesAvailable)
        } else {
            // Nothing stored yet: treat the current messages as already seen
            markMessagesAsSeen(newChecksumList)
        }
    }

    suspend fun refreshNewMessagesAvailable() {
        updateNewMessagesAvailable(storageDataSource.loadMessages())
    }

    suspend fun markSavedMessagesAsSeen() {
        val messages = storageDataSource.loadMessages()
        val checksumList = messages.toChecksumList()
        markMessagesAsSeen(checksumList)
    }

    fun observeIndicatorVisible(): Flow<Boolean> {
        return commonPreferences.getBoolean(INDICATOR_VISIBLE_KEY)
            .onErrorReturnItem(false)
            .asFlow()
    }

    private suspend fun markMessagesAsSeen(newChecksumList: List<String>) {
        checksumDataSource.saveChecksums(newChecksumList)
        setIndicatorVisible(false)
    }

    private fun setIndicatorVisible(available: Boolean) {
        commonPreferences.putBoolean(INDICATOR_VISIBLE_KEY, available).subscribe()
    }

    companion object ChecksumMapper {

        private const val INDICATOR_VISIBLE_KEY = "KEY_MESSAGE_CENTER_INDICATOR_VISIBLE"

        /**
         * Sorting makes the list independent of message order, so the same messages compare equal
         * to a saved list.
         */
        fun List<MessageCenterItemResponse>.toChecksumList(): List<String> {
            return map { it.toChecksum() }.sorted()
        }
    }
}
