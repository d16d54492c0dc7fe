package messageCenter

import messagecenter.MessageCenterSeenStateDataSource

/**
 * Marks every message saved in the message center as read, which also hides the new-messages
 * indicator.
 */
class MarkMessagesAsReadInteractor(
    private val seenStateDataSource: MessageCenterSeenStateDataSource,
) {
    suspend fun execute() {
        seenStateDataSource.markSavedMessagesAsSeen()
    }
}
