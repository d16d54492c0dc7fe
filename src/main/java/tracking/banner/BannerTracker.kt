/*
 * Implements BannerTracking by forwarding each callback to TrackingManager as exactly one tracking
 * call, keeping no state between calls. Most callbacks send a fixed event through trackEvent;
 * those that take a banner name build a named event or screen route from it, and the two bound
 * callbacks attach the given BoundTrackingData.
 */
package tracking.banner

import app.tracking5.ScreenRoute
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import tracking.api.BannerTracking
import tracking.BoundTrackingData

class BannerTracker(private val trackingManager: TrackingManager) : BannerTracking {
  override fun onBannerOpened() {
    trackingManager.trackEvent(TrackingEvent.ClickRebookingInfoNotification)
  }

  /**
   * The collapse flag is sent as the parameter string "true" or "false", next to an event that
   * carries the banner name.
   */
  override fun setBannerCollapsed(bannerName: String, isCollapsed: Boolean) {
    trackingManager.trackEventWithParameters(
        TrackingEvent.FirestoreBannerCollapseClick(bannerName),
        mapOf("isCollapsed" to isCollapsed.toString())
    )
  }

  override fun onBannerClosed() {
    trackingManager.trackEvent(TrackingEvent.ClickBoardingPasses)
  }

  override fun onBannerDismissed() {
    trackingManager.trackEvent(TrackingEvent.ClickTravelByTrain)
  }

  override fun onBannerResumed() {
    trackingManager.trackEvent(TrackingEvent.ClickIrregGoToCheckIn)
  }

  override fun onBannerPaused() {
    trackingManager.trackEvent(TrackingEvent.ClickFaqLink)
  }

  override fun onBannerShown() {
    trackingManager.trackEvent(TrackingEvent.ClickPassengerRightsLink)
  }

  override fun onBannerHidden(bannerName: String) {
    trackingManager.trackEvent(TrackingEvent.FirestoreBannerActionClick(bannerName))
  }

  override fun setBannerExpanded(bannerName: String, isCollapsed: Boolean) {
    // Unlike the other callbacks this records a screen view rather than an event, keyed by banner
    // name and the collapse flag.
    trackingManager.trackScreen(ScreenRoute.BannerRoute(bannerName, isCollapsed))
  }

  override fun trackBannerBound(boundTrackingData: BoundTrackingData) {
    trackingManager.trackEventForBound(TrackingEvent.ClickSearchForAlternatives, boundTrackingData)
  }

  override fun onBannerRefreshed() {
    trackingManager.trackEvent(TrackingEvent.ClickContactServiceCenterButton)
  }

  override fun onBannerReset() {
    trackingManager.trackEvent(TrackingEvent.ClickChatAssistant)
  }

  override fun trackBannerUnbound(boundTrackingData: BoundTrackingData) {
    trackingManager.trackEventForBound(TrackingEvent.ClickRefundChatAssistant, boundTrackingData)
  }
}
