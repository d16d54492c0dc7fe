/*
 * Produces the navigation targets for the irregularity screen's links: static webview pages, the
 * boarding-pass grid entry and the train-travel page. Most links read URLs straight from
 * StaticPagesBase. The train link depends on config.description: either an in-app webview or an
 * external URL. The external URL is assembled by buildWebUrl from the current locale and the
 * supported-locations table.
 */
package app.irregularity.screen

import app.config2.ConfigSnapshot
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.destination2.BoardingPassGridAction
import app.destination2.NavigationEvent
import app.locale2.ApplicationLocaleProvider
import app.staticpages.LocaleResolver
import app.staticpages.StaticPagesBase
import app.staticpages.SupportedLocations

class IrregularityLinkFactory(
    private val webviewConfig: StaticPagesBase,
    private val config: ConfigSnapshot,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val languageResolver: LocaleResolver,
    private val lhSupportedLocations: SupportedLocations,
) {

    /**
     * Result shape: supportPath + country + "/" + language + "/" + goodForTrainPath. The user's
     * own country and language are used only when the table lists that country for that language.
     */
    private fun buildWebUrl(): String {
        val sb = StringBuilder()
        sb.append(webviewConfig.supportPath)
        
        // Null when the current language has no entry in the supported-locations map.
        val languagesList = lhSupportedLocations.languageCountries[applicationLocaleProvider.language]
        // Example: language "de", country "CH". If languageCountries["de"] lacks "CH", the path
        // becomes countryCode + "/" + the language the resolver picks from the supported keys +
        // "/".
        if (languagesList == null || !languagesList.contains(applicationLocaleProvider.country)) {
            sb.append(webviewConfig.countryCode)
                .append("/")
                .append(languageResolver.resolveSupportedLanguage(lhSupportedLocations.languageCountries.keys))
                .append("/")
        } else {
            // Here the table confirms the pair, so the URL uses the user's own country and
            // language.
            sb.append(applicationLocaleProvider.country)
                .append("/")
                .append(applicationLocaleProvider.language)
                .append("/")
        }
        
        sb.append(webviewConfig.goodForTrainPath)
        return sb.toString()
    }

    /**
     * The bundleId argument is passed on as the grid's boundId, and the entry point is always set
     * to FRAGMENT.
     */
    fun createWayOfEntry(bundleId: String, flightId: String, mbpCount: Int): BoardingPassGridAction.BoardingPassGrid {
        return BoardingPassGridAction.BoardingPassGrid(
            boundId = bundleId,
            flightId = flightId,
            mbpCount = mbpCount,
            wayOfEntry = FragmentWayOfEntry.FRAGMENT,
        )
    }

    fun moreContactLink(): NavigationEvent.Webview {
        return NavigationEvent.Webview(
            url = webviewConfig.contactUrl,
            screenTitleResId = TitleId.MORE_CONTACT
        )
    }

    fun faqLink(): NavigationEvent.Webview {
        return NavigationEvent.Webview(
            url = webviewConfig.irregularitiesPath,
            screenTitleResId = TitleId.FAQ
        )
    }

    fun passengerRightsLink(): NavigationEvent.Webview {
        return NavigationEvent.Webview(
            url = webviewConfig.calendarConfig.passengerRightsUrl,
            screenTitleResId = TitleId.MORE_PASSENGER_RIGHTS
        )
    }

    fun trainTravelLink(): NavigationEvent {
        // Only the "lh" configuration opens goodForTrainPath as-is in an in-app webview with a
        // title.
        return if (config.description == "lh") {
            NavigationEvent.Webview(
                url = webviewConfig.goodForTrainPath,
                screenTitleResId = TitleId.TRAVEL_BY_TRAIN
            )
        } else {
            // Every other configuration opens the locale-prefixed URL outside the app.
            NavigationEvent.ExternalUrl(buildWebUrl())
        }
    }
}
