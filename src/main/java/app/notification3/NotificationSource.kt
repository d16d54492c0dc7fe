/*
 * Implements NotificationRepository by decoding a JSON string into a key-value map and passing it
 * to NotificationMapper.mapParsed. The timestamp is taken from that same map, and the item is
 * always marked as not new.
 */
package app.notification3

import io.reactivex.rxjava3.core.Single
import json.NotificationMapper as KeyValueMapper
import logging.Logger
import messagecenter.NotificationRepository
import app.messagecenter.data.MessageCenterData
import parsing.ParsedResponse
import java.util.Optional

class NotificationSource(
    private val jsonKeyValueMapper: KeyValueMapper,
    private val messageCenterDataMapper: NotificationMapper
) : NotificationRepository {

    override fun parseMessages(jsonMap: String): Single<Optional<MessageCenterData>> {
        // A parse exception or a null map becomes an empty map. Mapping still runs and ends empty,
        // since no type is found.
        val notificationData = try {
            jsonKeyValueMapper.fromJson(jsonMap).orEmpty()
        } catch (e: Exception) {
            Logger.d("Error during map parsing: $e")
            emptyMap()
        }

        val timestamp = notificationData["timestamp"].orEmpty()
        val parsed = ParsedResponse(notificationData)

        return messageCenterDataMapper.mapParsed(parsed, timestamp, false)
    }
}
