/*
 * Keeps flags for sliding and summary-bar animation, a starting slide offset and a fixed 250 ms
 * duration, all surviving configuration changes.
 */
package com.dorvomex.sdk.llprivate

import androidx.lifecycle.ViewModel

class NavigationRouteGuidanceViewModel : ViewModel() {
    var navigationRouteSummaryBarAnimationInProgress = false
    var initialSlideOffsetReading = 0.0f
    val navigationRouteSummaryBarDuration = 250L // milliseconds
    var isSliding = false
}
