/*
 * Builds webview navigation events for extra service pages, each pairing a URL read from
 * storeConfig at call time with a fixed title id; a new event is built on every call.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.staticpages.StaticPagesBase

/**
 * webviewConfig supplies every URL in this class.
 */
class ExtraServicesLinks(
    private val webviewConfig: StaticPagesBase,
    private val navigator: AppNavigator
) {
    fun extraAllServices() = NavigationEvent.Webview(
        url = webviewConfig.storeConfig.extraAllServices(),
        screenTitleResId = TitleId.MORE_EXTRA_ALL_SERVICES
    )

    fun seatReservation() = NavigationEvent.Webview(
        url = webviewConfig.storeConfig.seatReservation(),
        screenTitleResId = TitleId.MORE_EXTRA_SERVICES_SEAT_RESERVATION
    )

    fun upgrade() = NavigationEvent.Webview(
        url = webviewConfig.storeConfig.upgrade(),
        screenTitleResId = TitleId.MORE_EXTRA_SERVICES_UPGRADE
    )
}
