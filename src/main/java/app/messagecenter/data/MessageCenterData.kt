package app.messagecenter.data

import org.joda.time.DateTime
import redirect.RedirectData

/**
 * One message of the message center: its text, when it was sent, whether the user has not seen it
 * yet ([status]) and where it leads.
 */
data class MessageCenterData(
    val title: String,
    val message: String,
    val time: DateTime,
    val status: Boolean,
    val redirectData: RedirectData
)
