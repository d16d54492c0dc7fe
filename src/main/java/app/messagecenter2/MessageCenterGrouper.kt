/*
 * Splits message center data into recent and older groups around the current time and maps each
 * group to view data.
 */
package app.messagecenter2

import app.messagecenter.data.MessageCenterData
import app.datetime.CurrentDateTime
import org.joda.time.DateTime
import org.joda.time.Hours

class MessageCenterGrouper(
    private val messageCenterViewDataMapper: MessageCenterViewDataMapper,
    private val dateProvider: CurrentDateTime
) {
    companion object

    private fun isWithin48Hours(messageTime: DateTime, currentTime: DateTime): Boolean{
        // hoursBetween counts whole hours, so a gap of 48h59m still gives 48 and stays recent; a
        // message timed after now gives a negative count and is also recent.
        return Hours.hoursBetween(messageTime, currentTime).hours <= 48
    }

    fun group(data: List<MessageCenterData>): MessageCenterUiModel {
        val currentTime = dateProvider.getNow()
        val (recentMessages, olderMessages) = data.partition { isWithin48Hours(it.time, currentTime) }

        val recents = messageCenterViewDataMapper.mapAll(recentMessages)
        val olders = messageCenterViewDataMapper.mapAll(olderMessages)

        return MessageCenterUiModel(recents, olders)
    }

}
