/*
 * Fulfils NotificationMetadataProvider by passing the raw data map straight to
 * RecommendationRedirectMapper and returning its Single unchanged.
 */
package app.notification8

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import app.notification.NotificationMetadataProvider
import notification2.RecommendationRedirectMapper

/* Maps the notification data to notification metadata.
 */
class NotificationDataMapper(
    private val mapper: RecommendationRedirectMapper,
) : NotificationMetadataProvider {

    /**
     * No keys are read or checked here; empty maps and errors are left to mapRedirect.
     */
    override fun provide(notificationData: Map<String, String>): Single<NotificationMetadata> {
        return mapper.mapRedirect(notificationData)
    }
}
