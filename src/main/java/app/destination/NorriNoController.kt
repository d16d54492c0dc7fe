/*
 * Routes URIs and view-model events for the destination screen to the host of the attached
 * presenter. handleUri sorts a URI into cockpit, privacy or config-path cases by pattern.
 * dispatchEvent maps each NorriNoEvent to one host action. openDestinationPage passes a page type
 * to the host's view model. Every action goes through component.host.
 */
package app.destination

import android.net.Uri
import app.webviewconfig.HttpRequest
import app.staticpages.UrlPaths
import app.ui.base.ComponentHolder
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType

class NorriNoController : ComponentHolder<NorriNoPresenter>() {

    /**
     * Used with containsMatchIn, so any one alternative found anywhere in the URI string is
     * enough.
     */
    private val privacyUrlPattern =
        Regex(
            ".*information-on-data-protection*|" +
                ".*terms-conditions/privacy-statement*|" +
                ".*legal/data-protection*|" +
                ".*legal-notices/data-protection-and-privacy-notice*|" +
                ".*common/privacy-statement/info*|" +
                ".*data-protection-information*",
        )
    /**
     * Used with matches, so the whole URI string must fit; the outer .* allow any text around
     * /deeplink/cockpit.
     */
    private val cockpitUrlPattern = Regex(".*/deeplink/cockpit.*")

    override fun attachUiComponent(uiComponent: NorriNoPresenter) {
        super.attachUiComponent(uiComponent)
    }

    /**
     * The checks run in a fixed order, so a URI fitting both the cockpit and a privacy pattern
     * counts as cockpit. A URI fitting none returns false and makes no host call.
     */
    fun handleUri(uri: Uri): Boolean {
        return when {
            cockpitUrlPattern.matches(uri.toString()) -> handleCockpitLink()
            privacyUrlPattern.containsMatchIn(uri.toString()) -> handlePrivacyLink()
            uri.toString() == UrlPaths.configPath -> handleHomeLink()
            else -> false
        }
    }

    /**
     * The when is an expression, so it must cover every NorriNoEvent subtype.
     */
    fun dispatchEvent(event: NorriNoEvent): Any =
        with(component.host) {
            // The returned Any is whatever the chosen host call returns.
            when (event) {
                is NorriNoEvent.UrlSuccess -> {
                    loadRequest(HttpRequest.Get(event.url))
                }

                is NorriNoEvent.UrlFailure -> {
                    onError(event.error)
                }

                is NorriNoEvent.BookingRequest -> {
                    openBookingRequest(event.webDradeMex)
                }
            }
        }

    /**
     * Each handle*Link helper makes one host call and then returns true, so handleUri reports the
     * URI as handled.
     */
    private fun handleCockpitLink(): Boolean {
        component.host.reload()
        return true
    }

    private fun handlePrivacyLink(): Boolean {
        component.host.showLoading()
        return true
    }

    private fun handleHomeLink(): Boolean {
        component.host.isLoading()
        return true
    }

    fun openDestinationPage(destinationPageUrlType: DestinationPageUrlType) {
        component.host
            .navigationState
            .loadDestinationPage(destinationPageUrlType)
    }
}
