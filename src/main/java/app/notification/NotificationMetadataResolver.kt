/*
 * Turns raw push data into optional display metadata. The "type" entry picks a provider from the
 * injected map, and that provider's result is wrapped in an Optional. On any error, the data is
 * logged and the error is reported only when it is a NotificationError flagged reportNonFatal. The
 * fallback provider's result is then used instead, and if the fallback also fails, an empty
 * Optional is emitted rather than an error.
 */
package app.notification

import io.reactivex.rxjava3.core.Single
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
        // Construction fails at once when the provider map and the content-mapper map hold
        // different numbers of entries.
        if (notificationMetadataProviders.size != creatorsFromMap.size) {
            throw RuntimeException("Remember to fill both maps with new items!")
        }
    }

    fun resolve(notificationData: Map<String, String>): Single<Optional<NotificationMetadata>> =
        resolveProvider(notificationData)
            .flatMap {
                it.provide(notificationData)
            }
            .map(ResultWrapper::wrap)
            .doOnError {
                ErrorLog.e("Notification of type: ${notificationData["type"]} with Notification of Data: $notificationData ")
            }
            .onErrorResumeNext {
                if (it is NotificationError && it.reportNonFatal) {
                    errorReportLogger.logException(it)
                }
                // If this fallback Single errors, the last onErrorResumeNext replaces it with an
                // empty Optional, so resolve does not emit these errors.
                fallbackMetadata(notificationData)
            }
            .onErrorResumeNext(EmptyOptionalFallback::emptyOptional)

    /**
     * The checks run inside fromCallable, so each exception thrown becomes an error of the Single
     * that resolve's handlers catch.
     */
    private fun resolveProvider(notificationData: Map<String, String>) =
        Single.fromCallable {
            val typeValue = notificationData["type"]
            // For example, data with no "type" entry fails here with MissingType, before any
            // provider is chosen.
            if (isMissing(typeValue)) throw NotificationError.MissingType(typeValue)
            val type = NotificationType.fromString(typeValue)

            // An unrecognised type is rejected before the map lookup, so it reaches the fallback
            // path.
            if (type == NotificationType.UNKNOWN) throw NotificationError.UnsupportedType()

            notificationMetadataProviders[type]
                ?: throw NotificationError.OtherError("No handler for notification type: $type")
        }

    private fun fallbackMetadata(notificationData: Map<String, String>) =
        fallbackNotificationMetadataProvider.provide(notificationData)
            .map(OptionalWrapper::wrap)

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
            Single.just(Optional.empty<T>())

    }
}
