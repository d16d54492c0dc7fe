package messagecenter

import app.messagecenter.data.MessageCenterData
import io.reactivex.rxjava3.core.Single
import java.util.Optional

/**
 * Reads the message a push carries for the message center (its data as JSON text); empty when the
 * message is of no type the message center shows.
 */
interface NotificationRepository {
    fun parseMessages(jsonMap: String): Single<Optional<MessageCenterData>>
}
