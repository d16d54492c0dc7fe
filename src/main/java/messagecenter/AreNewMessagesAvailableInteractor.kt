package messageCenter

import kotlinx.coroutines.flow.Flow
import messagecenter.MessageCenterSeenStateDataSource

/**
 * Whether the message center holds messages the user has not seen: the stored indicator flag.
 */
class AreNewMessagesAvailableInteractor(seenStateDataSource: MessageCenterSeenStateDataSource) {
    val newMessagesFlow: Flow<Boolean> = seenStateDataSource.observeIndicatorVisible()
}
