/*
 * Sends rating dialog interactions to the tracking manager, with one method for each interaction.
 */
package rating

import app.tracking5.ScreenRoute
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager

class RatingTracker(
    private val trackingManager: TrackingManager
) {

    fun trackStarRating(starValue: String) {
        // The shared event object is changed in place. Its label is rebuilt from baseLabel each
        // time, so calls don't stack values: base plus "4" rather than base plus "3" plus "4".
        TrackingEvent.StarRatingClickActive.apply {
            label = baseLabel + starValue
            trackingManager.trackEvent(this)
        }
    }

    fun trackShown() {
        trackingManager.trackEvent(TrackingEvent.StarRatingClickInactive)
    }

    fun trackDismissed() {
        trackingManager.trackEvent(TrackingEvent.StarRatingClose)
    }

    fun trackRateTapped() {
        trackingManager.trackScreen(ScreenRoute.StarRatingDialog)
    }

    /**
     * Read on first use of the companion, which happens before the first label assignment, so it
     * keeps the unchanged label.
     */
    private companion object {
        val baseLabel = TrackingEvent.StarRatingClickActive.label
    }
}
