package messageCenter

import app.messagecenter.data.MessageCenterData
import app.notification3.NotificationMapper
import kotlinx.coroutines.rx3.await
import messagecenter.ChecksumDataSource
import messagecenter.MessageCenterStorage

/**
 * The messages last loaded for the message center, newest first, each marked new when the user has
 * not seen it yet (its checksum is not among the seen ones).
 */
class GetStoredMessagesInteractor(
    private val storageDataSource: MessageCenterStorage,
    private val checksumDataSource: ChecksumDataSource,
    private val messageCenterDataMapper: NotificationMapper,
) {
    suspend fun execute(): List<MessageCenterData> =
        messageCenterDataMapper.mapAll(storageDataSource.loadMessages(), checksumDataSource.loadChecksums()).await()
}
