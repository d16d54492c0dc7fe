/*
 * Sends lounge list analytics through TrackingManager. It sends a click event that carries the
 * active filters, and a screen view that notes whether an exclusive HON or First Class lounge
 * exists.
 */
package app.lounge

import app.tracking5.ScreenRoute
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager

class LoungeTracker(private val trackingManager: TrackingManager) {

    fun reset() = trackingManager.clearSourceUrl()

    fun trackFilters(isCurrentlyOpenOnlyEnabled: Boolean, isHonOrFirstClassOnlyEnabled: Boolean) {
        val params = toFilterMap(
            joinActiveFilters(
                isCurrentlyOpenOnlyEnabled to LoungeFilter.CURRENTLY_OPEN_ONLY,
                isHonOrFirstClassOnlyEnabled to LoungeFilter.HON_FIRST_CLASS_ONLY,
            )
        )
        trackingManager.trackEventWithParameters(TrackingEvent.ClickLoungeButtonOnLoungeList, params)
    }

    /**
     * Uses the same filter key and label as the HON filter, so true sends that label and false
     * sends no parameter.
     */
    fun trackHonFilter(hasExclusiveHonOrFirstClassLounge: Boolean) {
        val params = toFilterMap(
            joinActiveFilters(
                hasExclusiveHonOrFirstClassLounge to LoungeFilter.HON_FIRST_CLASS_ONLY
            )
        )
        trackingManager.trackScreenWithParameters(ScreenRoute.LoungeListScreenOverview, params)
    }

    /**
     * Joins the labels of the pairs whose flag is true, in argument order. Both true gives
     * "Currently open only,HON and First Class only", and none gives an empty string.
     */
    private fun joinActiveFilters(
        vararg filters: Pair<Boolean, String>,
    ): String = filters
        .filter(Pair<Boolean, String>::first)
        .joinToString(",", transform = Pair<Boolean, String>::second)

    /**
     * An empty string yields an empty map, so no filter parameter is sent when nothing is active.
     */
    private fun toFilterMap(s: String) = when {
        s.isNotEmpty() -> mapOf("filter.element.elementValue" to s)
        else -> emptyMap<String, String>()
    }

    companion object LoungeFilter {
        private const val CURRENTLY_OPEN_ONLY = "Currently open only"
        private const val HON_FIRST_CLASS_ONLY = "HON and First Class only"
        const val FILTER_COUNT = 8
    }
}
