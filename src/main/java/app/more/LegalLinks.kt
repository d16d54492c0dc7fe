/*
 * Builds webview navigation events for legal pages. Six of them take their URL from
 * calendarConfig. accessibilityStatement instead builds a relative path from the shared locale
 * path and a feature-toggle value, so that page is set through toggles rather than the page
 * config.
 */
package app.more

import com.ixlelia.lhgroupapp.foundation.android.TitleId
import app.config2.FeatureToggles
import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

class LegalLinks(
    private val webviewConfig: StaticPagesBase,
    private val featureConfig: FeatureToggles
) {
    fun termsAndConditions() = NavigationEvent.Webview(
        url = webviewConfig.calendarConfig.termsAndConditions(),
        screenTitleResId = TitleId.MORE_LEGAL_TERMS_AND_CONDITIONS
    )

    /**
     * Uses the consent manager's title id rather than a MORE_ one.
     */
    fun privacyStatement() = NavigationEvent.Webview(
        url = webviewConfig.calendarConfig.privacyStatement(),
        screenTitleResId = TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT
    )

    fun conditionsOfCarriage() = NavigationEvent.Webview(
        url = webviewConfig.calendarConfig.conditionsOfCarriage(),
        screenTitleResId = TitleId.MORE_CONDITIONS_OF_CARRIAGE
    )

    fun passengerRights() = NavigationEvent.Webview(
        url = webviewConfig.calendarConfig.passengerRights(),
        screenTitleResId = TitleId.MORE_PASSENGER_RIGHTS
    )

    fun californiaPrivacy() = NavigationEvent.Webview(
        url = webviewConfig.calendarConfig.californiaPrivacy(),
        screenTitleResId = TitleId.MORE_LEGAL_PRIVACY_STATEMENT_FOR_CALIFORNIA_RESIDENTS
    )

    fun doNotSell() = NavigationEvent.Webview(
        url = webviewConfig.calendarConfig.doNotSell(),
        screenTitleResId = TitleId.MORE_LEGAL_DO_NOT_SELL_MY_PERSONAL_INFORMATION
    )

    /**
     * The toggle path is trimmed so surrounding spaces stay out of the URL; with localePath L and
     * a path of " info " the result is L/info.solo_continue.
     */
    fun accessibilityStatement() = NavigationEvent.Webview(
        url = "${StaticPagesBase.localePath}/${featureConfig.accessibilityStatementPath.trim()}.solo_continue",
        screenTitleResId = TitleId.MORE_ACCESSIBILITY_STATEMENT
    )

}
