/*
 * Declares the banner callbacks as an interface with no bodies; most take no arguments, while the
 * collapse, expand and hide calls name the banner.
 */
package tracking.api

import tracking.BoundTrackingData

/**
 * Callbacks of a banner's life and of the user's actions on it.
 */
interface BannerTracking {
    fun onBannerOpened()

    fun setBannerCollapsed(bannerName: String, isCollapsed: Boolean)

    fun onBannerClosed()

    fun onBannerDismissed()

    fun onBannerResumed()

    fun onBannerPaused()

    fun onBannerShown()

    fun onBannerHidden(bannerName: String)

    fun setBannerExpanded(bannerName: String, isCollapsed: Boolean)

    /**
     * Takes the same BoundTrackingData type as trackBannerUnbound.
     */
    fun trackBannerBound(boundTrackingData: BoundTrackingData)

    fun onBannerRefreshed()

    fun onBannerReset()

    fun trackBannerUnbound(boundTrackingData: BoundTrackingData)
}
