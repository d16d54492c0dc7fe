/*
 * Builds recommendation redirect metadata from the payload's "pnr" entry alone. It emits an error
 * Single instead when that entry is missing or empty.
 */
package notification2

import io.reactivex.rxjava3.core.Single
import app.notification.NotificationMetadata
import com.ixlelia.lhgroupapp.notification.domain.NotificationError

class RecommendationRedirectMapper {

    fun mapRedirect(notificationData: Map<String, String>): Single<NotificationMetadata> {
        val pnr = notificationData["pnr"]
        return if (!pnr.isNullOrEmpty()) {
            Single.just(NotificationMetadata.RecommendationMetadata.RecommendationServiceUpdateMetadata(pnr))
        } else Single.error(NotificationError.NoRecommendationRedirectData())
    }

}
