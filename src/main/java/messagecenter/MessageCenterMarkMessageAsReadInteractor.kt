package messagecenter

/**
 * Marks one message center message, identified by the notification id it was pushed with, as
 * read: its checksum (the notification id, see MessageCenterItemResponse.toChecksum) joins the
 * seen list and the new-messages indicator is worked out again.
 */
class MessageCenterMarkMessageAsReadInteractor(
    private val checksumDataSource: ChecksumDataSource,
    private val seenStateDataSource: MessageCenterSeenStateDataSource,
) {

    suspend fun markAsRead(notificationId: String) {
        val seenChecksums = checksumDataSource.loadChecksums()
        // With nothing stored yet the refresh below marks every saved message as seen anyway.
        if (seenChecksums != null && notificationId !in seenChecksums) {
            checksumDataSource.saveChecksums((seenChecksums + notificationId).sorted())
        }
        seenStateDataSource.refreshNewMessagesAvailable()
    }
}
