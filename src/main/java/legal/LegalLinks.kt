/*
 * Supplies fixed legal and extra-service link strings by overriding CalendarConfig properties.
 * Each value joins a base path, a path segment and the same ".solo_continue" suffix. Three bases
 * appear: UrlPaths.basePath with HelpPage names, HelpPage.BASE_AIREM with a literal US English
 * segment, and LocalePath.basePath with literal paths.
 */
package legal

import app.model.HelpPage
import app.staticpages.LocalePath
import app.staticpages.UrlPaths

class LegalLinks : CalendarConfig() {
    /**
     * Each initializer runs once when the instance is built, so the instance keeps the base path
     * it read then. A basePath of B gives B + "/" + the HelpPage name + ".solo_continue".
     */
    override val conditionsOfCarriageUrl: String =
        UrlPaths.basePath + "/" + HelpPage.CONDITIONS_OF_CARRIAGE + ".solo_continue"
    override val cookiePolicyUrl: String =
        UrlPaths.basePath + "/" + HelpPage.COOKIE_POLICY + ".solo_continue"
    override val privacyUrl: String =
        UrlPaths.basePath + "/" + HelpPage.PRIVACY_STATEMENT + ".solo_continue"
    override val termsUrl: String =
        UrlPaths.basePath + "/" + HelpPage.TERMS_CONDITIONS + ".solo_continue"
    /**
     * The region and language segment is the literal "/us/en/" and is not taken from either base
     * path, so this link and doNotSellUrl do not change with them.
     */
    override val privacyCaliforniaUrl: String =
        HelpPage.BASE_AIREM.toString() + "/us/en/" + HelpPage.PRIVACY_STATEMENT_CALIFORNIA + ".solo_continue"
    override val doNotSellUrl: String =
        HelpPage.BASE_AIREM.toString() + "/us/en/" + HelpPage.DO_NOT_SELL_MY_INFORMATION + ".solo_continue"
    override val passengerRightsUrl: String =
        UrlPaths.basePath + "/legal-notices/passenger-rights.solo_continue"
    /**
     * From here on the base is LocalePath.basePath rather than UrlPaths.basePath.
     */
    override val termsAndConditionsUrl: String =
        LocalePath.basePath + "/legal-notices/terms-and-conditions-conditions-of-carriage.solo_continue"
    override val upgradesUrl: String =
        LocalePath.basePath + "/extra-services/upgrades.solo_continue"
    override val seatReservationUrl: String =
        LocalePath.basePath + "/extra-services/seat-reservation.solo_continue"
    override val baggageConditionsUrl: String =
        LocalePath.basePath + "/extra-services/baggage/baggage-conditions.solo_continue"
    override val dataProtectionUrl: String =
        LocalePath.basePath + "/legal-notices/data-protection-and-privacy-notice.solo_continue"
    override val codeOfConductUrl: String =
        LocalePath.basePath + "/legal-notices/code-of-conduct.solo_continue"
}
