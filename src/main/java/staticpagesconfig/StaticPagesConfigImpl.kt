/*
 * Supplies every link group that StaticPagesConfig asks for. Most groups are anonymous objects
 * whose functions build an address on each call from a base path (UrlPaths for airline pages,
 * LocalePath for group pages), an optional HelpPage section and a page name ending in
 * .solo_continue. groupConfig and appConfig hold values fixed when the instance is built, while
 * cookieConfig and calendarConfig hand off to BaggageLinks and LegalLinks.
 */
package staticpagesconfig

import app.baggage2.BaggageLinks
import app.baggage2.BaggageLinksInterface
import app.membership.HelpLinks
import app.model.HelpPage
import app.staticpages.LocalePath
import app.staticpages.LoyaltyUrls
import app.staticpages.UrlPaths
import appconfig.AppConfig
import groups.GroupConfig
import labels.Labels
import legal.CalendarConfig
import legal.LegalLinks
import links.LinkConfig
import pages.PageConfig
import search.SearchConfig
import staticconfig.StaticPagesConfig
import ui.text.TextHolder

/**
 * The link groups the static pages of every flavour share. Each address is built from
 * UrlPaths.basePath (the airline's localized site) or LocalePath.basePath (the group site) when
 * this instance is constructed.
 */
class StaticPagesConfigImpl : StaticPagesConfig {

    override val groupConfig: GroupConfig = object : GroupConfig {
        // Read once at construction, unlike the functions below, which read their base path on
        // every call.
        override val destination: String = LocalePath.basePath
    }

    override val pageConfig: PageConfig = object : PageConfig {
        // Example: with base path B, this yields B/<PREPARE section>/travel-classes.solo_continue,
        // where the section is the string form of HelpPage.PREPARE.
        override fun travelClasses() = "${UrlPaths.basePath}/${HelpPage.PREPARE}/travel-classes.solo_continue"
        override fun lounges() = "${UrlPaths.basePath}/${HelpPage.AT_THE_AIRPORT}/lounges.solo_continue"
        override fun travelBriefing() = "${UrlPaths.basePath}/${HelpPage.PREPARE}/travel-briefing.solo_continue"
        override fun pets() = "${UrlPaths.basePath}/${HelpPage.PREPARE}/pets.solo_continue"
        override fun hotelAndTransfer() = "${UrlPaths.basePath}/${HelpPage.PREPARE}/hotel-and-transfer.solo_continue"
        // There is no sub-page here: the section itself is the page, so the suffix follows it
        // directly.
        override fun specialRequirements() = "${UrlPaths.basePath}/${HelpPage.SPECIAL_CARE}.solo_continue"
    }

    override val linkConfig: LinkConfig = object : LinkConfig {
        // Builds exactly the same address as pageConfig.travelBriefing.
        override fun travelBriefing() = "${UrlPaths.basePath}/${HelpPage.PREPARE}/travel-briefing.solo_continue"
        // Builds exactly the same address as pageConfig.specialRequirements.
        override fun specialCare() = "${UrlPaths.basePath}/${HelpPage.SPECIAL_CARE}.solo_continue"
        override fun immigrationRegulations() = "${UrlPaths.basePath}/${HelpPage.IMMIGRATION_REGULATIONS}.solo_continue"
    }

    override val searchConfig: SearchConfig = object : SearchConfig {
        override fun benefitsDuringTravel() = "${UrlPaths.basePath}/${HelpPage.BENEFITS_DURING_TRAVEL}.solo_continue"
        override fun baggageBenefits() = "${UrlPaths.basePath}/${HelpPage.BAGGAGE_BENEFITS}.solo_continue"
        override fun exclusiveServices() = "${UrlPaths.basePath}/${HelpPage.EXCLUSIVE_SERVICES}.solo_continue"
    }

    override val appConfig: AppConfig = object : AppConfig {
        // The string form of HelpPage.LANG_COUNTRY, taken once at construction; it is not a full
        // address.
        override val localePathString: String = HelpPage.LANG_COUNTRY.toString()
    }

    override val cookieConfig: BaggageLinksInterface = BaggageLinks()
    /**
     * An anonymous subclass of HelpLinks. Its two methods return the loyalty paths unchanged, with
     * no base path or .solo_continue suffix added.
     */
    override val bookingConfig: HelpLinks = object : HelpLinks() {
        override fun membershipLink() = LoyaltyUrls.basePath
        override fun signUp() = LoyaltyUrls.registerPath
    }
    override val storeConfig: TextHolder = object : TextHolder() {
        // Store pages are built on the group site's base path, not on the airline's.
        override fun extraAllServices() = "${LocalePath.basePath}/extra-services.solo_continue"
        override fun seatReservation() = "${LocalePath.basePath}/extra-services/seat-reservation.solo_continue"
        override fun upgrade() = "${LocalePath.basePath}/extra-services/upgrades.solo_continue"
    }
    override val navConfig: Labels = object : Labels() {
        override fun atAirport() = "${UrlPaths.basePath}/${HelpPage.AT_THE_AIRPORT}.solo_continue"
        override fun onBoard() = "${UrlPaths.basePath}/${HelpPage.ON_BOARD}.solo_continue"
        override fun checkInInfo() = "${UrlPaths.basePath}/${HelpPage.CHECK_IN_INFORMATION}.solo_continue"
        override fun currentFlightInfo() = "${UrlPaths.basePath}/${HelpPage.FLY}/current-flight-information.solo_continue"
    }
    override val calendarConfig: CalendarConfig = LegalLinks()
}
