/*
 * Builds webview navigation events for benefit pages, taking each URL from searchConfig at call
 * time and pairing it with a fixed title id; the methods differ only in URL getter and title.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

class BenefitLinks(
    private val webviewConfig: StaticPagesBase
) {
    fun benefitsDuringTravel() = NavigationEvent.Webview(
        url = webviewConfig.searchConfig.benefitsDuringTravel(),
        screenTitleResId = TitleId.MORE_BENEFITS_DURING_TRAVEL
    )

    fun baggageBenefits() = NavigationEvent.Webview(
        url = webviewConfig.searchConfig.baggageBenefits(),
        screenTitleResId = TitleId.MORE_BAGGAGE_BENEFITS
    )

    fun exclusiveServices() = NavigationEvent.Webview(
        url = webviewConfig.searchConfig.exclusiveServices(),
        screenTitleResId = TitleId.MORE_EXCLUSIVE_SERVICES
    )
}
