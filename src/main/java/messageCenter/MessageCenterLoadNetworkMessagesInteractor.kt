package messageCenter

import messagecenter.MessageCenterSeenStateDataSource
import messagecenter.MessageCenterStorage

/**
 * Loads the message center's messages from the network, stores them for the message center screen
 * and updates the new-messages indicator from them.
 */
class MessageCenterLoadNetworkMessagesInteractor(
    private val messageCenterService: MessageCenterApi,
    private val storageDataSource: MessageCenterStorage,
    private val seenStateDataSource: MessageCenterSeenStateDataSource,
) {

    /**
     * If loading fails nothing is stored, and the messages stored before stay as they were.
     */
    suspend fun load() {
        val messages = messageCenterService.getMessages()
        storageDataSource.saveMessages(messages)
        seenStateDataSource.updateNewMessagesAvailable(messages)
    }
}
