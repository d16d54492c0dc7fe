/*
 * Declares the callbacks an implementation receives as a banner moves through lifecycle states,
 * changes its collapse or expand state by banner name, and binds or unbinds BoundTrackingData;
 * onBannerHidden accepts a null name.
 */
package app.banner

import tracking.BoundTrackingData

interface BannerTracker {
    fun onBannerPaused()
    fun onBannerResumed()
    fun onBannerRefreshed()
    fun onBannerReset()
    fun onBannerOpened()
    fun onBannerClosed()
    fun onBannerShown()
    fun onBannerDismissed()
    fun onBannerHidden(bannerName: String?)
    fun setBannerCollapsed(bannerName: String, isCollapsed: Boolean)
    fun setBannerExpanded(bannerName: String, isCollapsed: Boolean)
    fun trackBannerBound(boundTrackingData: BoundTrackingData)
    fun trackBannerUnbound(boundTrackingData: BoundTrackingData)
}
