/*
 * Maps stored message center data one to one into view data, passing title, body, status and
 * redirect data through and formatting the time with DayRoundedPrinter.
 */
package app.messagecenter2

import app.messagecenter.data.MessageCenterData
import app.messagecenter.MessageCenterViewData
import format.DayRoundedPrinter

class MessageCenterViewDataMapper(
    private val dayRoundedPrinter: DayRoundedPrinter,
) {

    fun mapAll(data: List<MessageCenterData>): List<MessageCenterViewData> {
        return data.map { map(it) }
    }

    fun map(messageCenterData: MessageCenterData): MessageCenterViewData {
        val title = messageCenterData.title
        val body = messageCenterData.message
        val status = messageCenterData.status
        val redirectionData = messageCenterData.redirectData
        // A time exactly at epoch instant 0 is shown as an empty string instead of being
        // formatted.
        val formattedTime = when (messageCenterData.time.isEqual(0)) {
            true -> ""
            else -> dayRoundedPrinter.format(messageCenterData.time)
        }

        return MessageCenterViewData(title,body, formattedTime, redirectionData, status)
    }
}
