package app.tracking5

import app.locale2.NullChecks

/**
 * Each subclass is one event, and arguments are positional in the order name, category, action,
 * label, value, attributes. So a fourth string is the label and a fifth is the value. Label, value
 * and attributes default to null, and most events here pass only the first three. Because the
 * class is sealed, a `when` over TrackingEvent can be checked for exhaustiveness. Data objects get
 * a generated toString equal to their simple name.
 */
sealed class TrackingEvent(name: String, private val category: String, private val action: String, label: String? = null, value: String? = null, private val attributes: Map<String, String>? = null) {

    /**
     * The name and label are the same string.
     */
    data object AppLinkError : TrackingEvent("universal link error", "universal link", "click", "universal link error")

    /**
     * Labels built with " | " read as subject, then what the click did. For example, "rebooking
     * info notification | click close" names the notification and the outcome.
     */
    data object ClickCloseOnRebookingNotification : TrackingEvent(
        "click close button", "flight irregularity info dialog", "click",
        "flight irregularity info dialog | click close"
    )

    data object ClickCloseRebookingNotification : TrackingEvent(
        "click close rebooking info notification", "notification", "click",
        "rebooking info notification | click close"
    )

    data object ClickBravoLioNotification : TrackingEvent(
        "click delayed baggage notification", "notification", "click",
        "delayed baggage notification | show baggage receipt"
    )

    data object ClickCopyPnrAtFlightStatus : TrackingEvent("reservation number copy button", "flight status", "click")

    data object ClickSeatChangeNotification : TrackingEvent(
        "click seat change notification", "notification", "click",
        "seat change notification | show flight details"
    )

    /**
     * The ClickDownPma group mirrors the ClickPma group further down string for string. Keep both
     * in step when a notification's wording changes, or the same notification is reported under
     * two labels.
     */
    data object ClickDownPmaBusinessClassExtraSpaceSeatNotification : TrackingEvent(
        "click perfect moment ancillary business class extra space seat notification", "notification",
        "click",
        "perfect moment ancillary business class extra space seat notification | show manage my booking"
    )

    data object ClickDownPmaSeldeZaNotification : TrackingEvent(
        "click perfect moment ancillary cash upgrade notification", "notification", "click",
        "perfect moment ancillary cash upgrade notification | show manage my booking"
    )

    data object ClickDownPmaCompensaidNotification : TrackingEvent(
        "click perfect moment ancillary compensaid notification", "notification", "click",
        "perfect moment ancillary compensaid notification | show manage my booking"
    )

    data object ClickDownPmaEconomyLegroomSeatNotification : TrackingEvent(
        "click perfect moment ancillary economy legroom seat notification", "notification", "click",
        "perfect moment ancillary economy legroom seat notification | show manage my booking"
    )

    data object ClickDownPmaExtraLegroomSeatNotification : TrackingEvent(
        "click perfect moment ancillary extra legroom seat notification", "notification", "click",
        "perfect moment ancillary extra legroom seat notification | show manage my booking"
    )

    data object ClickDownPmaFirstBagNotification : TrackingEvent(
        "click perfect moment ancillary first bag notification", "notification", "click",
        "perfect moment ancillary first bag notification | show manage my booking"
    )

    data object ClickDownPmaLannetixTeaserNotification : TrackingEvent(
        "click perfect moment ancillary lannetix teaser notification", "notification", "click",
        "perfect moment ancillary lannetix teaser notification | show manage my booking"
    )

    data object ClickDownPmaLoungePassNotification : TrackingEvent(
        "click perfect moment ancillary lounge pass notification", "notification", "click",
        "perfect moment ancillary lounge pass notification | show manage my booking"
    )

    data object ClickDownPmaLuggageTransportationNotification : TrackingEvent(
        "click perfect moment ancillary luggage transportation notification", "notification", "click",
        "perfect moment ancillary luggage transportation notification | show manage my booking"
    )

    data object ClickDownPmaRensaLixNotification : TrackingEvent(
        "click perfect moment ancillary on board delights notification", "notification", "click",
        "perfect moment ancillary on board delights notification | show manage my booking"
    )

    data object ClickDownPmaPreferredZoneSeatNotification : TrackingEvent(
        "click perfect moment ancillary preferred zone seat notification", "notification", "click",
        "perfect moment ancillary preferred zone seat notification | show manage my booking"
    )

    data object ClickRebookingInfoNotification : TrackingEvent(
        "click rebooking info notification", "notification", "click",
        "rebooking info notification | show irregularities overview"
    )

    /**
     * No label; name, category and action alone identify the event.
     */
    data object ClickNewsButton : TrackingEvent("click news", "news", "click")

    /**
     * The action is "home" rather than "click" or "view". It is the only event in this list with
     * that action.
     */
    data object Home : TrackingEvent("home", "sfs", "home")

    // More Menu
    data object ClickPrivacySettings : TrackingEvent("click privacy settings", "more menu", "click", "privacy settings")

    data object ClickPrivacyStatementCalifornia : TrackingEvent(
        "click privacy statement for California", "more menu", "click",
        "privacy statement for California"
    )

    data object ClickPrivateStatement : TrackingEvent("click privacy statement", "more menu", "click", "privacy statement")

    data object ClickRegionAndLanguage : TrackingEvent("click region and language", "more menu", "click", "region and language")

    data object ClickSeatReservation : TrackingEvent("click seat reservation", "more menu", "click", "seat reservation")

    // Onboarding
    data object ClickOnboardingCancel : TrackingEvent("click cancel on onboarding", "onboarding", "click", "cancel")

    data object ClickOnboardingSave : TrackingEvent("click save on onboarding", "onboarding", "click", "save & continue")

    data object ClickRegisterOnboardingCancelInfinityLoop : TrackingEvent(
        "register onboarding cancel - loop", "onboarding", "click", "cancel register infinity login"
    )

    data object ClickRegisterOnboardingCancelEnforced : TrackingEvent(
        "register onboarding cancel - enforced", "onboarding", "click", "cancel register enforced"
    )

    // Onboarding End

    // My Bookings
    data object BackOnMyBookings : TrackingEvent("click back onboarding", "onboarding", "click")

    // The checkbox state is only added to the label when the check passes
    data class ClickPnr(val isChecked: Boolean?) : TrackingEvent(
        "click proceed button", "pnr retrieval", "click",
        if (NullChecks.isTrue(isChecked)) "proceed button | addMilesCheckboxSelected:$isChecked" else "proceed button"
    )

    data object ClickSearchBooking : TrackingEvent("click booking search button", "booking", "click", "booking search button")
    /**
     * Here the fifth positional argument fills value, not label. For awardBookingType "X", label
     * is "award flight search button booking search screen" and value is "travellerType: X". As a
     * data class, two instances are equal only when awardBookingType matches; the base-class
     * arguments are not part of that equality.
     */
    data class ClickSearchBookingAward(val awardBookingType: String) : TrackingEvent(
        "click award flight search button", "booking", "click",
        "award flight search button booking search screen", "travellerType: $awardBookingType"
    )
    /**
     * The label names the infant booking error link, so this event belongs to that error case
     * rather than to any help tap on the screen.
     */
    data object ClickSearchBookingAwardHelp : TrackingEvent(
        "click miles and more service center", "booking", "click",
        "award service center infant booking error link"
    )

    /**
     * Shares its name with ClickEmptyPastFlightsEarnMiles; the category tells the empty upcoming
     * list from the empty past list.
     */
    data object ClickNoUpcomingFlightsEarnMiles : TrackingEvent("click earn miles and more button", "empty upcoming flights", "click")

    data object ClickEmptyPastFlightsEarnMiles : TrackingEvent("click earn miles and more button", "empty past flights", "click")

    data object ClickLoginWithIxviLiaOnSfs : TrackingEvent("click mam button", "sfs", "click")

    data object ClickLoginWithBookingNumberOnSfs : TrackingEvent("click booking login button", "sfs", "click")

    data object ClickLoginWithIxviLiaForFullFunctionalityOnSfs : TrackingEvent("click mam full functionality teaser", "sfs", "click")

    data object ClickEditMyProfile : TrackingEvent("click edit my profile", "sfs", "click")

    data object ClickRegisterForIxviLia : TrackingEvent(
        "click register for ixvilia button navigation bar",
        "navigation bar",
        "click"
    )

    data object ClickLoginWithIxviLiaOnRegisterForIxviLia : TrackingEvent("click login with ixvilia button", "login", "click")

    /**
     * Same name and label as ClickRegisterButtonOnPastFlights; only the category "login entry"
     * versus "past flights" distinguishes them.
     */
    data object ClickRegisterButtonOnProfile : TrackingEvent("click register button", "login entry", "click", "register button")

    /**
     * The names here contain a typographic apostrophe (’), not an ASCII one. Anything that matches
     * these strings must use the same character.
     */
    data object ClickExistingIxviLiaAccount : TrackingEvent("LP click on link I have miles and more account", "login", "click")

    data object ClickCreateNewIxviLiaAccount : TrackingEvent("LP click on link I don’t have miles and more account", "login", "click")

    data object ClickHowToCollectMilesWithAirlineGroup : TrackingEvent(
        "LP click on link How to collect miles with ",
        "login",
        "click"
    )

    /**
     * Same typographic apostrophe as the login link events above. The category "login
     * registration" separates it from ClickCreateNewIxviLiaAccount, whose name differs only
     * by the word "a".
     */
    data object ClickDontHaveAIxviLiaAccount : TrackingEvent("LP click on link I don’t have a miles and more account", "login registration", "click")

    data object ClickOtherWaysToCollectMiles : TrackingEvent("LR other ways to collect miles button", "login", "click")

    data object ClickSeeAllBenefits : TrackingEvent(
        "register for ixvilia see all benefits button",
        "login",
        "click"
    )

    data object ClickWhyShouldIReceiveCommunicationsFromPartners : TrackingEvent(
        "LS why should I receive communications from partners button",
        "register for ixvilia screen",
        "click"
    )

    data object ClickTermsAndConditions : TrackingEvent(
        "LS click on link General Terms and Conditions of the Aerovia Alliance Loyalty System",
        "register for ixvilia screen", "click"
    )

    data object ClickPrivacyPolicy : TrackingEvent(
        "LS click on link Data protection information on the processing of personal data",
        "register for ixvilia screen", "click"
    )

    data object ClickDeclineIxviLiaButton : TrackingEvent(
        "LS click on decline button",
        "register for ixvilia screen",
        "click"
    )

    data object ClickConfirmIxviLiaButton : TrackingEvent(
        "LS click on confirm button",
        "register for ixvilia screen",
        "click"
    )

    // Trip Assistant Start
    data object ViewRecentFlightsOnLorvaToScreen : TrackingEvent("view past flights trip", "past flights", "view")

    data object ClickRecentFlights : TrackingEvent("click past flights trip", "past flights", "click")

    data object ClickRegisterButtonOnPastFlights : TrackingEvent("click register button", "past flights", "click", "register button")

    data object ClickDeleteFlightOnRecentFlightsOnLorvaTo : TrackingEvent(
        "click delete button", "past flights", "click",
        "delete button"
    )

    /**
     * Cancel and accept in the delete past flight dialog send the same label and category. The
     * name is what records the choice.
     */
    data object CancelDeleteFlightOnRecentFlightsOnLorvaTo : TrackingEvent(
        "click cancel (delete past flight notification dialog)",
        "past flights", "click", "delete past flight notification dialog"
    )

    data object ClickConfirmDeleteFlightOnRecentFlightsOnLorvaTo : TrackingEvent(
        "click accept (delete past flight notification dialog)",
        "past flights", "click", "delete past flight notification dialog"
    )

    data object ViewUpcomingFlightsOnLorvaToScreen : TrackingEvent("view upcoming flights", "upcoming flights", "view")

    data object ClickUpcomingFlights : TrackingEvent("click upcoming flight trip assistant", "upcoming flights", "click")

    data object ClickProvisionalBooking : TrackingEvent("click time to think trip", "upcoming flights time to think", "click")

    data object ViewOwnFlightOnUpcomingFlightsLorvaToScreen : TrackingEvent("view oal flight", "oal", "view")

    data object ClickOwnFlightOnUpcomingFlightsLorvaToScreen : TrackingEvent("click oal flight trip assistant", "oal", "click")

    /**
     * The caller's ixviLiaStatus becomes the label verbatim, with no prefix. An empty status
     * yields an empty label, and equality of instances rests on this string alone. The three
     * siblings below follow the same rule and differ only in name and category.
     */
    data class ViewRegisterForIxviLiaButtonOnUpcomingAndRecentFlights(val ixviLiaStatus: String) : TrackingEvent(
        "view upgrade push upcoming flight",
        "upgrade push upcoming flight",
        "view",
        ixviLiaStatus
    )

    data class ViewRegisterForIxviLiaButtonOnRecentFlights(val ixviLiaStatus: String) : TrackingEvent(
        "view upgrade push past flight",
        "upgrade push past flight",
        "view",
        ixviLiaStatus
    )

    data class ViewRegisterForIxviLiaButtonOnEmptyUpcomingFlights(val ixviLiaStatus: String) : TrackingEvent(
        "view upgrade push empty upcoming flight",
        "upgrade push empty upcoming flight",
        "view",
        ixviLiaStatus
    )

    data class ViewRegisterForIxviLiaButtonOnEmptyPastFlights(val ixviLiaStatus: String) : TrackingEvent(
        "view upgrade push empty past flight",
        "upgrade push empty past flight",
        "view",
        ixviLiaStatus
    )

    /**
     * All four register buttons send the same label, "click on register for ixvilia". The
     * screen is carried only by name and category.
     */
    data object ClickRegisterForIxviLiaButtonOnUpcomingFlights : TrackingEvent(
        "click upgrade push upcoming flight", "upgrade push upcoming flight",
        "click", "click on register for ixvilia"
    )

    data object ClickRegisterForIxviLiaButtonOnRecentFlights : TrackingEvent(
        "click upgrade push past flight", "upgrade push past flight",
        "click", "click on register for ixvilia"
    )

    data object ClickRegisterForIxviLiaButtonOnEmptyUpcomingFlights : TrackingEvent(
        "click upgrade push empty upcoming flight", "upgrade push empty upcoming flight",
        "click", "click on register for ixvilia"
    )

    data object ClickRegisterForIxviLiaButtonOnEmptyPastFlights : TrackingEvent(
        "click upgrade push empty past flight", "upgrade push empty past flight",
        "click", "click on register for ixvilia"
    )

    /**
     * get all flight certificates from trip assistant
     */
    data object ClickUpcomingFlightsCertificatesButtonOnOwnFlightDetails : TrackingEvent(
        "click upcoming flights certificates button", "oal", "click",
        "oal trip assistant upcoming flight certificates button"
    )

    data object ClickEvoucherDetailsButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click evoucher details button",
        "upcoming flight certificates screen",
        "click",
        "evoucher details button"
    )

    /**
     * The label embeds whatever BookingFlowType.toString() returns. Renaming its values or
     * overriding toString changes the tracked label without touching this file.
     */
    data class ClickPostCheckInOnUpcomingFlightsCertificates(val bookingFlowType: BookingFlowType) : TrackingEvent(
        "click post check in button", "upcoming flight certificate screen", "click",
        "post check-in button: ${bookingFlowType}"
    )

    data object ClickServicesButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click services button", "upcoming flight certificate screen",
        "click", "services button"
    )

    data object ClickVoucherServicesOnUpcomingFlightsCertificates : TrackingEvent(
        "click book a voucher button", "buy a voucher",
        "click"
    )

    data object ClickSeldeZaOnUpcomingFlightsCertificates : TrackingEvent(
        "click cash upgrade button",
        "upcoming flight certificate screen",
        "click",
        "cash upgrade button"
    )

    data object ClickServicesUpgradeButtonOnSeldeZaScreen : TrackingEvent("click upgrade button", "cash upgrade", "click")

    data object ClickShowTermsOnSeldeZaButtonOnSeldeZaScreen : TrackingEvent("click show terms", "cash upgrade", "click")

    /**
     * The only event in this group with the action "view". It records that the old tickets button
     * was shown, not that it was tapped.
     */
    data object ViewMyOldTicketsOnUpcomingFlightsCertificates : TrackingEvent(
        "view my old tickets button", "upcoming flight certificate screen",
        "view", "my old tickets button"
    )

    data object ClickMyOldTicketsOnUpcomingFlightsCertificates : TrackingEvent(
        "click my old tickets button", "upcoming flight certificate screen",
        "click", "my old tickets button"
    )

    data object ClickBaggageServicesButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click baggage services button",
        "upcoming flight certificate screen",
        "click",
        "baggage services button"
    )

    /**
     * The report and track baggage events drop the certificate screen category and use their own,
     * "report baggage" and "track baggage", with no label.
     */
    data object ClickBaggageServicesBaggageReportButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click baggage services baggage report button",
        "report baggage",
        "click"
    )

    data object ClickBaggageServicesTrackBaggageButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click baggage services track baggage button",
        "track baggage",
        "click"
    )

    data object ClickBaggageMapButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click baggage map button",
        "upcoming flight certificate screen",
        "click",
        "baggage map"
    )

    /**
     * The travel information events use the category "upcoming flight certificates", while the
     * services, baggage and cash upgrade buttons use "upcoming flight certificate screen".
     * Categories are matched as exact text, so a new event must copy the string of the group it
     * belongs to.
     */
    data object ClickTravelInformationsButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click travel information button", "upcoming flight certificates",
        "click", "travel information"
    )

    data object ClickTravelInformationsPostlandingInformationsButton : TrackingEvent(
        "click postlanding informations button",
        "upcoming flight certificates",
        "click",
        "postlanding information"
    )

    data object ClickTravelInformationsExtraServicesButton : TrackingEvent(
        "click extra services button",
        "upcoming flight certificates",
        "click",
        "extra services"
    )

    data object ClickTravelInformationsAirportInformationsButton : TrackingEvent(
        "click airport informations button", "upcoming flight certificates",
        "click", "airport informations"
    )

    data object ClickTravelInformationsInOutOfFlightFacilitiesButton : TrackingEvent(
        "click in out of flight facilities button",
        "upcoming flight certificates",
        "click",
        "in out of flight facilities"
    )

    data object ClickTravelInformationsConnectionsInFlightButton : TrackingEvent(
        "click in flight button",
        "upcoming flight certificates",
        "click",
        "connections in flight"
    )

    data object ClickDownloadItineraryOnUpcomingFlightsCertificates : TrackingEvent(
        "click download itinerary button", "upcoming flight certificates", "click",
        "download itinerary"
    )

    /**
     * The back button events all share the name "click back button" and no label. The category is
     * the only field that names the screen being left.
     */
    data object ClickBackButtonOnEVoucher : TrackingEvent("click back button", "e voucher", "click")

    data object ClickBackButtonOnTravelInformationsExtraServices : TrackingEvent("click back button", "extra services", "click")

    data object ClickBackButtonOnTravelInformationsAirportInformations : TrackingEvent("click back button", "airport informations", "click")

    data object ClickBackButtonOnTravelInformationsInOutOfFlightFacilities : TrackingEvent(
        "click back button",
        "in out of flight facilities",
        "click"
    )

    data object ClickBackButtonOnTravelInformationsInFlight : TrackingEvent("click back button", "in flight", "click")

    data object ClickBackButtonMyTicketsPanelView : TrackingEvent("click back button", "my tickets panel view", "click")

    data object CancelDownloadItineraryOnUpcomingFlightsCertificates : TrackingEvent(
        "click cancel button", "download itinerary dialog", "click",
        "cancel button"
    )

    data object ClickDownloadItineraryButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click download itinerary dialog download button",
        "download itinerary dialog",
        "click",
        "download button"
    )

    data object ClickPayForParkingButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click pay for parking button", "upcoming flight certificates",
        "click", "pay for parking"
    )

    data object ClickTransportationButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click transportation button", "upcoming flight certificates",
        "click", "airport transport"
    )

    data object ClickMobileAssistantButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click mobile assistant button", "upcoming flight certificates",
        "click", "mobile assistant"
    )

    data object ClickJalleVoButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click security waiting times button",
        "upcoming flight certificates",
        "click",
        "security waiting times"
    )

    data object ClickFlightDetailsButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click flight details button",
        "upcoming flight certificates",
        "click",
        "flight details"
    )

    /**
     * Events from flight details use names prefixed "click page", while the matching flight status
     * events below do not. Names are compared as exact text, so the prefix must be kept per
     * screen.
     */
    data object ClickTransportationButtonOnFlightDetails : TrackingEvent("click page transportation button", "flight details", "click")

    data object ClickMobileAssistantButtonOnFlightDetails : TrackingEvent("click page mobile assistant button", "flight details", "click")

    data object ClickJalleVoButtonOnFlightDetails : TrackingEvent(
        "click security waiting times button", "flight details", "click",
        "security waiting times"
    )

    data object ClickTransportationButtonOnFlightStatus : TrackingEvent("click transportation button", "flight status", "click")

    data object ClickMobileAssistantButtonOnFlightStatus : TrackingEvent("click mobile assistant button", "flight status", "click")

    data object ClickJalleVoButtonOnFlightStatus : TrackingEvent(
        "click security waiting times button", "flight status", "click",
        "security waiting times"
    )

    data object ClickPreCheckInOnUpcomingFlightsCertificates : TrackingEvent(
        "click pre check in button", "upcoming flight certificate screen", "click",
        "pre check-in button"
    )

    /**
     * get detailed flight information button at trip assistant
     */

    data object ClickUpcomingFlightDetailsButtonOnOwnFlightDetails : TrackingEvent(
        "click upcoming flight details button",
        "oal",
        "click",
        "oal trip assistant upcoming flight details button"
    )

    /**
     * Cancel and accept on the airline cancellation dialog share the name prefix "click" and the
     * category. The label "cancel" or "accept" mirrors the name.
     */
    data object ClickUpcomingFlightDetailsCancelDialogButtonOnUpcomingFlightsDetails : TrackingEvent(
        "click cancel",
        "booking canceled by airline",
        "click",
        "cancel"
    )

    data object ClickUpcomingFlightDetailsAcceptDialogButtonOnUpcomingFlightDetails : TrackingEvent(
        "click accept",
        "booking canceled by airline",
        "click",
        "accept"
    )

    data object ViewUpcomingFlightDetailsOnUpcomingFlightDetails : TrackingEvent("view upcoming flights details screen", "upcoming flight details screen", "view")

    // External Flights

    data object ViewOtherFlightOnUpcomingFlightsLorvaToScreen : TrackingEvent("view external flight", "external flight", "view")

    /**
     * Cancel and accept in the delete future flight dialog share category and label; the name
     * carries the choice.
     */
    data object ClickDeleteFutureFlightCancelOnUpcomingFlightDetail : TrackingEvent(
        "click cancel (delete future flight notification dialog)", "upcoming flights details", "click", "delete future flight notification dialog"
    )

    data object ClickDeleteFutureFlightAcceptOnUpcomingFlightDetail : TrackingEvent(
        "click accept (delete future flight notification dialog)", "upcoming flights details", "click", "delete future flight notification dialog"
    )

    // Irregularity
    data object ViewIrregularityFlightOnUpcomingFlightDetailScreen : TrackingEvent(
        "view irregularity flight",
        "irregularities overview",
        "view"
    )

    /**
     * Both irregularity views and the alternative flight click share the category "irregularities
     * overview"; the action separates viewing from clicking.
     */
    data object ViewAlternativeFlightOnUpcomingFlightDetailScreen : TrackingEvent(
        "view alternative flights",
        "irregularities overview",
        "view"
    )

    data object ClickAlternativeFlightOnIrregularityFlightDetailScreen : TrackingEvent(
        "click alternative flight",
        "irregularities overview",
        "click"
    )

    /**
     * Shares name, category and action with ClickSearchForAlternatives, so the label is the only
     * string that tells a refund request from an alternatives search.
     */
    data object ClickRefundChatAssistant : TrackingEvent(
        "click chat assistant button", "irregularities overview", "click",
        "chat assistant button irregularity request refund"
    )

    data object ClickSearchForAlternatives : TrackingEvent(
        "click chat assistant button", "irregularities overview", "click",
        "chat assistant button irregularity search for alternatives"
    )

    /**
     * Name, category and action are identical to
     * ViewIrregularityFlightOnUpcomingFlightDetailScreen. Only the Kotlin type separates the two
     * screens.
     */
    data object ViewIrregularityFlightOnFlightDetailsScreen : TrackingEvent(
        "view irregularity flight",
        "irregularities overview",
        "view"
    )

    // External Deleted Flights
    data object ClickDeleteRecentFlightAcceptButtonOnRecentFlightsDetails : TrackingEvent(
        "click accept", "delete past flight dialog", "click", "accept"
    )

    data object ClickDeleteRecentFlightCancelButtonOnRecentFlightsDetails : TrackingEvent(
        "click cancel", "delete past flight dialog", "click", "cancel"
    )

    data object ViewPastFlightDetailsOnPastFlightsDetailsScreen : TrackingEvent("view external past flight", "external past flight", "view")

    /**
     * This and every other ClickPma notification object pass exactly the same four strings as
     * their ClickDownPma counterparts. The emitted name, category, action and label cannot tell
     * the two apart; only the Kotlin type does. Changing one string here without its twin makes
     * the pair diverge.
     */
    data object ClickPmaLannetixTeaserNotification : TrackingEvent(
        "click perfect moment ancillary lannetix teaser notification", "notification", "click",
        "perfect moment ancillary lannetix teaser notification | show manage my booking"
    )

    data object ClickPmaSeldeZaNotification : TrackingEvent(
        "click perfect moment ancillary cash upgrade notification", "notification", "click",
        "perfect moment ancillary cash upgrade notification | show manage my booking"
    )

    data object ClickPmaCompensaidNotification : TrackingEvent(
        "click perfect moment ancillary compensaid notification", "notification", "click",
        "perfect moment ancillary compensaid notification | show manage my booking"
    )

    data object ClickPmaFirstBagNotification : TrackingEvent(
        "click perfect moment ancillary first bag notification", "notification", "click",
        "perfect moment ancillary first bag notification | show manage my booking"
    )

    data object ClickPmaLuggageTransportationNotification : TrackingEvent(
        "click perfect moment ancillary luggage transportation notification", "notification", "click",
        "perfect moment ancillary luggage transportation notification | show manage my booking"
    )

    data object ClickPmaLoungePassNotification : TrackingEvent(
        "click perfect moment ancillary lounge pass notification", "notification", "click",
        "perfect moment ancillary lounge pass notification | show manage my booking"
    )

    data object ClickPmaExtraLegroomSeatNotification : TrackingEvent(
        "click perfect moment ancillary extra legroom seat notification", "notification", "click",
        "perfect moment ancillary extra legroom seat notification | show manage my booking"
    )

    data object ClickPmaEconomyLegroomSeatNotification : TrackingEvent(
        "click perfect moment ancillary economy legroom seat notification", "notification", "click",
        "perfect moment ancillary economy legroom seat notification | show manage my booking"
    )

    data object ClickPmaPreferredZoneSeatNotification : TrackingEvent(
        "click perfect moment ancillary preferred zone seat notification", "notification", "click",
        "perfect moment ancillary preferred zone seat notification | show manage my booking"
    )

    data object ClickPmaRensaLixNotification : TrackingEvent(
        "click perfect moment ancillary on board delights notification", "notification", "click",
        "perfect moment ancillary on board delights notification | show manage my booking"
    )

    data object ClickPmaBusinessClassExtraSpaceSeatNotification : TrackingEvent(
        "click perfect moment ancillary business class extra space seat notification", "notification", "click",
        "perfect moment ancillary business class extra space seat notification | show manage my booking"
    )

    // Baggage
    data object ClickReportBravoLioOnBaggageReceipt : TrackingEvent(
        "click delayed baggage report button", "baggage details", "click",
        "delayed baggage report button start process"
    )

    /**
     * The category "trip assistant" differs from the "past flights" category used by other past
     * flight events, and the label ends in "past" to mark the card type.
     */
    data object ClickBelveLioOnPastCardOnLorvaTo : TrackingEvent(
        "click baggage button", "trip assistant", "click",
        "baggage button past"
    )

    // My Booking End

    data object ClickMoreOnboardingLink : TrackingEvent(
        "click v1 icon register ixvilia onboarding",
        "onboarding",
        "card name v1 icon register ixvilia onboarding"
    )
}
