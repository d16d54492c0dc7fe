/*
 * Builds webview navigation events for travel information pages from linkConfig URLs and fixed
 * title ids.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

class TravelInfoLinks(
    private val webviewConfig: StaticPagesBase
) {
    /**
     * Same title as PlanTripLinks.travelBriefing, but the URL comes from linkConfig.
     */
    fun travelBriefing() = NavigationEvent.Webview(
        url = webviewConfig.linkConfig.travelBriefing(),
        screenTitleResId = TitleId.TRAVEL_BRIEFING
    )

    fun specialCare() = NavigationEvent.Webview(
        url = webviewConfig.linkConfig.specialCare(),
        screenTitleResId = TitleId.MORE_SPECIAL_CARE
    )

    fun immigrationRegulations() = NavigationEvent.Webview(
        url = webviewConfig.linkConfig.immigrationRegulations(),
        screenTitleResId = TitleId.MORE_IMMIGRATION_REGULATIONS
    )
}
