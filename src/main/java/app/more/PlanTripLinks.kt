/*
 * Builds webview navigation events for trip planning pages, each pairing a URL read from
 * pageConfig at call time with a fixed title id.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

/**
 * webviewConfig is the only state held.
 */
class PlanTripLinks(
    private val webviewConfig: StaticPagesBase
) {
    fun travelClasses() = NavigationEvent.Webview(
        url = webviewConfig.pageConfig.travelClasses(),
        screenTitleResId = TitleId.MORE_PLAN_TRAVEL_CLASSES
    )

    fun lounges() = NavigationEvent.Webview(
        url = webviewConfig.pageConfig.lounges(),
        screenTitleResId = TitleId.MORE_PLAN_LOUNGES
    )

    /**
     * Shares the TRAVEL_BRIEFING title with TravelInfoLinks.travelBriefing but reads its URL from
     * pageConfig instead of linkConfig, so the two can open different pages.
     */
    fun travelBriefing() = NavigationEvent.Webview(
        url = webviewConfig.pageConfig.travelBriefing(),
        screenTitleResId = TitleId.TRAVEL_BRIEFING
    )

    fun pets() = NavigationEvent.Webview(
        url = webviewConfig.pageConfig.pets(),
        screenTitleResId = TitleId.MORE_PLAN_PETS
    )

    fun hotelAndTransfer() = NavigationEvent.Webview(
        url = webviewConfig.pageConfig.hotelAndTransfer(),
        screenTitleResId = TitleId.MORE_PLAN_HOTEL_AND_TRANSFER
    )

    fun specialRequirements() = NavigationEvent.Webview(
        url = webviewConfig.pageConfig.specialRequirements(),
        screenTitleResId = TitleId.MORE_PLAN_SPECIAL_REQUIREMENTS
    )
}
