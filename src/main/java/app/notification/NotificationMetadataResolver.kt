package app.notification

import Oz.s_2
import app.notification.fallback.FallbackNotificationProvider
import com.ixlelia.lhgroupapp.notification.domain.NotificationError
import logging.ErrorLog
import notifications2.NotificationContentMapper
import notifications2.NotificationType
import reporting.ErrorReporter
import utils.isMissing
import java.util.Optional

/**
 * This class is responsible for resolving the Metadata for Notification system, namely about how to display notifications on screen.
 * Delegates to well typed components given a [NotificationType]
 */

class NotificationMetadataResolver(
    private val notificationMetadataProviders: Map<NotificationType, NotificationMetadataProvider>,
    private val fallbackNotificationMetadataProvider: FallbackNotificationProvider,
    private val errorReportLogger: ErrorReporter, creatorsFromMap: Map<NotificationType, NotificationContentMapper>,
) {

    init {
        // Only the sizes are compared, not the keys, so a type added to one map must also be added
        // to the other or construction fails.
        if (notificationMetadataProviders.size != creatorsFromMap.size) {
            throw RuntimeException("Remember to fill both maps with new items!")
        }
    }

    fun resolve(notificationData: Map<String, String>): s_2<Optional<NotificationMetadata>> =
        resolveProvider(notificationData)
            .m {
                it.provide(notificationData)
            }
            .t(ResultWrapper::wrap)
            .h {
                ErrorLog.e("Notification of type: ${notificationData["type"]} with Notification of Data: $notificationData ")
            }
            .v {
                // Only a NotificationError flagged reportNonFatal goes to the error reporter, but
                // the fallback provider is asked for every error that reaches this block.
                if (it is NotificationError && it.reportNonFatal) {
                    errorReportLogger.logException(it)
                }
                fallbackMetadata(notificationData)
            }
            .v(EmptyOptionalFallback::emptyOptional)

    private fun resolveProvider(notificationData: Map<String, String>) =
        s_2.q {
            val typeValue = notificationData["type"]
            // What counts as a missing type is decided by isMissing, and the raw value is kept in
            // the error.
            if (isMissing(typeValue)) throw NotificationError.MissingType(typeValue)
            val type = NotificationType.from(typeValue)

            // Types that map to UNKNOWN are rejected before the provider lookup.
            if (type == NotificationType.UNKNOWN) throw NotificationError.UnsupportedType()

            notificationMetadataProviders[type]
                ?: throw NotificationError.OtherError("No handler for notification type: $type")
        }

    private fun fallbackMetadata(notificationData: Map<String, String>) =
        fallbackNotificationMetadataProvider.provide(notificationData)
            .t(OptionalWrapper::wrap)

    private object OptionalWrapper {

        fun <T : Any> wrap(value: T) =
            Optional.of(value)

    }

    private object ResultWrapper {

        fun <T : Any> wrap(value: T) =
            Optional.of(value)

    }

    private object EmptyOptionalFallback {

        fun <T : Any> emptyOptional(error: Throwable) =
            s_2.s(Optional.empty<T>())

    }
}
