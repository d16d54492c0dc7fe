/*
 * Routes recommendation metadata to its interactor. The service-update subtype calls
 * RecommendationServiceUpdateInteractor with the PNR, and the resulting Completable is returned.
 */
package app.notification

import io.reactivex.rxjava3.core.Completable
import notification.recommendation.RecommendationServiceUpdateInteractor

class SilentNotificationHandler(
  private val recommendationServiceUpdateInteractor: RecommendationServiceUpdateInteractor
) {

  fun handleSilentNotification(metadata: NotificationMetadata.RecommendationMetadata): Completable {
    // Because the when must be exhaustive, adding a new RecommendationMetadata subtype requires a
    // new branch here.
    return when (metadata) {
      is NotificationMetadata.RecommendationMetadata.RecommendationServiceUpdateMetadata -> recommendationServiceUpdateInteractor(metadata.pnr)
    }
  }
}
