/*
 * Turns a push payload into notification content using only its fallbackTitle and fallbackMessage
 * entries, wrapped in a Single. map delegates to buildFallback, which defers parsing until
 * subscription. A missing entry makes the Single fail with OtherError, which keeps the default
 * reportNonFatal of true.
 */
package com.ixlelia.lhgroupapp.notification.domain

import io.reactivex.rxjava3.core.Single
import com.ixlelia.lhgroupapp.notification.domain.NotificationError.OtherError
import notifications2.NotificationContent
import notifications2.NotificationContentMapper

class FallbackNotificationMapper() : NotificationContentMapper {
    override fun map(notificationData: Map<String, String>): Single<NotificationContent> =
        buildFallback(notificationData)

    fun buildFallback(notificationData: Map<String, String>): Single<NotificationContent> {
        return Single.fromCallable {
            parseFallbackPayload(notificationData)
        }
    }

    private fun parseFallbackPayload(notificationData: Map<String, String>): NotificationContent {
        val title = notificationData[FALLBACK_TITLE]
        val message = notificationData[FALLBACK_MESSAGE]
        // Both entries must be present, but an empty string still passes.
        if (title == null || message == null) {
            throw OtherError("Invalid notification payload: $notificationData")
        }
        return NotificationContent(title, message)
    }

    companion object {
        private const val FALLBACK_TITLE = "fallbackTitle"
        private const val FALLBACK_MESSAGE = "fallbackMessage"
    }
}
