/*
 * Turns message center responses, or already parsed key-value data, into MessageCenterData. Each
 * item is parsed, and its "type" value picks a content mapper from creators. fallbackMapper is
 * tried when that mapper fails. Redirect data is then resolved and combined with the title,
 * message, parsed time and new-item flag. Items that end with no content become empty Optionals,
 * and mapAll drops them before sorting by time, newest first. A missing or unknown type is
 * reported through errorReportLogger.
 */
package app.notification3

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import datetime.DateTimeParser
import reporting.ErrorReporter
import redirect.RedirectData
import app.messagecenter.data.MessageCenterData
import notifications2.NotificationContent
import notifications2.NotificationContentMapper
import notifications2.NotificationType
import org.joda.time.DateTime
import parsing.ParsedResponse
import parsing.ResponseMapper
import app.redirect.RedirectResolver
import app.locale2.EpochTime
import utils.isMissing
import app.locale2.zipAll
import java.util.Optional

class NotificationMapper(
    private val creators: Map<NotificationType, NotificationContentMapper>,
    private val fallbackMapper: FallbackNotificationMapper,
    private val responseMapper: ResponseMapper,
    private val dateParser: DateTimeParser,
    private val redirectionMapper: RedirectResolver,
    private val errorReportLogger: ErrorReporter
) {
    /**
     * Maps a list of raw message center responses
     * to a list of MessageCenterData, newest first.
     */
    fun mapAll(
        response: List<MessageCenterItemResponse>,
        lastChecksumList: List<String>?
    ): Single<List<MessageCenterData>> {
        // Each item becomes its own Single, and zipAll combines them into one list. Empty
        // Optionals from unknown types, types with no mapper, or failed fallbacks are removed
        // here. sortedByDescending is stable, so items with equal times keep their input order.
        return response.filterNotNull().map { mapItem(it, lastChecksumList) }
            .zipAll()
            .map { items -> items.filter { it.isPresent } }
            .map { items -> items.map { it.get() } }
            .map { items -> items.sortedByDescending { it.time } }
    }

    /**
     * NotificationSource also calls this. When the content is empty, redirect resolution is
     * skipped entirely.
     */
    fun mapParsed(
        messageCenterItemParsedResponse: ParsedResponse,
        timestamp: String,
        isItemNew: Boolean
    ): Single<Optional<MessageCenterData>> = mapNotification(messageCenterItemParsedResponse.data).flatMap { content ->
        if (content.isPresent) {
            mapRedirection(content.get(), messageCenterItemParsedResponse, timestamp, isItemNew)
        } else {
            Single.just(Optional.empty())
        }
    }

    private fun mapItem(
        item: MessageCenterItemResponse,
        lastChecksumList: List<String>?
    ): Single<Optional<MessageCenterData>> {
        val parsed = responseMapper.parse(item)
        // The flag is computed from the raw response, not the parsed one, because the checksum
        // comes from the item itself.
        val isNewItem = isNewItem(item, lastChecksumList)

        return mapParsed(parsed, item.timestamp, isNewItem)
    }

    private fun mapNotification(
        notificationData: Map<String, String>
    ): Single<Optional<NotificationContent>> {
        // The notification type is read from the "type" key of the parsed data map. It may be null
        // when the key is absent.
        val type = notificationData["type"]
        // Reporting does not stop mapping; the type still goes through NotificationType.fromString
        // below.
        if (isMissing(type)) {
            errorReportLogger.logExceptionWithKeys(NotificationError.MissingType(type))
        }

        val notificationType = NotificationType.fromString(type)
        // UNKNOWN ends mapping here with an empty result, so no content mapper is ever asked to
        // handle it.
        if (notificationType == NotificationType.UNKNOWN) {
            errorReportLogger.logExceptionWithKeys(NotificationError.MissingType(type))
            return Single.just(Optional.empty())
        }

        return mapByType(notificationType, notificationData)
    }

    private fun mapByType(
        notificationType: NotificationType,
        notification: Map<String, String>
    ): Single<Optional<NotificationContent>> {
        // A known type with no registered mapper also yields empty, but unlike UNKNOWN it is not
        // reported.
        val mapper = creators[notificationType]
        if (mapper != null) {
            // Any error from the type's own mapper is replaced by a second attempt with
            // fallbackMapper on the same data.
            return fetchContent(mapper, notification)
                .onErrorResumeNext { fallbackResponse(notification) }
        }

        return Single.just(Optional.empty())
    }

    private fun fallbackResponse(notificationData: Map<String, String>): Single<Optional<NotificationContent>> {
        // If the fallback also fails, the error turns into an empty Optional, so a single bad item
        // cannot fail the stream in mapAll.
        return fetchContent(fallbackMapper, notificationData)
            .onErrorReturnItem(Optional.empty())
    }

    private fun mapRedirection(
        content: NotificationContent,
        parsedResponse: ParsedResponse,
        timestamp: String,
        isItemNew: Boolean
    ): Single<Optional<MessageCenterData>> {
        return redirectionMapper.resolve(parsedResponse)
            .map(RedirectedItemMapper(content, this, timestamp, isItemNew)::toOptionalItem)
    }

    /**
     * Returns true if the item is not present in the provided last checksum list,
     * false when there is no such list.
     */
    private fun isNewItem(
        item: MessageCenterItemResponse,
        lastChecksumList: List<String>?
    ): Boolean {
        val itemChecksum = item.toChecksum()
        // A null list means nothing is ever new. For example, with list ["a", "b"], checksum "c"
        // gives true and "a" gives false.
        return lastChecksumList?.let { itemChecksum !in it } ?: false
    }

    /**
     * Nested so it can call the outer class's private parseDate through the mapper reference.
     */
    private class RedirectedItemMapper(
        private val content: NotificationContent,
        private val mapper: NotificationMapper,
        private val timestamp: String,
        private val isItemNew: Boolean
    ) {
        fun toOptionalItem(redirectionData: RedirectData): Optional<MessageCenterData> =
            Optional.of(
                MessageCenterData(
                    title = content.title,
                    message = content.message,
                    time = mapper.parseDate(timestamp),
                    redirectData = redirectionData,
                    status = isItemNew
                )
            )
    }

    private fun parseDate(timestamp: String): DateTime {
        val defaultTime = EpochTime.epoch

        // Any parse failure falls back to EpochTime.epoch, so the item keeps a time instead of
        // failing the stream.
        return try {
            dateParser.parse(timestamp)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultTime
        }
    }
}
