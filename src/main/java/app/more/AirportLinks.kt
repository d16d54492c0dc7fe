/*
 * Builds webview navigation events for airport and flight pages, each pairing a URL from navConfig
 * with a fixed title id; every call reads the URL again and builds a new event.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

class AirportLinks(
    private val webviewConfig: StaticPagesBase
) {
    fun atAirport() = NavigationEvent.Webview(
        url = webviewConfig.navConfig.atAirport(),
        screenTitleResId = TitleId.MORE_AT_THE_AIRPORT
    )

    fun onBoard() = NavigationEvent.Webview(
        url = webviewConfig.navConfig.onBoard(),
        screenTitleResId = TitleId.MORE_ON_BOARD
    )

    fun checkInInfo() = NavigationEvent.Webview(
        url = webviewConfig.navConfig.checkInInfo(),
        screenTitleResId = TitleId.MORE_CHECK_IN_INFO
    )

    /**
     * Matches ContactLinks.currentFlightInfo: same URL source and same title.
     */
    fun currentFlightInfo() = NavigationEvent.Webview(
        url = webviewConfig.navConfig.currentFlightInfo(),
        screenTitleResId = TitleId.MORE_CURRENT_FLIGHT_INFO
    )
}
