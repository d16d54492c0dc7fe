/*
 * Refreshes seat-change state for a booking's upcoming bounds behind a feature flag, bridging the
 * Rx bounds stream to a Flow for UpcomingBoundsTrigger and exposing the work as a Completable.
 */
package notification.recommendation

import app.config2.FeatureFlags2
import app.flight.bounds.BoundsByPnrInteractor
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.rxCompletable
import trigger.UpcomingBoundsTrigger

class RecommendationServiceUpdateInteractor(
  private val refreshSeatChangeForUpcomingBoundsInteractor: UpcomingBoundsTrigger,
  private val featureConfig: FeatureFlags2,
  private val getBoundByPnrInteractor: BoundsByPnrInteractor
) {

  /**
   * Nothing runs until the Completable is subscribed, and with the flag off it completes without
   * doing any work.
   */
  operator fun invoke(pnr: String): Completable = rxCompletable {
    // Only run if feature flag is on
    if (featureConfig.f_personal_assistant_27_06_4_0()) {
      refreshSeatChangeForUpcomingBoundsInteractor.trigger(getBoundByPnrInteractor.getBoundsByPnr(pnr).asFlow(), true)
    }
  }

}
