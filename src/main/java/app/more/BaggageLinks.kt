/*
 * Builds one webview navigation event per baggage topic, each pairing a URL from
 * webviewConfig.cookieConfig with its own title id. Nothing is cached: each call reads the URL
 * again and returns a new event, so a changed config shows up on the next call.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

/**
 * webviewConfig is the only state, and only its cookieConfig is read.
 */
class BaggageLinks(
    private val webviewConfig: StaticPagesBase
) {
    fun carryOnBaggage() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.carryOnBaggage(),
        screenTitleResId = TitleId.MORE_CARRY_ON_BAGGAGE
    )

    fun checkedBaggage() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.checkedBaggage(),
        screenTitleResId = TitleId.MORE_CHECKED_BAGGAGE
    )

    fun excessBaggage() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.excessBaggage(),
        screenTitleResId = TitleId.MORE_EXCESS_BAGGAGE
    )

    fun sportsBaggage() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.sportsBaggage(),
        screenTitleResId = TitleId.MORE_SPORTS_BAGGAGE
    )

    /**
     * The title id is MORE_BAGGAGE_OTHERS, whose word order differs from the method name.
     */
    fun otherBaggage() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.otherBaggage(),
        screenTitleResId = TitleId.MORE_BAGGAGE_OTHERS
    )

    fun baggageProblems() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.baggageProblems(),
        screenTitleResId = TitleId.MORE_BAGGAGE_PROBLEMS
    )

    fun electronicBagTag() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.electronicBagTag(),
        screenTitleResId = TitleId.MORE_ELECTRONIC_BAG_TAG
    )

    fun baggageCalculator() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.baggageCalculator(),
        screenTitleResId = TitleId.MORE_BAGGAGE_CALCULATOR
    )

    fun digitalBaggageServices() = NavigationEvent.Webview(
        url = webviewConfig.cookieConfig.digitalBaggageServices(),
        screenTitleResId = TitleId.MORE_DIGITAL_BAGGAGE_SERVICES
    )
}
