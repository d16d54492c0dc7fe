package parsing

import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse

/**
 * Turns a stored message center item into its push data: the item's data with its own type, title,
 * message and notification id laid over it (where the item has them).
 */
class ResponseMapper {
    fun parse(item: MessageCenterItemResponse): ParsedResponse {
        val fields = listOfNotNull(
            "type" to item.type,
            "timestamp" to item.timestamp,
            item.title?.let { "title" to it },
            item.message?.let { "message" to it },
            item.id?.let { "notificationId" to it },
        )
        return ParsedResponse(item.data + fields)
    }
}
