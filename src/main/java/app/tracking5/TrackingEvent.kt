/*
 * Defines the closed set of analytics events the app reports, each holding a title, category,
 * action and label, an optional value and a string metadata map. Most events are data objects
 * built once through the positional primary constructor. Events that need caller data are classes
 * whose strings are computed from constructor arguments when the instance is created. Screen and
 * customer events use the secondary constructor, which leaves the title empty and turns a map with
 * nullable values into metadata. Several singletons have builder methods that overwrite label or
 * title in place and return the same object, so a sender reads whatever the latest call wrote.
 */
package app.tracking5

import app.booking.emptyString
import app.locale2.NullChecks

/**
 * Analytics event with a title, category, action and label, an optional value and extra metadata.
 */
sealed class TrackingEvent(
    open var title: String,
    open val category: String,
    open var action: String = emptyString(),
    open var label: String = emptyString(),
    open val value: String? = null,
    open val metadata: Map<String, String> = emptyMap(),
){

    /**
     * Events that carry only a category and named attributes (screen and customer events) use
     * this form: the title stays empty and the attributes become the metadata, entries whose
     * value is null left out.
     */
    constructor(category: String, attributes: Map<String, String?> = emptyMap()) : this(
        title = emptyString(),
        category = category,
        metadata = attributes.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
    )

    /**
     * Replaces the label. On a data object the new label stays for every later use until it is
     * set again.
     */
    fun updateLabel(label: String) {
        // label is an open var, so where a subclass overrides it, as CustomTrackingEvent does,
        // this write goes through the overriding property. HelpCenterFeedback, HelpCenterError,
        // CalteVioButtonClick and CalteVioTelbeLixClick set their label through this method, while
        // the other builder methods assign it directly. Both paths leave the new text in place
        // until the next write, so a sender has to read the event after the builder call it
        // depends on.
        this.label = label
    }

    /**
     * The constant can be used unqualified inside every nested event and as
     * TrackingEvent.MAPPED_EVENT_ATTR_NAME elsewhere. LocationPermission and MapClick use it as a
     * key in their attributes, so it ends up in their metadata next to the screen-name key.
     */
    companion object {
        /**
         * Attribute key under which an event names the analytics event it is mapped to.
         */
        const val MAPPED_EVENT_ATTR_NAME = "mappedEventName"
    }
    /**
     * Arguments bind by position as title, category, action, label, value, metadata, so one
     * missing or extra string shifts every later field. An omitted action or label takes
     * emptyString(), an omitted value is null, and omitted metadata is an empty map. Events
     * without parameters are data objects: each is one shared instance whose toString is its name.
     * A write to its var title, action or label therefore stays visible to every later use of that
     * event.
     */
    data object ClickBoardingPassShortcut: TrackingEvent("click boarding pass shortcut", "shortcut", "click", "boarding pass shortcut")
    /**
     * ClickBoardingPassShortcut, this event and ClickFlightStatusShortcut share category
     * "shortcut" and action "click". Grouping by category puts all three shortcuts together, and
     * the label, which is the title without its leading "click ", tells them apart.
     */
    data object ClickBookFlightShortcut: TrackingEvent("click booking shortcut", "shortcut", "click", "booking shortcut")
    /**
     * This event and ClickBookingFastlaneOnJalleVo share title, action and label. The
     * category is the only field that names the screen.
     */
    data object ClickBookingFastlaneOnLorvaTo: TrackingEvent("click booking fastlane", "trip assistant", "click", "booking fastlane")
    /**
     * Data object equality is by type, so this object equals only itself. Comparing it with
     * ClickBookingFastlaneOnLorvaTo gives false even though three of their four strings match. A
     * consumer that compares only the strings has to look at the category to tell them apart.
     */
    data object ClickBookingFastlaneOnJalleVo: TrackingEvent("click booking fastlane", "security waiting times", "click", "booking fastlane")
    /**
     * The label repeats the title without its leading "click ", with "click" as the action. Many
     * click events in this block follow that shape, so the label alone usually names the control.
     */
    data object ClickBookingCancelConfirmation: TrackingEvent("click booking cancel confirmation", "booking", "click", "booking cancel confirmation")
    data object ClickBookNowButton: TrackingEvent("click book now button", "book now", "click", "book now button")
    /**
     * ClickBookNowButton and this event share category "book now" and action "click". Title and
     * label name the gesture, a plain tap or a long press, so a report on the category counts both
     * gestures together.
     */
    data object ClickBookNowLongPress: TrackingEvent("click book now long press", "book now", "click", "book now long press")
    /**
     * Title and label say only "retry button". The category "boarding pass" is what ties this
     * retry to the boarding pass screen rather than to ClickDEGAircraftDetailRetry, whose category
     * is "aircraft details".
     */
    data object ClickBoardingPassRetry: TrackingEvent("click retry button", "boarding pass", "click", "retry button")
    /**
     * The label joins the notification's name and the screen it opens with " | ". Splitting on
     * that separator gives "boarding open notification" and "show boarding pass". Most
     * notification events below build their label the same way.
     */
    data object ClickBoardingOpenNotification: TrackingEvent("click boarding open notification", "notification", "click", "boarding open notification | show boarding pass")
    /**
     * Only three arguments are given, so the label takes the emptyString() default.
     */
    data object ChangeSelection: TrackingEvent("consent manager change selection", "consent manager", "change selection")
    data object ClickWalletOnboarding: TrackingEvent("click on flight wallet onboarding", "trip assistant", "click", "flight wallet onboarding")
    /**
     * Only title and category are passed, so action and label both take the emptyString() default.
     * With two String arguments Kotlin picks the primary constructor rather than the (category,
     * attributes) one, because the second argument is a String and not a Map. The title is
     * therefore "boarding pass loaded", not the empty title that the secondary constructor gives.
     */
    data object BoardingPassLoaded: TrackingEvent("boarding pass loaded", "boarding pass")
    data object ClickAddToCalendarFlightDetails: TrackingEvent("click add to calendar button", "flight details", "click", "add to calendar")
    /**
     * This event and ClickAddToCalendarFlightDetails send the same title, action and label. Only
     * the category, "all flights" here and "flight details" there, records which screen the
     * add-to-calendar button was on.
     */
    data object ClickAddToCalendarAllFlights: TrackingEvent("click add to calendar button", "all flights", "click", "add to calendar")
    data object ClickGetPushNotificationsOnboarding: TrackingEvent("click get push notifications onboarding", "trip assistant", "click", "get push notifications onboarding")
    /**
     * The error is filed under category "universal link" with action "click", the pair that
     * OpenAppByCheckInAppLink and the other universal link events further down also use. Grouping
     * by category puts this failure next to the successful link openings.
     */
    data object AppLinkError: TrackingEvent("universal link error", "universal link", "click", "universal link error")
    data object ClickAccessibilityStatement: TrackingEvent("click accessibility statement", "more menu", "click", "accessibility statement")
    data object ClickNoGoCards: TrackingEvent("click no go cards", "trip assistant", "click", "no go cards")
    /**
     * Like ClickCheckInWarningNotification and ClickBaggageClaimNotification, the label gives the
     * notification's name and then " | show trip assistant", the screen that the tap leads to.
     */
    data object ClickResurrectedNotification: TrackingEvent("click resurrected notification", "notification", "click", "resurrected notification | show trip assistant")
    data object ClickNoGoCard: TrackingEvent("click no go card", "trip assistant", "click", "no go card")
    data object ClickGateOpenWhatsAppNotification: TrackingEvent("click gate open whatsapp notification", "notification", "click", "whatsapp notification gate open")
    data object OpenScannerBarcodeTrackingTest: TrackingEvent("open scanner", "scanner barcode tracking", "click", "open scanner")
    /**
     * OpenScannerBarcodeTrackingTest and this event share title, category and action. The label
     * alone separates them: "open scanner" for the camera path and "open scanner | pick media"
     * when media is picked instead.
     */
    data object OpenScannerBarcodeTrackingTestForMedia: TrackingEvent("open scanner", "scanner barcode tracking", "click", "open scanner | pick media")
    data object ClickLuggageTagsAll: TrackingEvent("click luggage tags all", "luggage tag", "click", "all luggage tags show")
    /**
     * ClickLuggageTagsAll and this event send the same title, category and action. The label, "all
     * luggage tags show" or "single luggage tag show", is the only field that tells the two apart.
     */
    data object ClickLuggageTagsSingle: TrackingEvent("click luggage tags all", "luggage tag", "click", "single luggage tag show")
    data object ClickCheckInWarningNotification: TrackingEvent("click check-in warning notification", "notification", "click", "check-in warning notification | show trip assistant")
    data object ClickDEGAircraftDetailRetry: TrackingEvent("click historic aircraft details button retry", "aircraft details", "click", "retry")
    /**
     * ClickDEGAircraftDetailRetry and this event share category "aircraft details" and action
     * "click". Their labels are the single words "retry" and "error", and their titles differ only
     * in that last word.
     */
    data object ClickDEGAircraftDetailError: TrackingEvent("click historic aircraft details button error", "aircraft details", "click", "error")
    /**
     * The label is built once, at construction, by putting the caller's ticketId in front of "
     * security waiting times". For example, ticketId "T1" gives "T1 security waiting times". This
     * is a plain class, so two instances made with the same ticketId are not equal, and ticketId
     * is not kept as a property.
     */
    class ClickJalleVo(ticketId: String) : TrackingEvent("click security waiting times", "trip assistant", "click", "$ticketId security waiting times")
    data object ClickFlightWallet: TrackingEvent("click flight wallet", "trip assistant", "click", "flight wallet")
    /**
     * Five arguments are passed, so action, label and value are all the literal "". The value is
     * therefore a non-null empty string here, not the null default that most events keep.
     */
    data object NotificationContentChangeTracking: TrackingEvent("notification content change tracking", "content push notification", "", "", "")
    /**
     * Action and label are passed as literals here, not taken from the emptyString()
     * defaults. The same holds for the other events in this group that pass literals.
     */
    data object FetchDigitalPassportCard: TrackingEvent("fetched passenger card", "activation happy path", "", "")
    /**
     * The activation happy path events in this run pass literal empty strings for action and
     * label. Title and category are the only fields that carry information for them.
     */
    data object PassengerCardInitialized: TrackingEvent("passenger card initialized", "activation happy path", "", "")
    /**
     * FlightCtnNotFound, TicketExpiredError and DataNotCollectedError are the events in category
     * "activation error". Of the three, only TicketExpiredError fills in action and label.
     */
    data object FlightCtnNotFound: TrackingEvent("error flight ctn not found", "activation error", "", "")
    /**
     * The label is the caller's passengerCard followed by " ticket expired". For example, "P1"
     * gives "P1 ticket expired". The fifth argument makes the value the literal "" rather than
     * null, and the action is "error", not "click".
     */
    class TicketExpiredError(passengerCard: String): TrackingEvent("error rich content expired error", "activation error", "error", "$passengerCard ticket expired", "")

    data object DataNotCollectedError: TrackingEvent("error data not collected yet error", "activation error", "", "")
    data object PassengerCardAddedToWallet: TrackingEvent("passenger card added to wallet", "activation happy path", "", "")
    data object OpenPassengerCardDpHomeScreen: TrackingEvent("open passenger card dp home screen", "passenger card experience", "", "")
    /**
     * Naming the label skips the action slot. The action therefore takes the emptyString()
     * default while the label holds additionalInfo.
     */
    class OpenRoute(additionalInfo: String): TrackingEvent("open route", "passenger card experience", label = additionalInfo)
    /**
     * This event shares the title "click go to trip assistant" with ClickGoToLorvaTo. This one
     * reports under "activation happy path" with empty action and label, and the other under "trip
     * assistant" with action "click", so the category is the field that separates them.
     */
    data object ClickGoToLorvaToHappyPath: TrackingEvent("click go to trip assistant", "activation happy path", "", "")
    data object ClickProvideFeedbackButton: TrackingEvent("click provide feedback button", "passenger card experience", "", "")
    data object ClickDeletePassengerCard: TrackingEvent("click delete passenger card", "passenger card experience", "", "")
    data object ClickShareRouteDigitalPassportCard: TrackingEvent("click share route digital passport card", "passenger card experience", "", "")
    data object ClickEditRouteDigitalPassportCard: TrackingEvent("click edit route digital passport card", "passenger card experience", "", "")
    data object ClickPauseFreshnessButton: TrackingEvent("click pause freshness button", "passenger card experience", "", "")
    /**
     * ClickPartnerWebLink, ClickPartnerRoutePage and ClickStopSharingRouteButton send the caller's
     * routeName as the label with no prefix. A route named "R" yields label "R" for all three, and
     * only the title says which action it was. Their action is the emptyString() default.
     */
    class ClickPartnerWebLink(routeName: String): TrackingEvent("click partner web link", "passenger card experience", label = routeName)
    class ClickPartnerRoutePage(routeName: String): TrackingEvent("click partner route page", "passenger card experience", label = routeName)
    /**
     * The rating arrives as text and is sent unchanged as the label. For rating "4" the event has
     * title "click rate route button", the emptyString() action and label "4". No range check is
     * made, so whatever string the caller passes is reported.
     */
    class ClickRateRouteButton(rating: String): TrackingEvent("click rate route button", "passenger card experience", label = rating)
    data object ClickGoogleReviewText0: TrackingEvent("click google review text 0", "passenger card experience", "", "")
    data object ClickTellUsMoreButton: TrackingEvent("click tell us more button", "passenger card experience", "", "")
    data object ClickNotNowButton: TrackingEvent("click not now button", "passenger card experience", "", "")
    class ClickStopSharingRouteButton(routeName: String): TrackingEvent("click stop sharing route button", "passenger card experience", label = routeName)

    data object ClickShowMoreRoutesButton: TrackingEvent("click show more routes button", "passenger card experience", "", "")
    data object PopUpImageHappned: TrackingEvent("pop house image (w/ lottie)", "activation happy path", "", "")
    /**
     * The constructor parameter called title goes into the action slot, while the event's own
     * title stays "click open notification button". For example, "Gate changed" gives action "Gate
     * changed", label "" and value "". The fifth argument makes the value the literal "" rather
     * than null.
     */
    class ClickOpenNotification(title: String): TrackingEvent("click open notification button", "push notification", title, "", "")
    data object ClickShowSuggestedRoutesButton: TrackingEvent("click show suggested routes button", "passenger card experience", "", "")
    /**
     * Like OpenRoute, the caller's additionalInfo becomes the label and the action keeps its
     * emptyString() default. The two events share category "passenger card experience" and differ
     * only in title.
     */
    class OpenNewSession(additionalInfo: String): TrackingEvent("open new session", "passenger card experience", label = additionalInfo)
    /**
     * ShowAirportrTelbeLix further down reports the same offer box being displayed, with action
     * "show". This event records the tap on its book now button, with action "click".
     */
    data object ClickAirportrTelbeLix: TrackingEvent("click airportr offer box", "trip assistant", "click", "airportr offer box book now button")
    data object ClickAllServicesAtGlance: TrackingEvent("click all services at a glance", "more menu", "click", "all services at a glance")
    data object ClickAlternativeCheckIn: TrackingEvent("click alternative check-in button", "pnr retrieval", "click", "alternative check-in button")
    data object ClickAtTheAirport: TrackingEvent("click at the airport", "more menu", "click", "at the airport")
    /** The destination-finder button of the airport chooser. */
    data object CLICK_IN_AIRPORT_CHOOSER_SCREEN: TrackingEvent("click destination finder", "airport chooser", "click", "destination finder")

    class ClickFlightDetail(ticketId: String): TrackingEvent("click flight detail", "trip assistant", "click", "flight detail")
    /**
     * The caller's string fills the action slot, not the label, which keeps its emptyString()
     * default. ClickTrackMyBagItDogSearch, ShowLoyaltyCard and ClickChangeFlightClass are built
     * the same way, so a report has to read their action to see what the caller passed.
     */
    class ClickTrackmybag(action: String): TrackingEvent("click trackmybag", "trip assistant", action)
    class ClickTrackMyBagItDogSearch(action: String): TrackingEvent("click trackmybagitdog search", "trip assistant", action)
    data object ClickPassengerAssistancePage: TrackingEvent("click passenger assistance page", "trip assistant", "click", "passenger assistance page")
    data object ClickDisruptionRemoveDismiss: TrackingEvent("click disruption remove dismiss", "trip assistant", "click", "disruption remove dismiss")
    data object ClickDisruptionRemoveCancel: TrackingEvent("click disruption remove cancel", "trip assistant", "click", "disruption remove cancel dialog close")
    data object ClickDisruptionRemoveConfirm: TrackingEvent("click disruption remove confirm", "trip assistant", "click", "disruption remove confirm")
    data object ClickPassengerRightsPage: TrackingEvent("click passenger rights page", "trip assistant", "click", "passenger rights page")
    data object ClickHappyFaceFeedbackPage: TrackingEvent("click happyfeedback", "flight details", "click", "happyfeedback")
    data object ClickSadFaceFeedbackPage: TrackingEvent("click sadfeedback", "flight details", "click", "sadfeedback")
    data object ClickAddFlight: TrackingEvent("click add flight", "all flights", "click", "add a flight")
    /**
     * ClickCheckIn and the five variants below share the title "click checkin button", category
     * "trip assistant" and action "click". The phase or enabled state appears only in the label,
     * so a report keyed on the title merges all six.
     */
    data object ClickCheckIn: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button")
    data object ClickCheckInBeforeCheckInPhase: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button before checkin phase")
    data object ClickCheckInEnabled: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button enabled")
    data object ClickCheckInDisabled: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button disabled")
    data object ClickCheckInSubsequentLegEnabled: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button subsequent leg enabled")
    data object ClickCheckInSubsequentLegDisabled: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button subsequent leg disabled")
    data object ClickSeldeZaTelbeLix: TrackingEvent("click seldeZa offer box", "trip assistant", "click", "seldeZa offer box button")
    data object ClickBookingInfoCardCtaHelp: TrackingEvent("click booking info card cta", "trip assistant", "click", "booking info card help")
    data object ClickShowAdditionalTimeToBorderControl: TrackingEvent("click show additional time to border control", "trip assistant", "click", "show additional time to border control")
    data object ClickWhatsNextPage: TrackingEvent("click whats next page", "trip assistant", "click", "whats next page")
    data object ClickPreInboundInfoPage: TrackingEvent("click pre inbound information page", "trip assistant", "click", "pre inbound information page")
    data object ClickImprintPage: TrackingEvent("click imprint page", "trip assistant", "click", "imprint page")
    data object ClickPrivacyPolicyPage: TrackingEvent("click privacy policy page", "trip assistant", "click", "privacy policy page")
    data object ClickTermsAndConditionsPage: TrackingEvent("click terms and conditions page", "trip assistant", "click", "terms and conditions page")
    data object ClickTravelPlan: TrackingEvent("click travel plan", "trip assistant", "click", "travel plan")
    data object ClickVoucher: TrackingEvent("click voucher", "trip assistant", "click", "voucher")
    data object ClickTips: TrackingEvent("click tips", "trip assistant", "click", "tips")
    data object ClickOpenDigiId: TrackingEvent("click open app DigiID", "trip assistant", "click", "open app DigiID")
    data object ClickGoToAppStore: TrackingEvent("click go to the app store", "trip assistant", "click", "go to the app store")
    data object ClickFlightTracker: TrackingEvent("click flight tracker", "trip assistant", "click", "flight tracker")
    data object ClickCallTaxi: TrackingEvent("click call taxi", "trip assistant", "click", "call taxi")
    data object ClickCallBus: TrackingEvent("click call bus", "trip assistant", "click", "call bus")
    data object ClickCallTrain: TrackingEvent("click call train", "trip assistant", "click", "call train")
    data object ClickCallCarRental: TrackingEvent("click call car rental", "trip assistant", "click", "call car rental")
    data object ClickSeatBooking: TrackingEvent("click seat booking", "trip assistant", "click", "seat booking")
    data object ClickMealPreOrder: TrackingEvent("click meal pre order", "trip assistant", "click", "meal pre order")
    data object ClickServicesAtTheGates: TrackingEvent("click services at the gates", "trip assistant", "click", "services at the gates")
    data object ClickPremiumPackage: TrackingEvent("click premium package", "trip assistant", "click", "premium package")
    data object ClickIDCheck: TrackingEvent("click id check", "trip assistant", "click", "id check")
    data object ClickEglMobility: TrackingEvent("click egl mobility", "trip assistant", "click", "egl mobility")
    data object ClickBaggageDeliveryNotification: TrackingEvent("click baggage delivery notification", "notification", "click", "baggage delivery notification | show trip assistant(notifications: FLIGHT_BAGGAGE_DELIVERY & FLIGHT_BAGGAGE_DELIVERY2)")
    data object ClickBaggageClaimNotification: TrackingEvent("click baggage claim notification", "notification", "click", "baggage claim notification | show trip assistant")
    data object ClickBaggageDeliveryStartedNotification: TrackingEvent("click baggage delivery started notification", "notification", "click", "baggage delivery started notification | show trip assistant")
    data object ClickWaitingTime: TrackingEvent("click waiting time", "trip assistant", "click", "waiting time")
    /**
     * The four baggage button events from here share title "click baggage button", category and
     * action. The card the button sat on appears only as the last words of the label: welcome,
     * past, landing or baggage drop.
     */
    data object ClickBelveLioOnWelcomeCardOnLorvaTo: TrackingEvent("click baggage button", "trip assistant", "click", "baggage button welcome")
    data object ClickBelveLioOnPastCardOnLorvaTo: TrackingEvent("click baggage button", "trip assistant", "click", "baggage button past")
    data object ClickBelveLioOnLandingCardOnLorvaTo: TrackingEvent("click baggage button", "trip assistant", "click", "baggage button landing")
    data object ClickBelveLioOnIxbeRioCardOnLorvaTo: TrackingEvent("click baggage button", "trip assistant", "click", "baggage button baggage drop")
    data object ClickBaggageBenefits: TrackingEvent("click baggage benefits", "more menu", "click", "baggage benefits")
    data object ClickBaggageCalculator: TrackingEvent("click baggage calculator", "more menu", "click", "baggage calculator")
    data object ClickBaggageOthers: TrackingEvent("click baggage others", "more menu", "click", "baggage others")
    data object ClickBaggageProblems: TrackingEvent("click baggage problems", "more menu", "click", "baggage problems")
    data object ClickBenefitsDuringTravel: TrackingEvent("click benefits during travel", "more menu", "click", "benefits during travel")
    /**
     * The wallet events in this run share category "flight wallet" and action "click". Each label
     * is the part of the title after "click wallet ", so catering gives "catering" and
     * notification history gives "notification history".
     */
    data object ClickWalletCatering: TrackingEvent("click wallet catering", "flight wallet", "click", "catering")
    data object ClickWalletBoarding: TrackingEvent("click wallet boarding", "flight wallet", "click", "boarding")
    data object ClickWalletLocation: TrackingEvent("click wallet location", "flight wallet", "click", "location")
    data object ClickWalletGate: TrackingEvent("click wallet gate", "flight wallet", "click", "gate")
    data object ClickWalletDeparture: TrackingEvent("click wallet departure", "flight wallet", "click", "departure")
    data object ClickWalletWhatsNew: TrackingEvent("click wallet what's new", "flight wallet", "click", "what's new")
    data object ClickWalletMoreInformation: TrackingEvent("click wallet more information", "flight wallet", "click", "more information")
    data object ClickWalletBoardingPassCard: TrackingEvent("click wallet boarding pass card", "flight wallet", "click", "boarding pass card")
    data object ClickWalletConnectionMisconnectionCard: TrackingEvent("click wallet connection misconnection card", "flight wallet", "click", "connection misconnection card")
    data object ClickWalletBoardingCountdown: TrackingEvent("click wallet boarding countdown", "flight wallet", "click", "boarding countdown")
    data object ClickWalletNofitifcationHistory: TrackingEvent("click wallet notification history", "flight wallet", "click", "notification history")
    data object ClickBoardingPassNotification: TrackingEvent("click boarding pass issued notification", "notification", "click", "boarding pass issued notification | show boarding passes")
    data object ClickPreviousFlight: TrackingEvent("click previous flight", "flight details", "click", "previous flight")
    data object ClickNextFlight: TrackingEvent("click next flight", "flight details", "click", "next flight")
    /**
     * The title is named but sits in its own position, which lets the later arguments stay
     * positional. metadata is passed by name, which skips value, so value stays null. The caller's
     * map becomes the metadata as given, without the null filtering of the secondary constructor,
     * because its values are already non-null Strings.
     */
    class ClickMiniMap(metadata: Map<String, String>): TrackingEvent(title="click mini map", "trip assistant", "click", "mini map",metadata = metadata)
    data object ClickHappyfeedbackStatus: TrackingEvent("click happyfeedback status", "trip assistant", "click", "happyfeedback status")
    data object ClickBelveLioOnFlightDetails: TrackingEvent("click baggage receipt", "flight details", "click", "baggage receipt")
    data object ClickMyFlightsFilter: TrackingEvent("click my flights filter", "all flights", "click", "my flights filter")
    data object ClickUpdateFlightData: TrackingEvent("click update flight data", "all flights", "click", "update flight data")
    data object ClickSendFlightDataInTpFlow: TrackingEvent("click send flight data", "delete flight from book now with trust score", "click", "click send pnr")
    data object ClickLaterInTpSystem: TrackingEvent("click later", "deletion layout", "click", "later")
    data object ClickFeedback: TrackingEvent("click feedback", "trip assistant", "click", "feedback")
    data object ClickFeedbackSendFeedback: TrackingEvent("click feedback send feedback", "feedback", "click", "send feedback")
    data object ClickFeedbackGoBack: TrackingEvent("click feedback go back", "feedback", "click", "go back")
    data object ClickBoardingPasses: TrackingEvent("click boarding passes button", "irregularities overview", "click", "boarding passes button cancelled")
    data object ClickMyFlights: TrackingEvent("click my flights", "flight details", "click", "my flights")
    data object ClickUpdateData: TrackingEvent("click update data", "flight details", "click", "update data")
    data object ClickFlightAlerts: TrackingEvent("click flight alert", "trip assistant", "click", "flight alert")
    data object ClickIncidentReport: TrackingEvent("click incident report", "flight details", "click", "incident report")
    data object ClickRepeatedFlights: TrackingEvent("click repeated flights", "trip assistant", "click", "repeated flights")
    data object ClickRebookingAllFLights: TrackingEvent("click incident report button", "all flights", "click", "incident report button")
    data object ClickMaxWalletBack: TrackingEvent("click back max wallet", "trip assistant", "click", "back - max wallet")
    data object ClickMaxWalletDontAllow: TrackingEvent("click don't allow max wallet", "trip assistant", "click", "don't allow - max wallet")
    data object ClickMaxWalletForgetEverything: TrackingEvent("click forget everything max wallet", "trip assistant", "click", "forget everything - max wallet")
    data object ClickMaxWalletAllow: TrackingEvent("click allow max wallet", "trip assistant", "click", "allow - max wallet")
    /**
     * The caller's sort string is the label and the action keeps its emptyString() default. This
     * is a plain class, so two instances made with the same sort string are not equal to each
     * other.
     */
    class ClickMaxWalletDatenschutzUntermFlightDetailScreen(sort: String): TrackingEvent("click datenschutz untern", "flight details", label = sort)
    data object ClickReport: TrackingEvent("click report", "irregularities overview", "click", "report button")
    data object ClickMyFlightsEditFlight: TrackingEvent("click my flights edit flight", "flight details", "click", "edit flight")
    data object ClickEditFlight: TrackingEvent("click edit flight", "trip assistant", "click", "edit flight")
    /**
     * additionalInfo becomes the label under category "booking". The action is the emptyString()
     * default because only the label is named.
     */
    class ClickEditFlightMenuItem(additionalInfo: String): TrackingEvent("click menu item edit flight", "booking", label = additionalInfo)
    /**
     * provider is written into two slots, the action and the value, while the label is the literal
     * "". For example, provider "X" gives action "X", label "" and value "X". This is one of the
     * few events whose value is set from caller data.
     */
    class ClickGoToSpecificBookingProvider(provider: String): TrackingEvent("click go to specific booking provider", "edit provider", provider, "", provider)
    class ShowLoyaltyCard(action: String): TrackingEvent("show loyalty card", "trip ticket", action)
    data object ClickShowChatMessageBox: TrackingEvent("click show chat message box", "trip details error", "click", "show chat message box")
    data object ClickContactFormButton: TrackingEvent("click contact form button", "trip details error", "click", "click contact form button")
    data object ClickShowChatMessage: TrackingEvent("click open chat message button", "trip details error", "click", "show chat message")
    data object ClickLoadBookingData: TrackingEvent("click load booking data", "trip details error", "click", "load booking data")
    data object ClickWriteToUsButton: TrackingEvent("click write to us", "contact bar", "click", "write to us button")
    class ClickChangeFlightClass(action: String): TrackingEvent("click change flight class", "trip ticket", action)
    /**
     * ClickLanguage and ClickCallButton pass their argument by name into the label and leave the
     * action at its default. ClickCallButton therefore sends the phone number it is given as the
     * label text, unchanged.
     */
    class ClickLanguage(language: String): TrackingEvent("click language", "trip assistant", label = language)
    class ClickCallButton(phoneNumber: String): TrackingEvent("click call button", "contact bar", label = phoneNumber)
    data object ClickInFlightServices: TrackingEvent("click in flight services", "trip ticket", "click", "trip ticket list opened")
    data object ClickMyBookingsFlightsListPlusButton: TrackingEvent("click my bookings flights list plus button", "add booking", "click", "flights list plus button")
    data object ClickMyFlightsHeaderBack: TrackingEvent("click my flights header back", "all flights", "click", "header back")
    data object ClickViewOnMap: TrackingEvent("click view on map", "all flights", "click", "view on map")
    data object ClickShowChatProviderForm: TrackingEvent("click show chat provider form", "trip ticket", "click", "show chat provider form")
    data object ClickDownloadBoardingPass: TrackingEvent("click download boarding pass", "all flights", "click", "download boarding pass PDF")
    /**
     * The action is the literal "", whereas IndividualDownloadStartEvent further down uses "click"
     * under category "trip assistant". The two download-start events therefore differ in action
     * and category as well as in title.
     */
    data object DownloadBoardingPassIndividualDownloadStartEvent: TrackingEvent("boarding pass individual download start", "all flights", "","boarding pass (single pax) download PDF started")

    /**
     * The label is the caller's identifierId, and appId and env go into metadata under the keys
     * "app_id" and "env". For example, ("id1", "a", "prod") gives label "id1" and metadata
     * {app_id=a, env=prod}. The value stays null because metadata is named and skips it.
     */
    class MailSignUpPassengerCardBundled(identifierId: String, appId: String, env: String): TrackingEvent("newsletter signup started", "passenger card bundled", "click", identifierId, metadata = mapOf("app_id" to appId, "env" to env))
    /**
     * The fifth argument makes the value the literal "" rather than null. Action and label are
     * empty as well.
     */
    data object MailSignUpPassengerCard: TrackingEvent("click newsletter signup started", "passenger card experience", "", "", "")

    /**
     * action "click" is positional and the label is named. Mixing the two is allowed because the
     * named argument comes after every positional one. additionalInfo "x" gives label "x".
     */
    class ClickLocationScreenCell(additionalInfo: String): TrackingEvent("click location screen cell", "flight wallet", "click", label = additionalInfo)
    data object OpenTripAddFlightScreen: TrackingEvent("open trip add flight screen", "all flights", "click", "open trip add flight screen")
    /**
     * The category is written in snake case, "qr_code_screen", and the action is "open". A report
     * that groups by category shows this event apart from the "qr code from passenger card dp"
     * events below.
     */
    data object OpenQrCodeScreen: TrackingEvent("open qr code screen", "qr_code_screen", "open", "open qr code screen start")
    data object ClickOpenQrCodeFromPassengerCardDpAddTrip: TrackingEvent("click open qr code from passenger card dp add trip", "qr code from passenger card dp", "click", "open qr code screen start from passenger card dp")
    data object ClickOpenQrCodeFromPassengerCardDpViewCurrentTrip: TrackingEvent("click open qr code from passenger card dp current trip", "qr code from passenger card dp", "click", "open qr code screen start from passenger card dp current trip")
    /**
     * ClickDownloadDigitalBoardingPassCard and the two passenger-card-dp variants below share the
     * "add to wallet" wording. The variants move to category "digital boarding pass" and add to
     * both title and label where the button was pressed.
     */
    data object ClickDownloadDigitalBoardingPassCard: TrackingEvent("click add to wallet button", "trip assistant", "click", "add to wallet button click")
    data object ClickDownloadDigitalBoardingPassCardFromPassengerCardCurrentTrip: TrackingEvent("click add to wallet from passenger card dp current trip", "digital boarding pass", "click", "add to wallet button click from passenger card dp current trip")
    data object ClickDownloadDigitalBoardingPassCardFromPassengerCardAddTrip: TrackingEvent("click add to wallet from passenger card dp add trip", "digital boarding pass", "click", "add to wallet button click from passenger card dp add trip")
    data object DownloadDigitalPassportCardCompleted: TrackingEvent("downloaded passenger card completed", "activation happy path", "", "")
    data object ClickDownloadDigitalBoardingPassCardCompleted: TrackingEvent("downloaded boarding pass card", "activation happy path", "", "")
    data object DownloadDigitalPassportCardFromEntainWebsiteCompleted: TrackingEvent("downloaded passenger card", "activation happy path ct flight bundled", "", "")
    /**
     * The seven events from here down to ClickOpenFlightDetailsCardPassengerDp pass the same
     * action string. A filter on that action selects exactly this group among the events declared
     * here. Title and label carry the details of each redirect.
     */
    data object RedirectAfterPassengerCardDownload: TrackingEvent("redirect after passenger card download", "passenger card experience", "pasenger_card", "open booking detail screen")
    data object RedirectAfterPassengerCardDownloadWithoutBookingId: TrackingEvent("redirect after passenger card download without booking id", "passenger card experience", "pasenger_card", "open booking detail screen redirect without booking id")
    data object RedirectAfterPassengerCardDownloadWithBookingToolbox: TrackingEvent("redirect after passenger card download with booking toolbox", "passenger card experience", "pasenger_card", "open booking detail screen redirect without toolbox id")
    data object RedirectAfterPassengerCardDownloadWithoutBookingToolbox: TrackingEvent("redirect after passenger card download without booking toolbox", "passenger card experience", "pasenger_card", "open booking detail screen redirect with toolbox id")
    data object RedirectAfterPassengerCardDownloadTicketCheckOutFlow1: TrackingEvent("redirect after passenger card download ticket check out flow1", "passenger card experience", "pasenger_card", "click to exit from wallet flow1")
    data object RedirectAfterPassengerCardDownloadTicketCheckOutFlow2: TrackingEvent("redirect after passenger card download ticket check out flow2", "passenger card experience", "pasenger_card", "click to exit from wallet flow2")
    data object ClickOpenFlightDetailsCardPassengerDp: TrackingEvent("click open flight details card passenger dp", "passenger card experience", "pasenger_card", "click open flight details card passenger dp")
    data object IndividualDownloadStartEvent: TrackingEvent("individual download start", "trip assistant", "click", "individual boarding pass PDF download start")
    data object DownloadDigitalPassportCardFromEntainTicket: TrackingEvent("click get digital passport", "trip assistant", "click", "click get digital passport")
    data object DownloadDigitalPassportCardFromEntainTicketQRSticker: TrackingEvent("click add digital passport card to wallet", "qr code sticker", "click", "click add digital passport card to wallet")
    data object ClickOpenPassengerCardDpInAEmail: TrackingEvent("click open passenger card|download passenger card button in email", "activation happy path", "click", "open passenger card|download passenger card button in email")
    data object ClickGoogleWalletAllowNotificationsOnboarding: TrackingEvent("click add to google wallet|allow notifications button onboarding", "digital boarding pass", "click", "add to google wallet|allow notifications button onboarding")
    data object ClickGoogleWalletDoNotAllowNotificationsOnboarding: TrackingEvent("click add to google wallet|do not allow notifications button onboarding", "digital boarding pass", "click", "add to google wallet|do not allow notifications button onboarding")
    data object ClickOpenDigitalPassportApple: TrackingEvent("click into digital passport card apple", "activation happy path", "click", "click on open digital passport PDF apple")
    data object ClickOpenDigitalPassportGoogleWallet: TrackingEvent("click into digital passport card google wallet", "activation happy path", "click", "click on exampledev google wallet pass")
    /**
     * The caller's partnerId becomes the label verbatim, and the title names which card category
     * was shown. The five classes that follow are built the same way. They are plain classes, so
     * instances are compared by identity, not by partnerId.
     */
    class ShowLandingDotReady(partnerId: String): TrackingEvent("show passenger cards category - landing", "trip assistant", "click", partnerId)
    class ShowIxbeRioDotReady(partnerId: String) : TrackingEvent("show passenger cards category - baggage drop", "trip assistant", "click", partnerId)
    class ShowIxbeRioReady(partnerId: String): TrackingEvent("show passenger cards category - baggage drop - ready", "trip assistant", "click", partnerId)
    class ShowIxbeRioProcessing(partnerId: String): TrackingEvent("show passenger cards category - baggage drop - processing", "trip assistant", "click", partnerId)
    class ShowPassengerCardItemWelcome(partnerId: String): TrackingEvent("show passenger card item - welcome", "trip assistant", "click", partnerId)
    class ShowPassengerCardItemPast(partnerId: String): TrackingEvent("show passenger card item - past", "trip assistant", "click", partnerId)
    data object ClickHappyfeedbackStatusNotification: TrackingEvent("click happyfeedback status notification", "notification", "click", "happyfeedback status | show trip assistant")
    data object ClickGoToLorvaTo: TrackingEvent("click go to trip assistant", "trip assistant", "click", "go to trip assistant")
    /**
     * This event shares category "edit provider" with ClickGoToSpecificBookingProvider, but it
     * carries the caller's text in the label, whereas that event puts its text in action and
     * value.
     */
    class ClickMmb(additionalInfo: String): TrackingEvent("click mmb", "edit provider", label = additionalInfo)

    data object ClickCreateOwnTrip: TrackingEvent("click trip bundle - create own trip", "add trip", "click", "trip bundle - create own trip")
    /**
     * The label repeats the title in full. ShowInboundFlightDataOverview, ShowDeletingFlight,
     * ShowRatingSize and ShowTppBanner do the same, while ShowWalletAffiliate and
     * ShowAirportrWallet send a "show adaptive card - " label that differs from their title.
     */
    data object ShowMyFlights: TrackingEvent("show adaptive card - your flights", "trip assistant", "click","show adaptive card - your flights")
    /**
     * The caller supplies the action, and the label keeps its default. ShowAirportWifi,
     * ShowAddHint, ShowTripsList, ShowRatingForm and ShowLorvaTo follow the same pattern.
     */
    class ShowChangedFlight(action: String): TrackingEvent("show adaptive card - changed flight", "trip assistant", action)
    class ShowAirportWifi(action: String): TrackingEvent("show airportr - airport wifi", "trip assistant", action)
    data object ShowWalletAffiliate: TrackingEvent("show wallet affiliate", "trip assistant", "click","show adaptive card - wallet affiliate")
    class ShowAddHint(action: String): TrackingEvent("show adaptive card - add hint", "trip assistant", action)
    data object ClickGoToEmailScreenAddHint: TrackingEvent("click adaptive card - add hint", "add trip", "click", "navigate to email screen")
    class ShowTripsList(action: String): TrackingEvent("show adaptive card - trips list - empty state", "trip assistant", action)
    data object ShowAirportrWallet: TrackingEvent("show airportr wallet", "trip assistant", "click","show adaptive card - airportr wallet")
    data object ShowInboundFlightDataOverview: TrackingEvent("show adaptive card - inbound flight data overview", "trip assistant", "click","show adaptive card - inbound flight data overview")
    data object ShowDeletingFlight: TrackingEvent("show adaptive card - deleting flight", "trip assistant", "click","show adaptive card - deleting flight")
    class ShowRatingForm(action: String): TrackingEvent("show adaptive card - rating form", "trip assistant", action)
    data object ShowRatingSize: TrackingEvent("show adaptive card - rating size", "trip assistant", "click","show adaptive card - rating size")
    data object ShowTppBanner: TrackingEvent("show adaptive card - tpp banner", "trip assistant", "click","show adaptive card - tpp banner")
    class ShowLorvaTo(action: String): TrackingEvent("user opened trip assistant", "trip assistant", action)
    /**
     * metadata is passed by name, so the label keeps its emptyString() default and the value stays
     * null. The caller's map is the only place this event carries data.
     */
    class ShowTicketsAndBookingHeader(metadata: Map<String, String>): TrackingEvent("user opened tickets and booking section", "trip assistant", "click", metadata = metadata)
    /**
     * The category is "account", and the literal empty action and label leave the title as the
     * only description. ClickLoginButton and its siblings further down report login taps with a
     * filled label.
     */
    data object ClickLogin: TrackingEvent("click login", "account", "", "")
    data object MyBookingsHeaderClick: TrackingEvent("click my bookings header", "all flights", "click", "click my bookings header")

    /**
     * The search card events share the title prefix "user search card" and category "trip
     * assistant". Opening and closing use action "click", while the three result taps use "result
     * click" with the result type as the label.
     */
    data object SearchCard : TrackingEvent("user search card", "trip assistant", "click", "search")
    data object SearchCardClose : TrackingEvent("user search card close", "trip assistant", "click", "close")
    data object SearchCardFlights : TrackingEvent("user search card result flights", "trip assistant", "result click", "flight")
    data object SearchCardKnownFlights : TrackingEvent("user search card result known flights", "trip assistant", "result click", "known flight")
    data object SearchCardBaggage : TrackingEvent("user search card result baggage", "trip assistant", "result click", "baggage")

    /**
     * Many of the events from here on report under category "trip detail". The bottom sheet ones
     * put "bottom sheet" at the front of their label, so a label prefix filter picks them out.
     */
    data object ClickManageOnAdaptiveCard : TrackingEvent("click manage on adaptive card", "trip detail", "click", "manage item")
    data object ClickUpdateItem: TrackingEvent("click update item", "trip detail", "click", "update item")
    data object ClickLearnMorePersonalItems: TrackingEvent("click learn more personal items", "trip detail", "click", "learn more personal items")
    data object ClickSignupPromoBanner: TrackingEvent("click signup promo banner", "trip detail", "click", "signup promo banner")
    data object ClickOpenEmailTrip: TrackingEvent("click open email button", "trip detail", "click", "open email")
    data object ClickClap: TrackingEvent("click clap button", "trip detail", "click", "clap button")
    data object ClickContinue: TrackingEvent("click continue", "trip detail", "click", "bottom sheet continue")
    data object ClickGoBack: TrackingEvent("click go back", "trip detail", "click", "bottom sheet go back change airline")
    data object ClickGoToSystemSetting: TrackingEvent("click go to system setting", "trip detail", "click", "bottom sheet go to system setting")
    data object ClickNotNowPermission: TrackingEvent("click not now permission", "trip detail", "click", "bottom sheet not now permission")
    data object ClickGoToMorePermission: TrackingEvent("click go to more permission", "trip detail", "click", "bottom sheet go to more permission")
    data object ClickSelectFlight: TrackingEvent("click select flight", "trip detail", "click", "select flight")
    data object ClickInteractDelay: TrackingEvent("click ", "trip detail", "click", "delay")
    data object ClickInteractWaitingTime: TrackingEvent("click ", "trip detail", "click", "time to spare")
    /**
     * The caller's action is lowercased with Kotlin's locale-independent String.lowercase() before
     * it is stored. For example, "Share" becomes "share". The label keeps its emptyString()
     * default, so the action is the only data this event carries.
     */
    class ClickTripDetail(action: String): TrackingEvent("click trip detail", "trip detail", action = action.lowercase())
    data object ClickRemoveFlight: TrackingEvent("click remove flight", "trip detail", "click", "remove flight")
    data object ClickMyItem: TrackingEvent("click my item", "trip detail", "click", "my item")
    data object ClickInteractBoard: TrackingEvent("click ", "trip detail", "click", "board")
    data object OpenOfflineManual: TrackingEvent("open offline manual", "trip detail", "click", "open offline manual")
    data object ClickAddDigitalServiceCardToWallet: TrackingEvent("click add digital service card to wallet", "digital service card", "click", "click add digital service card to wallet")
    data object ClickViewInWallet: TrackingEvent("click view in wallet button", "digital service card", "click", "click view in wallet button")
    data object ClickUpdateBookingInAddActionSheet: TrackingEvent("click update booking in add action sheet", "trip detail", "click", "update booking in add action sheet")
    data object ClickGetBookingFromAddActionSheet: TrackingEvent("click get booking from add action sheet", "trip detail", "click", "get booking from add action sheet")
    data object ClickOpenManualFromAddActionSheet: TrackingEvent("click open manual from add action sheet", "trip detail", "click", "open manual from add action sheet")
    /**
     * Opening the scanner has its own category, "verification scanner", and action "open". The
     * happy-flow click below uses category "trip detail" instead.
     */
    data object OpenPassAutomateReader: TrackingEvent("open verification scanner", "verification scanner", "open", "verification scanner")
    data object ClickHappyFlowOpenPassAutomateReader: TrackingEvent("click happy flow open verification scanner", "trip detail", "click", "happy flow open verification scanner")
    /**
     * The parameter named action fills the label slot, because it is passed as label =. The action
     * itself stays the literal "click". A result "ok" gives label "ok".
     */
    class ClickHappyFlowPassAutomateVerificationResult(action: String): TrackingEvent("click happy flow verification scanner", "trip detail", "click", label = action)
    /**
     * The category is passed as the literal "", and title and label carry the same text.
     */
    data object ShowAntalisFeed: TrackingEvent("show antalis feed", "", "click", "show antalis feed")


    /**
     * Arguments are positional: title, category, action, label. Every event here keeps the
     * defaults, so value is null and metadata is empty.
     */
    data object ClickDigitalBaggageServices : TrackingEvent("click digital baggage services", "more menu", "click", "digital baggage services")

    data object ClickDoNotSellMyPersonalInfo : TrackingEvent("click do not sell my personal information", "more menu", "click", "do not sell my personal information")

    /**
     * ClickDorviVoDownload and ClickDorviVoTelbeLix share category and action. Their labels name
     * where the download button sat, the passenger selector or the offer box.
     */
    data object ClickDorviVoDownload : TrackingEvent("click dorviVo passenger selector download button", "trip assistant", "click", "dorviVo passenger selector download button")

    data object ClickDorviVoTelbeLix : TrackingEvent("click dorviVo offer box download button", "trip assistant", "click", "dorviVo offer box download button")

    data object ClickElectronicBagTag : TrackingEvent("click electronic bag tag", "more menu", "click", "electronic bag tag")

    /**
     * Notification labels add " | show trip assistant" after the notification's name. The title
     * stays the short "click … notification" form.
     */
    data object ClickEtdChangeNotification : TrackingEvent("click flight delay notification", "notification", "click", "flight delay notification | show trip assistant")

    data object ClickExcessBaggage : TrackingEvent("click excess baggage", "more menu", "click", "excess baggage")

    data object ClickExclusiveServices : TrackingEvent("click exclusive services", "more menu", "click", "exclusive services")

    /**
     * This event is filed under category "upcoming flights", not "more menu" like the neighbouring
     * entries, so it groups with the upcoming-flights views.
     */
    data object ClickExploreStatusForADay : TrackingEvent("click explore status for a day benefits", "upcoming flights", "click", "explore status for a day benefits")

    /**
     * Together with ClickPassengerRightsLink, ClickReport and ClickIrregGoToCheckIn, this link
     * reports under category "irregularities overview".
     */
    data object ClickFaqLink : TrackingEvent("click faq link", "irregularities overview", "click", "faq link")

    /**
     * These feedback-after-flight events pass no fourth argument, so their label is left empty.
     * Code that reads the label has to handle the empty string for them.
     */
    data object ClickFeedbackFenleRoAcceptEmptyButton : TrackingEvent("click feedback after flight accept empty form button", "feedback after flight", "click")
    data object ClickFeedbackFenleRoBackButton : TrackingEvent("click feedback after flight back button", "feedback after flight", "click")
    data object ClickFeedbackFenleRoConfirmationCloseButton : TrackingEvent("click feedback after flight confirmation close button", "feedback after flight", "click")

    /**
     * Unlike the three events above, the entry button has a label. Its label
     * "flight feedback entry button" differs in wording from its title.
     */
    data object ClickFeedbackFenleRoEntryButton : TrackingEvent("click feedback after flight entry button", "feedback after flight", "click", "flight feedback entry button")

    data object ClickFeedbackFenleRoNextButton : TrackingEvent("click feedback after flight next button", "feedback after flight", "click")
    data object ClickFeedbackFenleRoSendButton : TrackingEvent("click feedback after flight send button", "feedback after flight", "click")
    /**
     * This event shares its label "success close button" with ClickFeedbackSuccessCloseButton two
     * lines down. The category, "feedback after flight" or "feedback", tells the two close buttons
     * apart.
     */
    data object ClickFeedbackFenleRoSuccessCloseButton : TrackingEvent("click feedback after flight success close button", "feedback after flight", "click", "success close button")
    /**
     * ShowFeedbackSuccessContact uses the same action "show" and label "success contact". Only the
     * category and the "after flight" words in the title separate this event from it.
     */
    data object ShowFeedbackFenleRoSuccessContact : TrackingEvent("show feedback after flight success contact", "feedback after flight", "show", "success contact")
    data object ClickFeedbackSuccessCloseButton : TrackingEvent("click feedback success close button", "feedback", "click", "success close button")
    data object ClickFeedbackSuccessHelpButton : TrackingEvent("click feedback success help button", "feedback", "click", "success help button")
    data object ShowFeedbackSuccessContact : TrackingEvent("show feedback success contact", "feedback", "show", "success contact")

    /**
     * This event and ClickHelpChatbot, ClickHelpContact, ClickHelpFeedback and
     * HelpCenterEntryClick all report under category "feedback and help".
     */
    data object ClickFeedbackAndHelpButton : TrackingEvent("click feedback and help button", "feedback and help", "click", "feedback and help button")

    data object ClickFlightCancellationNotification : TrackingEvent("click flight cancellation notification", "notification", "click", "flight cancellation notification | show trip assistant")

    /**
     * ClickFlightDetailsButtonOnUpcomingFlightsCertificates uses the same title, "click flight
     * details button". The categories ("trip assistant" or "upcoming flight certificates") and the
     * labels ("flight details button" or "flight details") separate the two.
     */
    data object ClickFlightDetails : TrackingEvent("click flight details button", "trip assistant", "click", "flight details button")

    /**
     * This shares its title and label with ClickFlightStatusRotationsButton. Only the category
     * ("flight details" vs "flight status") tells the two apart.
     */
    data object ClickFlightDetailsRotationsButton : TrackingEvent("click flight rotations button", "flight details", "click", "flight rotations")

    data object ClickFlightIrregularities : TrackingEvent("click flight irregularities", "more menu", "click", "flight irregularities")

    data object ClickFlightNextInfoNotification : TrackingEvent("click flight next info notification", "notification", "click", "flight next info notification | show trip assistant")

    data object ClickFlightReinstatementNotification : TrackingEvent("click flight reinstatement notification", "notification", "click", "flight reinstatement notification | show trip assistant")

    data object ClickFlightStatus : TrackingEvent("click flight status", "more menu", "click", "flight status")

    data object ClickFlightStatusRotationsButton : TrackingEvent("click flight rotations button", "flight status", "click", "flight rotations")

    data object ClickFlightStatusShortcut : TrackingEvent("click flight status shortcut", "shortcut", "click", "flight status shortcut")

    data object ClickCheckInOpenNotification : TrackingEvent("click check-in open notification", "notification", "click", "check-in open notification | show trip assistant")

    /** The connection-info notification with the connection's status ("achievable", "at risk", "unachievable"). */
    data class ClickConnectionInfoNotification(val status: String) : TrackingEvent("click connection info notification", "notification", "click", "connection info notification $status | show trip assistant")

    data object ClickDelayRemovedNotification : TrackingEvent("click delay removed notification", "notification", "click", "delay removed notification | show trip assistant")

    data object ClickGateChangeNotification : TrackingEvent("click gate change notification", "notification", "click", "gate change notification | show trip assistant")

    data object ClickGoToStarAllianceApp : TrackingEvent("click go to star alliance app", "star alliance biometrics", "click", "star alliance app")

    data object ClickHelpAndFeedback : TrackingEvent("click help and feedback", "more menu", "click", "help and feedback")

    /**
     * ClickRefundChatAssistant and ClickSearchForAlternatives reuse the title "click chat
     * assistant button" under "irregularities overview". This event is the one in "feedback and
     * help", with the plain label "chat assistant button".
     */
    data object ClickHelpChatbot : TrackingEvent("click chat assistant button", "feedback and help", "click", "chat assistant button")

    data object ClickHelpContact : TrackingEvent("click contact button", "feedback and help", "click", "contact button")

    data object ClickHelpFeedback : TrackingEvent("click feedback button", "feedback and help", "click", "feedback button")

    data object ClickHotelAndTransfer : TrackingEvent("click hotel & transfer", "more menu", "click", "hotel & transfer")

    data object ClickImmigrationRegulations : TrackingEvent("click immigration regulations", "more menu", "click", "immigration regulation")

    /**
     * ClickImprintPage, near the top, reports an imprint tap under "trip assistant" with title
     * "click imprint page". This event is the more menu entry, with shorter title and label.
     */
    data object ClickImprint : TrackingEvent("click imprint", "more menu", "click", "imprint")

    /**
     * The title "click check-in" does not name the screen. Category "irregularities overview"
     * and label "go to check-in button" identify the source.
     */
    data object ClickIrregGoToCheckIn : TrackingEvent("click check-in", "irregularities overview", "click", "go to check-in button")

    data object ClickLanguageSystemSettingsButton : TrackingEvent("click language system settings button", "region and language", "click", "view language system settings")

    /**
     * Three login events share the title "click login button". Category separates them, and this
     * one's label is "login" while the other two use "login button".
     */
    data object ClickLoginButton : TrackingEvent("click login button", "all flights", "click", "login")

    data object ClickLoginButtonOnPastFlights : TrackingEvent("click login button", "past flights", "click", "login button")

    /**
     * Same title and label as ClickLoginButtonOnPastFlights. Only category "login entry"
     * separates them.
     */
    data object ClickLoginButtonOnProfile : TrackingEvent("click login button", "login entry", "click", "login button")




    /**
     * Named arguments bind by name, so their order does not matter here. Each of the
     * named-argument events that follow fills all four strings and leaves value null and metadata
     * empty.
     */
    data object ClickLoginButtonOnTravelIDBanner : TrackingEvent(
        title = "click login id teaser",
        category = "all flights",
        action = "click",
        label = "travel id teaser"
    )

    /**
     * The enforced and loop variants of the login and register onboarding steps differ in the
     * title suffix (" - enforced" or " - loop") and in the label. Category "onboarding" and action
     * "click" are common to all of them.
     */
    data object ClickLoginOnboardingCancelEnforced : TrackingEvent(
        title = "login onboarding cancel - enforced",
        category = "onboarding",
        action = "click",
        label = "cancel login enforced"
    )

    data object ClickLoginOnboardingCancelInfinityLoop : TrackingEvent(
        title = "login onboarding cancel - loop",
        category = "onboarding",
        action = "click",
        label = "cancel login infinity login"
    )

    /**
     * The OneID login page was left without signing in where login may be skipped; the
     * SignedIn variants when a profile was already signed in, the Alternate ones under the
     * alternative OneID event set.
     */
    data object LoginSkipped : TrackingEvent("login skipped", "login", "click", "skip login")
    /**
     * AlternateLoginSkippedSignedIn sends the same label, "skip login signed in". In the same way,
     * AlternateLoginSkipped and LoginSkipped share "skip login", so only the title separates the
     * alternate set from the plain one.
     */
    data object LoginSkippedSignedIn : TrackingEvent("login skipped - signed in", "login", "click", "skip login signed in")
    data object AlternateLoginSkipped : TrackingEvent("login skipped - alternate", "login", "click", "skip login")
    data object AlternateLoginSkippedSignedIn : TrackingEvent("login skipped - alternate - signed in", "login", "click", "skip login signed in")

    /**
     * ClickLogoutCancel and ClickLogoutConfirm share category "profile logout". ClickLogoutButton
     * further down reports the first tap under category "profile" instead.
     */
    data object ClickLogoutCancel : TrackingEvent(
        title = "click logout cancel button",
        category = "profile logout",
        action = "click",
        label = "logout cancel button"
    )

    data object ClickLogoutConfirm : TrackingEvent(
        title = "click logout confirm button",
        category = "profile logout",
        action = "click",
        label = "logout confirm button"
    )

    data object ClickLoungeButtonOnLoungeList : TrackingEvent(
        title = "click ground prem services lounge item",
        category = "ground prem services",
        action = "click",
        label = "ground prem services lounge item"
    )

    data object ClickLounges : TrackingEvent(
        title = "click lounges",
        category = "more menu",
        action = "click",
        label = "lounges"
    )

    /**
     * The value and label are identical to ClickManageMyBookingOnLorvaTo, so only the
     * category tells the two apart.
     */
    data object ClickManageMyBookingOnFlightDetails : TrackingEvent(
        title = "click manage my booking button",
        category = "flight details",
        action = "click",
        label = "manage my booking"
    )

    data object ClickManageMyBookingOnLorvaTo : TrackingEvent(
        title = "click manage my booking button",
        category = "trip assistant",
        action = "click",
        label = "manage my booking"
    )

    data object ClickMbpInfoNotification : TrackingEvent(
        title = "click mbp info notification",
        category = "notification",
        action = "click",
        label = "mbp info notification | show trip assistant"
    )

    /**
     * The standby variant adds "stdby" to both title and label. Both keep the " | show trip
     * assistant" suffix, so splitting the label on " | " gives the same second part for the two.
     */
    data object ClickMbpInfoStdbyNotification : TrackingEvent(
        title = "click mbp info stdby notification",
        category = "notification",
        action = "click",
        label = "mbp info stdby notification | show trip assistant"
    )

    /**
     * ClickNotificationPermissionDialogCancel and ClickNotificationPermissionDialogSettings send
     * the same label, "notification permission dialog". The button pressed is named only in the
     * title.
     */
    data object ClickNotificationPermissionDialogCancel : TrackingEvent(
        title = "click cancel in notification permission dialog",
        category = "notification",
        action = "click",
        label = "notification permission dialog"
    )

    data object ClickNotificationPermissionDialogSettings : TrackingEvent(
        title = "click settings in notification permission dialog",
        category = "notification",
        action = "click",
        label = "notification permission dialog"
    )

    /**
     * MessageCenterOfferUrlNotificationClick covers the offer notification that has a URL. Its
     * label ends in " | show message center", while this one ends in " | show trip assistant".
     */
    data object ClickOfferNoUrlNotification : TrackingEvent(
        title = "click offer no url notification",
        category = "notification",
        action = "click",
        label = "offer no url notification | show trip assistant"
    )

    data object ClickOnBoard : TrackingEvent(
        title = "click on board",
        category = "more menu",
        action = "click",
        label = "on board"
    )

    /**
     * As a data class, this event takes equals, hashCode and toString from currency and amount,
     * even though both are private. For example, ("EUR", "20") gives label "EUR 20 voucher |
     * home". The category string is the same, trailing space included, as in the other three
     * onboard delights voucher events.
     */
    data class ClickOnVoucherMoreDetailsOnHomeScreen(
        private val currency: String,
        private val amount: String
    ) : TrackingEvent(
        title = "onboard delights voucher click",
        category = "onboard delights voucher ",
        action = "click",
        label = "$currency $amount voucher | home"
    )

    /**
     * This event is built like the home-screen voucher class above, but the label ends in " | trip
     * assistant". For example, ("EUR", "20") gives "EUR 20 voucher | trip assistant".
     */
    data class ClickOnVoucherMoreDetailsOnLorvaTo(
        private val currency: String,
        private val amount: String
    ) : TrackingEvent(
        title = "onboard delights voucher click",
        category = "onboard delights voucher ",
        action = "click",
        label = "$currency $amount voucher | trip assistant"
    )

    data object ClickCalteVioNotification : TrackingEvent(
        title = "click onboard menu cont notification",
        category = "notification",
        action = "click",
        label = "onboard menu cont notification | show menu"
    ) {
        // This mutates the shared singleton, so the new label stays in place for every later use
        // of ClickCalteVioNotification in the process. Calling it again with another flavor
        // overwrites the label, and nothing restores the plain label. For example, flavor "veg"
        // gives "onboard menu cont notification | menuFlavor:veg | show menu".
        fun withMenuFlavor(flavor: String): ClickCalteVioNotification {
            label = "onboard menu cont notification | menuFlavor:$flavor | show menu"
            // Returning the object itself, typed as ClickCalteVioNotification, lets a caller write
            // ClickCalteVioNotification.withMenuFlavor(f) and hand the result straight to a
            // sender.
            return this
        }
    }

    /**
     * ClickOnboardingWelcomeText sends the same category and label, "next button". The title
     * separates the carousel's next button from the welcome screen's.
     */
    data object ClickOnboardingCarouselNext : TrackingEvent(
        title = "click next onboarding carousel",
        category = "onboarding",
        action = "click",
        label = "next button"
    )

    data object ClickOnboardingCarouselSkip : TrackingEvent(
        title = "click skip onboarding carousel",
        category = "onboarding",
        action = "click",
        label = "skip button"
    )

    data object ClickOnboardingGoToProfileLoginEnforced : TrackingEvent(
        title = "login onboarding go to profile - enforced",
        category = "onboarding",
        action = "click",
        label = "login button enforced"
    )

    data object ClickOnboardingGoToProfileLoginInfinityLoop : TrackingEvent(
        title = "login onboarding go to profile - loop",
        category = "onboarding",
        action = "click",
        label = "login button infinity loop"
    )

    data object ClickOnboardingGoToProfileRegisterEnforced : TrackingEvent(
        title = "register onboarding go to profile - enforced",
        category = "onboarding",
        action = "click",
        label = "register button enforced"
    )

    data object ClickOnboardingGoToProfileRegisterInfinityLoop : TrackingEvent(
        title = "register onboarding go to profile - loop",
        category = "onboarding",
        action = "click",
        label = "register button infinity loop"
    )

    data object ClickOnboardingWelcomeText : TrackingEvent(
        title = "click next onboarding welcome screen",
        category = "onboarding",
        action = "click",
        label = "next button"
    )

    data object ClickPassengerReceipts : TrackingEvent(
        title = "click passenger receipts",
        category = "more menu",
        action = "click",
        label = "passenger receipts"
    )

    data object ClickPassengerRights : TrackingEvent(
        title = "click passenger rights",
        category = "more menu",
        action = "click",
        label = "passenger rights"
    )

    data object ClickPassengerRightsLink : TrackingEvent(
        title = "click passenger rights link",
        category = "irregularities overview",
        action = "click",
        label = "passenger rights link"
    )

    data object ClickPaxWaitListedNotification : TrackingEvent(
        title = "click pax wait listed notification",
        category = "notification",
        action = "click",
        label = "pax wait listed notification | show trip assistant"
    )

    /**
     * label = emptyString() is passed explicitly by name. It gives the same starting label that
     * leaving the argument out would give, so until withLabel runs the label is that default.
     */
    data object ClickSolleDorServicesAirportItemOnOverviewScreen : TrackingEvent(
        title = "click honfcl prem services airport item",
        category = "honfcl prem services",
        action = "click",
        label = emptyString()
    ) {
        // The label is empty until this is called. Because the object is a singleton, the label set
        // here persists for later sends until the next call. For example, "x" gives "honfcl prem
        // services airport item x".
        fun withLabel(labelToApply: String) = this@ClickSolleDorServicesAirportItemOnOverviewScreen.apply { label = "honfcl prem services airport item $labelToApply" }
    }

    /**
     * ShowSolleDorServicesButtonOnLorvaTo, further down, reports the same teaser being displayed.
     * Its builder adds the identical " | hon:… | firstClass:…" suffix after the word "display", so
     * show and click labels line up field for field.
     */
    data object ClickSolleDorServicesButtonOnLorvaTo : TrackingEvent(
        title = "click honfcl prem services text teaser",
        category = "trip assistant",
        action = "click",
        label = emptyString()
    ) {
        /**
         * The label is empty until this runs, and then it is kept on the singleton for later sends.
         * For example, isHON = true and isFirstClass = false give "honfcl prem services text
         * teaser | hon:true | firstClass:false".
         */
        fun withHonAndFirstClass(isHON: Boolean, isFirstClass: Boolean) = this@ClickSolleDorServicesButtonOnLorvaTo.apply {
            label = "honfcl prem services text teaser | hon:$isHON | firstClass:$isFirstClass"
        }
    }

    /**
     * This event starts with the emptyString() label like the airport item event above, and its
     * withLabel follows the same pattern with a different fixed prefix.
     */
    data object ClickSolleDorServicesLoungeButton : TrackingEvent(
        title = "click honfcl prem services lounge button",
        category = "honfcl prem services",
        action = "click",
        label = emptyString()
    ) {
        /**
         * apply runs the assignment on the singleton and returns it. For example, "a" gives
         * "honfcl prem services lounge button a", and the text stays in place for every later send
         * until withLabel is called again.
         */
        fun withLabel(labelToApply: String) = this@ClickSolleDorServicesLoungeButton.apply { label = "honfcl prem services lounge button $labelToApply" }
    }

    data object ClickPets : TrackingEvent(
        title = "click pets",
        category = "more menu",
        action = "click",
        label = "pets"
    )

    /**
     * This is the one perfect moment ancillary notification declared here that has no ClickDownPma
     * counterpart. Its label leads to manage my booking, like the rest of that family.
     */
    data object ClickPmaAdvanceSeatReservationNotification : TrackingEvent(
        title = "click perfect moment ancillary advance seat reservation notification",
        category = "notification",
        action = "click",
        label = "perfect moment ancillary advance seat notification reservation | show manage my booking"
    )




    /**
     * "click close button" is also the title of ClickClose, ClickCloseButtonOnProfile and
     * ClickCloseButton further down. Category and label are the only fields that show which close
     * button was pressed.
     */
    data object ClickCloseOnRebookingNotification : TrackingEvent(
        "click close button", "flight irregularity info dialog", "click",
        "flight irregularity info dialog | click close"
    )

    /**
     * This event and ClickRebookingInfoNotification both concern the rebooking info notification.
     * The label suffix records the outcome, " | click close" or " | show irregularities overview".
     */
    data object ClickCloseRebookingNotification : TrackingEvent(
        "click close rebooking info notification", "notification", "click",
        "rebooking info notification | click close"
    )

    /**
     * MessageCenterLeftBehindNotificationClick uses the same title, "click delayed baggage
     * notification", and the same category. The label's last part, "show baggage receipt" or "show
     * message center", records where the tap led.
     */
    data object ClickBravoLioNotification : TrackingEvent(
        "click delayed baggage notification", "notification", "click",
        "delayed baggage notification | show baggage receipt"
    )

    /**
     * Only three arguments are given, so the label stays at its emptyString() default. Category
     * "flight status" places the copy action.
     */
    data object ClickCopyPnrAtFlightStatus : TrackingEvent("reservation number copy button", "flight status", "click")

    data object ClickSeatChangeNotification : TrackingEvent(
        "click seat change notification", "notification", "click",
        "seat change notification | show flight details"
    )

    /**
     * Each ClickDownPma event in this run has a ClickPma counterpart further down with the same
     * four strings. A receiver that sees only title, category, action and label cannot tell the
     * two types apart.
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
     * Only three arguments are passed, so the label keeps its emptyString() default.
     */
    data object ClickNewsButton : TrackingEvent("click news", "news", "click")

    /**
     * The title "home" and the action "home" go under category "sfs". The label stays at its
     * default. The other "sfs" events below use action "click".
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
     * The fifth argument is the value, "travellerType: " followed by awardBookingType. For
     * example, "infant" gives value "travellerType: infant". Equality and hashCode come from
     * awardBookingType alone, because it is the only constructor property.
     */
    data class ClickSearchBookingAward(val awardBookingType: String) : TrackingEvent(
        "click award flight search button", "booking", "click",
        "award flight search button booking search screen", "travellerType: $awardBookingType"
    )
    /**
     * This event shares category "booking" with the award search events.
     * ShowInfantErrorAwardBooking uses the same category with action "show" and a label about the
     * same infant booking error.
     */
    data object ClickSearchBookingAwardHelp : TrackingEvent(
        "click miles and more service center", "booking", "click",
        "award service center infant booking error link"
    )

    /**
     * This event and ClickEmptyPastFlightsEarnMiles send the title "click earn miles and more
     * button" with no label. Category "empty upcoming flights" or "empty past flights" is the only
     * difference.
     */
    data object ClickNoUpcomingFlightsEarnMiles : TrackingEvent("click earn miles and more button", "empty upcoming flights", "click")

    data object ClickEmptyPastFlightsEarnMiles : TrackingEvent("click earn miles and more button", "empty past flights", "click")

    /**
     * The four "sfs" events from here pass three arguments, so their labels stay at the default
     * and the title is the only description of the control.
     */
    data object ClickLoginWithIxviLiaOnSfs : TrackingEvent("click mam button", "sfs", "click")

    data object ClickLoginWithBookingNumberOnSfs : TrackingEvent("click booking login button", "sfs", "click")

    data object ClickLoginWithIxviLiaForFullFunctionalityOnSfs : TrackingEvent("click mam full functionality teaser", "sfs", "click")

    data object ClickEditMyProfile : TrackingEvent("click edit my profile", "sfs", "click")

    /**
     * The category is "navigation bar", which sets this register entry apart from the register
     * buttons on the profile and past flights screens, whose category is the screen.
     */
    data object ClickRegisterForIxviLia : TrackingEvent(
        "click register for ixvilia button navigation bar",
        "navigation bar",
        "click"
    )

    data object ClickLoginWithIxviLiaOnRegisterForIxviLia : TrackingEvent("click login with ixvilia button", "login", "click")

    /**
     * ClickRegisterButtonOnPastFlights further down has the same title, action and label. Category
     * "login entry" or "past flights" is the only difference, as with the two login button events.
     */
    data object ClickRegisterButtonOnProfile : TrackingEvent("click register button", "login entry", "click", "register button")

    data object ClickExistingIxviLiaAccount : TrackingEvent("LP click on link I have miles and more account", "login", "click")

    /**
     * ClickExistingIxviLiaAccount and this event are three-argument "LP" link events in category
     * "login" with no label. The title, which quotes the link text, is the only field that tells
     * them apart.
     */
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

    /**
     * The registration screen events here use the title prefixes "LR" and "LS" or the plain
     * "register for ixvilia" wording. None of them passes a label, so the title is the whole
     * description.
     */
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

    /**
     * ViewRecentFlightsOnLorvaToScreen and this event share category "past flights". The split
     * between viewing and tapping sits in the action and in the title.
     */
    data object ClickRecentFlights : TrackingEvent("click past flights trip", "past flights", "click")

    data object ClickRegisterButtonOnPastFlights : TrackingEvent("click register button", "past flights", "click", "register button")

    data object ClickDeleteFlightOnRecentFlightsOnLorvaTo : TrackingEvent(
        "click delete button", "past flights", "click",
        "delete button"
    )

    /**
     * The cancel and confirm choices of the delete-past-flight dialog send the same label, "delete
     * past flight notification dialog". The title's "click cancel" or "click accept" names the
     * choice.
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

    /**
     * The category is "upcoming flights time to think", which keeps provisional bookings apart
     * from ClickUpcomingFlights in "upcoming flights".
     */
    data object ClickProvisionalBooking : TrackingEvent("click time to think trip", "upcoming flights time to think", "click")

    /**
     * The view and click events for the "oal" category pass three arguments. Action "view" or
     * "click" and the title separate them, and the label stays at its default.
     */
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

    /**
     * As a data class, toString prints the class name and ixviLiaStatus, not the event's title or
     * label. Logging the object directly shows this form.
     */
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
     * The label interpolates the toString of bookingFlowType after "post check-in button: ".
     * Equality and hashCode come from bookingFlowType, because it is the only constructor
     * property.
     */
    data class ClickPostCheckInOnUpcomingFlightsCertificates(val bookingFlowType: BookingFlowType) : TrackingEvent(
        "click post check in button", "upcoming flight certificate screen", "click",
        "post check-in button: ${bookingFlowType}"
    )

    data object ClickServicesButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click services button", "upcoming flight certificate screen",
        "click", "services button"
    )

    /**
     * Only three arguments are passed, so there is no label. The category "buy a voucher" names
     * the target rather than the screen the button sat on.
     */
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

    /**
     * The cash upgrade screen events carry no label. The title and the category "cash upgrade" are
     * all a report receives.
     */
    data object ClickServicesUpgradeButtonOnSeldeZaScreen : TrackingEvent("click upgrade button", "cash upgrade", "click")

    data object ClickShowTermsOnSeldeZaButtonOnSeldeZaScreen : TrackingEvent("click show terms", "cash upgrade", "click")

    /**
     * ClickMyOldTicketsOnUpcomingFlightsCertificates, just below, sends the same category and
     * label. The action, "view" or "click", separates seeing the button from tapping it.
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
     * The report and track sub-buttons of baggage services have their own categories, "report
     * baggage" and "track baggage", and pass no label.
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

    data object ClickTravelInformationsButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click travel information button", "upcoming flight certificates",
        "click", "travel information"
    )

    /**
     * The travel information sub-buttons in this run share category "upcoming flight certificates"
     * and action "click". The label is a short name for the section, such as "postlanding
     * information" or "extra services".
     */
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
     * The six back button events from here share the title "click back button" and action "click",
     * and none has a label. The category, which names the screen being left, is the only field
     * that differs.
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

    /**
     * Cancel and download in the itinerary dialog share category "download itinerary dialog". The
     * label is just "cancel button" or "download button".
     */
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

    /**
     * ClickTransportationButtonOnFlightStatus uses the same title without a label, and
     * ClickTransportationButtonOnFlightDetails uses "click page transportation button". Only this
     * one adds the label "airport transport".
     */
    data object ClickTransportationButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click transportation button", "upcoming flight certificates",
        "click", "airport transport"
    )

    /**
     * The mobile assistant events follow the transportation ones: this one carries a label, while
     * the flight details and flight status variants pass three arguments. The flight details
     * variant also puts "page" in its title.
     */
    data object ClickMobileAssistantButtonOnUpcomingFlightsCertificates : TrackingEvent(
        "click mobile assistant button", "upcoming flight certificates",
        "click", "mobile assistant"
    )

    /**
     * The security waiting times button is reported with the same title, action and label from
     * four screens: here, flight details, flight status and trip assistant. The category alone
     * records which screen was used.
     */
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

    /**
     * The label is a fixed "pre check-in button". ClickPostCheckInOnUpcomingFlightsCertificates,
     * by contrast, appends its booking flow type.
     */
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
     * ClickDeleteRecentFlightCancelButtonOnRecentFlightsDetails sends the same title, action and
     * label, "click cancel", "click" and "cancel". Category "booking canceled by airline" or
     * "delete past flight dialog" is the only difference. The accept pair below follows the same
     * rule.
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
     * The cancel and accept events of the delete-future-flight dialog share the label "delete
     * future flight notification dialog". The title states the choice.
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
     * Viewing the alternative flights uses action "view", and picking one uses "click". Both are
     * filed under "irregularities overview" with no label.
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
     * ClickRefundChatAssistant and ClickSearchForAlternatives share title, category and action.
     * The label ends in "irregularity request refund" or "irregularity search for alternatives".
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
     * This event holds the same four strings as ViewIrregularityFlightOnUpcomingFlightDetailScreen
     * above. Only the Kotlin type tells them apart.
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

    /**
     * The title "click cancel" is shared with
     * ClickUpcomingFlightDetailsCancelDialogButtonOnUpcomingFlightsDetails. The category "delete
     * past flight dialog" is this event's distinguishing field.
     */
    data object ClickDeleteRecentFlightCancelButtonOnRecentFlightsDetails : TrackingEvent(
        "click cancel", "delete past flight dialog", "click", "cancel"
    )

    data object ViewPastFlightDetailsOnPastFlightsDetailsScreen : TrackingEvent("view external past flight", "external past flight", "view")

    /**
     * This event and ClickDownPmaLannetixTeaserNotification carry identical strings. The same
     * holds for each ClickPma and ClickDownPma event of the same name in the two runs.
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


    // My Booking End

    data object ClickMoreOnboardingLink : TrackingEvent(
        "click v1 icon register ixvilia onboarding",
        "onboarding",
        "card name v1 icon register ixvilia onboarding"
    )

    /**
     * The named category and attributes select the secondary constructor, so the title is
     * emptyString() and action and label take their defaults. Both values are non-null Strings, so
     * neither is dropped, and metadata holds two entries under the Param.SEPARATOR and
     * Param.URL_TEMPLATE keys. Equality comes from separator and urlTemplate.
     */
    data class LoadWebview(
        val separator: String,
        val urlTemplate: String,
    ) : TrackingEvent(
        category = "load_webview",
        attributes = mapOf(Param.SEPARATOR to separator, Param.URL_TEMPLATE to urlTemplate),
    )

    /**
     * A sealed class cannot be created directly. It can only be extended by subclasses declared in
     * the same package and module, and each of them inherits category "on_login" with empty
     * metadata. OnLoginFailed and OnEmailChanged follow the same pattern.
     */
    sealed class OnLogin : TrackingEvent(category = "on_login")
    sealed class OnLoginFailed : TrackingEvent(category = "on_login_failed")
    /**
     * With only a category named, the secondary constructor runs with its empty attributes
     * default. The event carries an emptyString() title and an empty metadata map, and the
     * category is its whole content.
     */
    data object MovedToBackground : TrackingEvent(category = "moved_to_background")
    data object MovedToForeground : TrackingEvent(category = "moved_to_foreground")

    /**
     * LogoutClick and OnLoggedIn are also built through the secondary constructor with no
     * attributes, so they report only a category.
     */
    data object LogoutClick : TrackingEvent(category = "logout_click")

    data object OnLoggedIn : TrackingEvent(category = "logged_in")

    /**
     * A null event is left out of metadata by the secondary constructor's filter. For example,
     * event = null with pageTitle "Home" and url "u" gives metadata with only the Param.PAGE_TITLE
     * and Param.PAGE_URL entries. pageTitle and url are non-null, so they are always present.
     */
    data class OpenWebView(val event: String? = null, val pageTitle: String, val url: String) : TrackingEvent(
        category = "open_webview",
        attributes = mapOf(
            Param.EVENT to event,
            Param.PAGE_TITLE to pageTitle,
            Param.PAGE_URL to url,
        ),
    )

    /**
     * StartApp has the same shape as LoadWebview, separator and urlTemplate placed under the same
     * two Param keys, but its category is "open_app".
     */
    data class StartApp(val separator: String, val urlTemplate: String) : TrackingEvent(
        category = "open_app",
        attributes = mapOf(Param.SEPARATOR to separator, Param.URL_TEMPLATE to urlTemplate),
    )

    data object LXmasEntryPoint : TrackingEvent(
        "click lxmas entry point",
        "all flights",
        "click",
        "lxmas entry point",
    )

    /**
     * The caller's title becomes the event title, while category "lxmas", action "click" and label
     * "portal" are fixed. LXmasEntryPoint above reports the entry tap under "all flights".
     */
    class LXmasPortalClick(title: String) : TrackingEvent(
        title,
        "lxmas",
        "click",
        "portal",
    )

    /**
     * This event shares title and category with
     * ViewRegisterForIxviLiaButtonOnUpcomingAndRecentFlights. It differs in action, "show" rather
     * than "view", and in its fixed label.
     */
    data object OnRegisterToIxviLiaTeaserShown : TrackingEvent
        ("view upgrade push upcoming flight", "upgrade push upcoming flight", "show", "earn miles for attractive awards")

    /**
     * This event shares title, category and action with
     * ClickRegisterForIxviLiaButtonOnUpcomingFlights. Only the label, "earn miles for attractive
     * awards", differs.
     */
    data object OnRegisterToIxviLiaTeaserClick : TrackingEvent
        ("click upgrade push upcoming flight", "upgrade push upcoming flight", "click", "earn miles for attractive awards")

    sealed class OnEmailChanged : TrackingEvent(category = "email_changed")
    /**
     * The four universal link events pair an app opening with the flow that follows, for check-in
     * and for manage my booking. The label ends in "link" or "click" for the first and in "flow
     * opened" for the second.
     */
    data object OpenAppByCheckInAppLink : TrackingEvent("universal link check in click", "universal link", "click", "check in link")
    data object OpenCheckInByAppLink : TrackingEvent("universal link check in flow", "universal link", "click", "check in flow opened")
    data object OpenAppByManageMyBookingAppLink : TrackingEvent("universal link mmb click", "universal link", "click", "mmb")
    data object OpenManageMyBookingByAppLink : TrackingEvent("universal link mmb flow", "universal link", "click", "mmb flow opened")

    /**
     * status is kept as a property of the object, but the super call passes only the category.
     * Title and label therefore take their defaults, and status does not appear in metadata.
     */
    sealed class CheckInStatus(val status: String) : TrackingEvent(category = "check-in-status")

    /**
     * OpenUpcomingFlightsTab and OpenRecentFlightsTab share category "all flights". The label
     * names the tab, "open upcoming flights" or "open past flights".
     */
    data object OpenUpcomingFlightsTab : TrackingEvent("click open upcoming flights", "all flights", "click", "open upcoming flights")

    data object OpenRecentFlightsTab : TrackingEvent("click open past flights", "all flights", "click", "open past flights")

    /**
     * The caller's seconds string becomes the label verbatim. For example, "12" gives label "12".
     * Equality and hashCode come from seconds, because it is the data class's only property.
     */
    data class HelpCenterEligibilityDismiss(private val seconds: String) : TrackingEvent("dismiss eligibility", "self services guidance", "click", seconds)
    /**
     * Only three arguments are passed, so the label is the emptyString() default until withRating
     * writes it.
     */
    data object HelpCenterFeedback : TrackingEvent("click feedback submit button", "self services guidance", "click") {

        fun withRating(rating: Int): HelpCenterFeedback {
            // For example, rating 4 gives "help center feedback | rating:4". The value is not
            // checked, so 0 or a negative number is written into the label as given. The label
            // stays on the singleton until the next call.
            updateLabel("help center feedback | rating:$rating")
            return this
        }
    }

    data object HelpCenterError : TrackingEvent("help center error", "self services guidance", "error") {

        fun withError(error: String): HelpCenterError {
            // The caller's error text replaces the label verbatim, with no prefix. It stays on the
            // shared object, so an event sent after a later withError carries the newer text.
            updateLabel(error)
            return this
        }
    }

    /**
     * ClickReportBravoLioOnBaggageReceipt uses the same title. The category ("delayed baggage
     * report" or "baggage details") and the label's last words ("open external reporting page" or
     * "start process") separate opening the page from starting the report.
     */
    data object OpenWebViewReportBravoLio : TrackingEvent(
        "click delayed baggage report button",
        "delayed baggage report",
        "click",
        "delayed baggage report button open external reporting page",
    )


    /**
     * metadata gets two entries: the mapped-event key with a fixed prefix followed by
     * "::location_permission::" and the state, and the screen name under Param.SCREEN_NAME. For
     * example, state "granted" makes the mapped name end in "::location_permission::granted". This
     * is not a data class, so equality is by identity.
     */
    class LocationPermission(
        val state: String,
        val localizedScreenName: String,
    ) : TrackingEvent(
        category = "location_permission",
        attributes = mapOf(
            MAPPED_EVENT_ATTR_NAME to "tealiumCustomerEvent::location_permission::$state",
            Param.SCREEN_NAME to localizedScreenName,
        ),
    )

    /**
     * The caller passes the full mapped event name, which is stored under MAPPED_EVENT_ATTR_NAME
     * as given. LocationPermission, by contrast, builds its mapped name from the state.
     */
    class MapClick(
        val localizedScreenName: String,
        val mappedEventName: String,
    ) : TrackingEvent(
        category = "map_click",
        attributes = mapOf(
            MAPPED_EVENT_ATTR_NAME to mappedEventName,
            Param.SCREEN_NAME to localizedScreenName,
        ),
    )

    /**
     * The caller's event string is stored under Param.EVENT. It is non-null, so metadata always
     * holds exactly that one entry.
     */
    class Search(val event: String) : TrackingEvent(
        category = "search_action",
        attributes = mapOf(Param.EVENT to event),
    )

    /**
     * The attribute keys are literal strings, not Param constants, so metadata holds "callSource"
     * and "callResult". ProfileRefreshEvent below uses the same "callSource" key alone under
     * category "ProfileRefresh".
     */
    class ProfileRefreshCallEvent(
        val callSource: String,
        val callResult: String
    ) : TrackingEvent(
        category = "AccountInfoCall",
        attributes = mapOf(
            "callSource" to callSource,
            "callResult" to callResult
        )
    )

    class ProfileRefreshEvent(
        val callSource: String
    ) : TrackingEvent(
        category = "ProfileRefresh",
        attributes = mapOf(
            "callSource" to callSource
        )
    )

    /**
     * Each subtype passes its own customLabel, so the three decisions share title, category and
     * action and differ only in label. Being data objects, each prints its own name from toString.
     */
    sealed class ProfileHandoverDecision(customLabel: String) : TrackingEvent(
        "click call contact option",
        "self service guidance",
        "click",
        customLabel,
    ) {

        // The acceptance, rejection and close labels all end in "_hc_profile_handover". A prefix
        // check on "accept", "reject" or "close" picks out the decision.
        data object Acceptance : ProfileHandoverDecision("accept_hc_profile_handover")
        data object Rejection : ProfileHandoverDecision("reject_hc_profile_handover")
        data object Close : ProfileHandoverDecision("close_hc_profile_handover")
    }

    /**
     * A null status falls back to the label "serviceTopic". For example,
     * HelpCenterTopicListClick() and HelpCenterTopicListClick(null) both send "serviceTopic", and
     * they are also equal to each other as data class instances.
     */
    data class HelpCenterTopicListClick(private val status: String? = null) : TrackingEvent(
        "click topic in service guidance list",
        "self services guidance",
        "click",
        status ?: "serviceTopic",
    )

    /**
     * The two region banner events share category "self services guidance" and action "click". The
     * label says whether the change-region page was opened or the banner was collapsed.
     */
    data object HelpCenterRegionBannerEntryClick : TrackingEvent(
        "click change region button",
        "self services guidance",
        "click",
        "view change region page",
    )

    data object HelpCenterRegionBannerCollapseClick : TrackingEvent(
        "click region banner collapse button",
        "self services guidance",
        "click",
        "collapse region banner",
    )

    /**
     * HelpCenterEntryClick below uses the same title, "click help center button". Category
     * "navigation" and the label "open help center without pnr" mark this entry.
     */
    data object HelpCenterEntryWithoutPnrClick : TrackingEvent(
        "click help center button",
        "navigation",
        "click",
        "open help center without pnr",
    )

    data object HelpCenterEntryClick : TrackingEvent(
        "click help center button",
        "feedback and help",
        "click",
        "help center button",
    )

    /**
     * The indicator and no-indicator events share category and action. The title's "with" or
     * "without" and the matching label record whether the icon was showing its indicator when
     * tapped.
     */
    data object MessageCenterIconIndicatorClick : TrackingEvent(
        "click on MSC icon with indicator",
        "message center",
        "click",
        "click on message center icon with indicator",
    )

    data object MessageCenterIconNoIndicatorClick : TrackingEvent(
        "click on MSC icon without indicator",
        "message center",
        "click",
        "click on message center icon without indicator",
    )

    /**
     * The label puts messageType between "click on " and " message". For example, "offer" gives
     * "click on offer message". Equality comes from messageType.
     */
    data class MessageCenterClick(private val messageType: String) : TrackingEvent(
        "click on message",
        "message center",
        "click",
        "click on $messageType message",
    )

    data object MessageCenterLeftBehindNotificationClick : TrackingEvent(
        "click delayed baggage notification",
        "notification",
        "click",
        "delayed baggage notification | show message center",
    )

    /**
     * messageType appears in both title and label. For example, "offer" gives title "click on
     * offer dialog close button" and label "click on offer close dialog button".
     * MessageCenterDialogPrimaryButtonClicked below has title and label identical instead.
     */
    data class MessageCenterDialogCloseClicked(private val messageType: String) : TrackingEvent(
        "click on $messageType dialog close button",
        "message center",
        "click",
        "click on $messageType close dialog button",
    )

    data class MessageCenterDialogPrimaryButtonClicked(private val messageType: String) : TrackingEvent(
        "click on $messageType dialog primary button",
        "message center",
        "click",
        "click on $messageType dialog primary button",
    )

    data object MessageCenterOfferUrlNotificationClick : TrackingEvent(
        "click offer url notification",
        "notification",
        "click",
        "offer url notification | show message center",
    )

    data object CalteVioButtonClick : TrackingEvent(
        "click onboard menu button",
        "trip assistant",
        "click",
    ) {

        fun withMenuDetails(variant: String, flavor: String, phase: String): CalteVioButtonClick {
            // The three arguments are joined into the label. For example, ("a", "b", "c") gives
            // "onboard menu button a | menuFlavor:b | phase:c". Until this runs, the label is the
            // emptyString() default from the three-argument constructor.
            updateLabel("onboard menu button $variant | menuFlavor:$flavor | phase:$phase")
            return this
        }
    }

    data object CalteVioTelbeLixClick : TrackingEvent(
        "click onboard menu offer box",
        "trip assistant",
        "click",
    ) {

        fun withMenuOfferDetails(variant: String, flavor: String, phase: String): CalteVioTelbeLixClick {
            // This label reuses the menuFlavor and phase suffix of CalteVioButtonClick after a
            // longer offer-box prefix. For example, ("a", "b", "c") gives "onboard menu offer box
            // show menu button a | menuFlavor:b | phase:c".
            updateLabel(
                "onboard menu offer box show menu button $variant | menuFlavor:$flavor | phase:$phase"
            )
            return this
        }
    }




    data object ShowAirportrTelbeLix : TrackingEvent(
        "show airportr offer box",
        "trip assistant",
        "show",
        "display airportr offer box book now button",
    )

    /**
     * ShowCateringPreorderOnLorvaTo and ShowCateringPreselectOnLorvaTo have click counterparts
     * below. The click events add the hours to departure, while these show events keep a fixed
     * label.
     */
    data object ShowCateringPreorderOnLorvaTo : TrackingEvent(
        "show catering preorder offer box",
        "trip assistant",
        "show",
        "display catering preorder offer box preorder now button",
    )

    data object ShowCateringPreselectOnLorvaTo : TrackingEvent(
        "show catering preselect offer box",
        "trip assistant",
        "show",
        "display catering preselect offer box preselect now button",
    )

    /** The label names the hours left to the scheduled departure: "... | hoursToStd:5". */
    data object ClickCateringPreorderOnLorvaTo : TrackingEvent("click catering preorder offer box", "trip assistant", "click") {
        /**
         * apply returns the same singleton, so the result can be sent directly. The hour count is
         * interpolated as given, so 0 gives "hoursToStd:0" and -2 gives "hoursToStd:-2", and the
         * text stays until the next call.
         */
        fun withHoursToStd(hours: Int) = apply { label = "catering preorder offer box preorder now button | hoursToStd:$hours" }
    }

    /**
     * This object follows ClickCateringPreorderOnLorvaTo: it has three arguments, a label that is
     * the default until withHoursToStd runs, and then the preselect label with the hour count.
     */
    data object ClickCateringPreselectOnLorvaTo : TrackingEvent("click catering preselect offer box", "trip assistant", "click") {
        fun withHoursToStd(hours: Int) = apply { label = "catering preselect offer box preselect now button | hoursToStd:$hours" }
    }

    /**
     * The label stays empty until withPrimaryButton is called.
     */
    data object ShowTaltaRoInHome : TrackingEvent(
        "show flight widget",
        "flight widget",
        "show",
    ) {
        /**
         * For example, "book" gives "display flight widget home screen | primaryButton:book". The
         * label stays on the shared object for later sends.
         */
        fun withPrimaryButton(primaryButton: String): ShowTaltaRoInHome = apply {
            label = "display flight widget home screen | primaryButton:$primaryButton"
        }
    }

    data object ShowInfantErrorAwardBooking : TrackingEvent(
        "show award flight search infant booking error",
        "booking",
        "show",
        "award flight search infant booking error booking search screen",
    )

    data object ShowLiveNotification : TrackingEvent(
        "show flight info live activities",
        "live activities",
        "show",
        "display flight info live activities",
    )

    data object ShowCalteVioTelbeLix : TrackingEvent(
        "show onboard menu offer box",
        "trip assistant",
        "show",
    ) {
        fun withVariantAndFlavor(variant: String, flavor: String): ShowCalteVioTelbeLix = apply {
            // This is the one builder here that rewrites the title as well as the label. Both stay
            // changed on the singleton, so a later send without calling it again reports the last
            // variant's title.
            title = "show onboard menu offer box $variant"
            // For example, ("a", "b") gives title "show onboard menu offer box a" and label
            // "display onboard menu offer box show menu button a | menuFlavor:b".
            label = "display onboard menu offer box show menu button $variant | menuFlavor:$flavor"
        }
    }

    data object ShowOnboardingCarouselPage : TrackingEvent(
        "show onboarding carousel",
        "onboarding",
        "show",
        "display onboarding home",
    )

    data object ShowSolleDorServicesButtonOnLorvaTo : TrackingEvent(
        "show honfcl prem services text teaser",
        "trip assistant",
        "show",
    ) {
        fun withTravelClass(isHON: Boolean, isFirstClass: Boolean): ShowSolleDorServicesButtonOnLorvaTo =
            apply {
                // For example, isHON = true and isFirstClass = false give "display honfcl prem
                // services text teaser | hon:true | firstClass:false". The suffix matches the
                // click event's, field for field.
                label = "display honfcl prem services text teaser | hon:$isHON | firstClass:$isFirstClass"
            }
    }

    /**
     * ShowVoucherOnHomeScreen and ShowVoucherOnLorvaToScreen share title, category and action
     * "view". The label's last part, " | home" or " | trip assistant", names the screen, matching
     * the two voucher click events.
     */
    data object ShowVoucherOnHomeScreen : TrackingEvent(
        "onboard delights voucher view",
        "onboard delights voucher ",
        "view",
        "onboard delights voucher | home",
    )

    data object ShowVoucherOnLorvaToScreen : TrackingEvent(
        "onboard delights voucher view",
        "onboard delights voucher ",
        "view",
        "onboard delights voucher | trip assistant",
    )


    /**
     * StarRatingClickActive and StarRatingClickInactive share title, category and action. Their
     * fixed labels, "star rating submit: " and "star rating submit: 0", are the only difference,
     * and nothing in this class adds a rating to either.
     */
    data object StarRatingClickActive : TrackingEvent(
        title = "click star rating popup submit button",
        category = "star rating",
        action = "click",
        label = "star rating submit: ",
    )

    data object StarRatingClickInactive : TrackingEvent(
        title = "click star rating popup submit button",
        category = "star rating",
        action = "click",
        label = "star rating submit: 0",
    )

    data object StarRatingClose : TrackingEvent(
        title = "click star rating popup close button",
        category = "star rating",
        action = "click",
        label = "star rating close button",
    )

    /**
     * The three consent submit events put the choice in the action and leave the label at its
     * default. ChangeSelection near the top is built the same way under category "consent
     * manager".
     */
    data object SubmitAll : TrackingEvent(
        "consent manager submit all",
        "consent manager",
        "submit all",
    )

    data object SubmitNone : TrackingEvent(
        "consent manager submit none",
        "consent manager",
        "submit none",
    )

    data object SubmitSelection : TrackingEvent(
        "consent manager submit selection",
        "consent manager",
        "submit selection",
    )

    data object SuccessfullyLoggedIn : TrackingEvent(
        "click login success",
        "login success",
        "click",
        "logged in",
    )

    /**
     * The fifth argument is the value, "activation: " followed by isActive, so true gives value
     * "activation: true". The class is not a data class, so it writes its own equals, hashCode and
     * toString from isActive.
     */
    class ToggleAwardBooking(
        private val isActive: Boolean,
    ) : TrackingEvent(
        "click award flight search switch",
        "booking",
        "click",
        "award flight search switch booking search screen",
        "activation: $isActive",
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An instance of ToggleNotForMeAwardBooking is never equal to this one, even with the
            // same isActive, because the type check comes first.
            if (other !is ToggleAwardBooking) return false
            return isActive == other.isActive
        }

        override fun hashCode(): Int {
            // This delegates to Boolean.hashCode, which on the JVM is 1231 for true and 1237 for
            // false, so equal instances get equal hashes.
            return isActive.hashCode()
        }

        /**
         * toString shows only isActive, not the event's title, label or value.
         */
        override fun toString(): String = "ToggleAwardBooking(isActive=$isActive)"
    }

    /**
     * This class is built like ToggleAwardBooking, with its own title and label for the checkbox.
     * Its value is also "activation: " followed by isActive, and its equality is also based on
     * isActive.
     */
    class ToggleNotForMeAwardBooking(
        private val isActive: Boolean,
    ) : TrackingEvent(
        "click award flight search checkbox",
        "booking",
        "click",
        "award flight search checkbox booking search screen",
        "activation: $isActive",
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToggleNotForMeAwardBooking) return false
            return isActive == other.isActive
        }

        override fun hashCode(): Int {
            return isActive.hashCode()
        }

        override fun toString(): String = "ToggleNotForMeAwardBooking(isActive=$isActive)"
    }

    data object TrackLanneTixBadgeHomeScreen : TrackingEvent(
        "click lannetix badge home screen",
        "home",
        "click",
        "lannetix badge home screen",
    ) {
        fun withIntercontinental(isIKont: Boolean): TrackLanneTixBadgeHomeScreen = apply {
            // For example, true gives "click lannetix badge home screen | intercontinental:true".
            // This replaces the fixed label the object was built with, and that label does not
            // come back.
            label = "click lannetix badge home screen | intercontinental:$isIKont"
        }
    }

    data object TrackLanneTixBadgeLorvaTo : TrackingEvent(
        "click lannetix badge trip assistant",
        "trip assistant",
        "click",
        "lannetix badge trip assistant",
    ) {
        fun withIntercontinental(isIKont: Boolean): TrackLanneTixBadgeLorvaTo = apply {
            // The trip assistant badge uses the same intercontinental suffix as the home screen
            // badge. For example, false gives "click lannetix badge trip assistant |
            // intercontinental:false".
            label = "click lannetix badge trip assistant | intercontinental:$isIKont"
        }
    }

    /**
     * Six LanneTix button objects share the title "click lannetix button". They are told apart only by
     * category and by the label prefix "IFE" or "wifi", so keep those distinct when adding more.
     */
    data object TrackLanneTixButtonIfeFlightDetails : TrackingEvent(
        "click lannetix button",
        "flight details",
        "click",
    ) {
        /**
         * The label starts as null and is only filled by this call. For example, carrier "X" gives
         * "lannetix button IFE | carrier:X".
         */
        fun withCarrier(carrier: String): TrackLanneTixButtonIfeFlightDetails = apply {
            label = "lannetix button IFE | carrier:$carrier"
        }
    }

    /**
     * Only three arguments are passed, so until withCarrier runs the label is the emptyString()
     * default. The same holds for the other five lannetix button objects.
     */
    data object TrackLanneTixButtonIfeFlightStatus : TrackingEvent(
        "click lannetix button",
        "flight status",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonIfeFlightStatus = apply {
            // For example, "Y" gives "lannetix button IFE | carrier:Y". The category "flight
            // status" is all that separates this event from the IFE events on the flight details
            // and trip assistant screens.
            label = "lannetix button IFE | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonIfeLorvaTo : TrackingEvent(
        "click lannetix button",
        "trip assistant",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonIfeLorvaTo = apply {
            label = "lannetix button IFE | carrier:$carrier"
        }
    }

    /**
     * The wifi objects mirror the IFE ones on the same three screens. Their label prefix is
     * "lannetix button wifi", so carrier "Y" gives "lannetix button wifi | carrier:Y".
     */
    data object TrackLanneTixButtonWifiFlightDetails : TrackingEvent(
        "click lannetix button",
        "flight details",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonWifiFlightDetails = apply {
            label = "lannetix button wifi | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonWifiFlightStatus : TrackingEvent(
        "click lannetix button",
        "flight status",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonWifiFlightStatus = apply {
            label = "lannetix button wifi | carrier:$carrier"
        }
    }

    data object TrackLanneTixButtonWifiLorvaTo : TrackingEvent(
        "click lannetix button",
        "trip assistant",
        "click",
    ) {
        fun withCarrier(carrier: String): TrackLanneTixButtonWifiLorvaTo = apply {
            label = "lannetix button wifi | carrier:$carrier"
        }
    }


    /**
     * The label is built from both arguments at construction, for example "cancel lannetix entry
     * page | carrier:X | status:Y".
     */
    class TrackLanneTixEntryPageCancel(private val carrier: String, private val status: String) : TrackingEvent(
        "click cancel lannetix entry page",
        "lannetix",
        "click",
        "cancel lannetix entry page | carrier:$carrier | status:$status",
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TrackLanneTixEntryPageCancel) return false
            // carrier and status are compared in turn, and any difference makes the instances
            // unequal. The label is not compared, but it is built from these two fields, so equal
            // instances carry equal labels.
            if (carrier != other.carrier) return false
            if (status != other.status) return false
            return true
        }

        override fun hashCode(): Int {
            var result = carrier.hashCode()
            // The hash combines the two strings with a factor of 31. For example, carrier "a"
            // (hash 97) and status "b" (hash 98) give 31 × 97 + 98 = 3105.
            result = 31 * result + status.hashCode()
            return result
        }

        /**
         * toString shows the two fields, not the built label. For example, ("X", "Y") prints
         * "TrackLanneTixEntryPageCancel(carrier=X, status=Y)".
         */
        override fun toString(): String {
            return "TrackLanneTixEntryPageCancel(carrier=$carrier, status=$status)"
        }
    }

    /**
     * The permission and reconnect dialogs each report a button event and a cancel event under
     * category "lannetix". The label names the dialog and the choice.
     */
    data object TrackLanneTixPermissionsDialogButton : TrackingEvent(
        "click lannetix permissions dialog button",
        "lannetix",
        "click",
        "lannetix dialog permission setting button",
    )

    data object TrackLanneTixPermissionsDialogCancel : TrackingEvent(
        "click lannetix permissions dialog cancel button",
        "lannetix",
        "click",
        "lannetix dialog permission setting cancel",
    )

    data object TrackLanneTixReconnectDialogButton : TrackingEvent(
        "click lannetix reconnect dialog button",
        "lannetix",
        "click",
        "lannetix dialog manual connection device setting button",
    )

    data object TrackLanneTixReconnectDialogCancel : TrackingEvent(
        "click lannetix reconnect dialog cancel button",
        "lannetix",
        "click",
        "lannetix dialog manual connection setting cancel",
    )

    // ---- the events of lo.TrackingEvent that callers send through this class ----
    data object ClickWebCkiInviteNotification : TrackingEvent(
        title = "click web cki invite notification",
        category = "notification",
        action = "click",
        label = "web cki invite notification | show trip assistant",
    )

    /**
     * Every field is overridden and handed to the super constructor as well. Reads go through the
     * overriding properties, so updateLabel and direct writes change this class's own label. As a
     * data class, equality covers all six fields, value included, and metadata has no default and
     * must always be passed.
     */
    data class CustomTrackingEvent(
        override var title: String,
        override val category: String,
        override var action: String,
        override var label: String,
        override var value: String? = null,
        override var metadata: Map<String, String>
    ) : TrackingEvent(title, category, action, label, value, metadata)

    /**
     * NAVIGATION
     */

    data object ClickShare : TrackingEvent(
        title = "click share button",
        category = "navigation",
        action = "click",
        label = "share button",
    )

    data object ClickSwitchFlight : TrackingEvent(
        title = "click switch flight",
        category = "all flights",
        action = "click",
        label = "switch flight",
    )

    data object ClickTravelByTrain : TrackingEvent(
        title = "click travel by train button",
        category = "irregularities overview",
        action = "click",
        label = "travel by train button irregularity",
    )

    data object ClickJalleVoButtonOnLorvaTo : TrackingEvent(
        title = "click security waiting times button",
        category = "trip assistant",
        action = "click",
        label = "security waiting times",
    )

    /**
     * ClickUpdateNow and ClickUpdateNotNow also report under category "miscellaneous". This
     * event's label is simply "settings".
     */
    data object ClickProfileSettings : TrackingEvent(
        title = "click profile settings in account menu",
        category = "miscellaneous",
        action = "click",
        label = "settings",
    )

    /**
     * The banner name appears in both title and label. For example, "promo" gives title "click
     * action button promo" and label "promo action button". Equality comes from bannerName. The
     * collapse event below follows the same pattern.
     */
    data class FirestoreBannerActionClick(val bannerName: String) : TrackingEvent(
        title = "click action button $bannerName",
        category = "banner",
        action = "click",
        label = "$bannerName action button",
    )

    data class FirestoreBannerCollapseClick(val bannerName: String) : TrackingEvent(
        title = "click collapse button $bannerName",
        category = "banner",
        action = "click",
        label = "$bannerName collapse button",
    )

    /**
     * internal limits these events to the module that declares them, even though TrackingEvent
     * itself is public.
     */
    internal data object HelpAndFeedbackEntryBtnClick : TrackingEvent(
        title = "click help and feedback toolbar icon",
        category = "navigation",
        action = "click",
        label = "view help and feedback page",
    )

    internal data object HelpCenterAppFeedbackClick : TrackingEvent(
        title = "click app feedback banner",
        category = "self services guidance",
        action = "click",
        label = "open app feedback page",
    )

    /**
     * A null status falls back to the label "contactOption". Otherwise the status text is used
     * verbatim.
     */
    internal data class HelpCenterContactOptionsClick(val status: String? = null) : TrackingEvent(
        title = "click contact option",
        category = "self services guidance",
        action = "click",
        label = status ?: "contactOption",
    )

    /**
     * The continue and dismiss choices of the chatbot language dialog share the label "chatbot
     * language dialog". The title names the button.
     */
    internal data object HelpCenterChatbotLanguageDialogContinueClick : TrackingEvent(
        title = "click continue on chatbot language dialog",
        category = "self service guidance",
        action = "click",
        label = "chatbot language dialog",
    )

    internal data object HelpCenterChatbotLanguageDialogDismissClick : TrackingEvent(
        title = "click dismiss on chatbot language dialog",
        category = "self service guidance",
        action = "click",
        label = "chatbot language dialog",
    )

    data object ClickTravelClasses : TrackingEvent(
        title = "click travel classes",
        category = "more menu",
        action = "click",
        label = "travel classes",
    )

    data object ClickSportsBaggage : TrackingEvent(
        title = "click sports baggage",
        category = "more menu",
        action = "click",
        label = "sports baggage",
    )

    data object ClickTravelBriefing : TrackingEvent(
        title = "click travel briefing",
        category = "more menu",
        action = "click",
        label = "travel briefing",
    )

    data object ClickSpecialRequirements : TrackingEvent(
        title = "click special requirements",
        category = "more menu",
        action = "click",
        label = "special requirements",
    )

    data object ClickSpecialCare : TrackingEvent(
        title = "click special care",
        category = "more menu",
        action = "click",
        label = "special care",
    )

    data object ClickUpgrade : TrackingEvent(
        title = "click upgrade",
        category = "more menu",
        action = "click",
        label = "upgrade",
    )

    data object ClickUpdateNow : TrackingEvent(
        title = "click misc update now",
        category = "miscellaneous",
        action = "click",
        label = "update now",
    )

    data object ClickUpdateNotNow : TrackingEvent(
        title = "click misc not now",
        category = "miscellaneous",
        action = "click",
        label = "not now",
    )

    /**
     * The category "soft logout" sets this login button apart from the "all flights", "past
     * flights" and "login entry" login events. Its label is the single word "login".
     */
    data object ClickBrineNorLogin : TrackingEvent(
        title = "click soft logout login button",
        category = "soft logout",
        action = "click",
        label = "login",
    )

    data object ClickWhatsNew : TrackingEvent(
        title = "click whatsnew more menu",
        category = "more menu",
        action = "click",
        label = "whatsnew",
    )

    data object ClickStarBiometrics : TrackingEvent(
        title = "click star alliance biometrics",
        category = "more menu",
        action = "click",
        label = "star alliance biometrics",
    )

    // ---- events named by their senders (EventTracker, BannerTracker, TrackingAdapter) that no piece held; strings follow the pattern of their neighbours ----
    data object ClickCarryOnBaggage : TrackingEvent("click carry on baggage", "more menu", "click", "carry on baggage")
    /**
     * The more menu events in this run put the entry name in the label, with the title being
     * "click " followed by that name.
     */
    data object ClickCheckedBaggage : TrackingEvent("click checked baggage", "more menu", "click", "checked baggage")
    data object ClickCheckInInfo : TrackingEvent("click check-in info", "more menu", "click", "check-in info")
    data object ClickConditionsOfCarriage : TrackingEvent("click conditions of carriage", "more menu", "click", "conditions of carriage")
    data object ClickContact : TrackingEvent("click contact", "more menu", "click", "contact")
    data object ClickCurrentFlightInfo : TrackingEvent("click current flight info", "more menu", "click", "current flight info")
    data object ClickDeleteProfile : TrackingEvent("click delete profile", "more menu", "click", "delete profile")
    /**
     * This title, "click chat assistant", differs from ClickHelpChatbot's "click chat assistant
     * button", and the category here is "self services guidance".
     */
    data object ClickChatAssistant : TrackingEvent("click chat assistant", "self services guidance", "click", "chat assistant")
    data object ClickContactServiceCenterButton : TrackingEvent("click contact service center button", "self services guidance", "click", "contact service center button")
    /**
     * This event is one of four declared with title "click close button". Its category
     * "navigation" and label "close button" place it.
     */
    data object ClickClose : TrackingEvent("click close button", "navigation", "click", "close button")

    /**
     * Events that TrackingManagerImpl sends from its named tracking calls; each is named after the call.
     */
    data object ClickCloseButtonOnProfile : TrackingEvent("click close button", "profile", "click", "close button")
    /**
     * ClickCloseButtonOnProfile and this event send the same title, action and label. The
     * category, "profile" or "feedback and help ", is the only field that separates them.
     */
    data object ClickCloseButton : TrackingEvent("click close button", "feedback and help ", "click", "close button")
    /**
     * The country switcher choices put "follow" or "do not follow" in the label. The title spells
     * out the system settings choice.
     */
    data object ClickDalveTroUseSystemSettings : TrackingEvent("click country switcher follow system settings", "country switcher", "click", "follow")
    data object ClickDalveTroDoNotUseSystemSettings : TrackingEvent("click country switcher do not follow system settings", "country switcher", "click", "do not follow")
    data object ClickDigitalBaggageReceiptNotification : TrackingEvent("click digital baggage receipt notification", "notification", "click", "digital baggage receipt notification | show baggage details")
    /**
     * The label is written with an upper-case "CO2", while title and category use "co2". A
     * case-sensitive match has to use each spelling where it occurs.
     */
    data object ClickCo2OffsetUpcomingFlight : TrackingEvent("click co2 offset upcoming flight", "co2 offset upcoming flight", "click", "CO2 compensation for upcoming flight")
    data object ClickIxviLiaBarcode : TrackingEvent("click ixvilia barcode", "profile", "click", "ixvilia barcode")
    data object ClickInFlightSurfingNotification : TrackingEvent("click in flight surfing notification", "notification", "click", "in flight surfing notification")
    /**
     * The label "add booking" is the same as ClickAddBookingOnUpcomingFlights's title without
     * "click ", under category "upcoming flights".
     */
    data object ClickAddBookingOnUpcomingFlights : TrackingEvent("click add booking", "upcoming flights", "click", "add booking")
    /**
     * ClickLogoutButton reports under "profile", while the cancel and confirm events of the logout
     * dialog use "profile logout".
     */
    data object ClickLogoutButton : TrackingEvent("click logout button", "profile", "click", "logout button")
    data object ClickDeleteBooking : TrackingEvent("click delete booking", "trip assistant", "click", "delete booking")
    data object ClickRefreshBooking : TrackingEvent("click refresh booking", "trip assistant", "click", "refresh booking")
    data object ClickSettings : TrackingEvent("click settings", "more menu", "click", "settings")
    data object ClickAirportMaps : TrackingEvent("click airport maps", "more menu", "click", "airport maps")
    data object ClickMessageCenter : TrackingEvent("click message center", "more menu", "click", "message center")
    /**
     * Only three arguments are passed, so the label stays at its default. The same holds for the
     * onboarding and route events just below.
     */
    data object ClickChooseCountry : TrackingEvent("click choose country", "country chooser", "click")
    data object ClickNextButton : TrackingEvent("click next button", "onboarding", "click")
    /**
     * This event uses action "show" among onboarding events that otherwise use "click".
     */
    data object DisplayOnboardingPage : TrackingEvent("display onboarding page", "onboarding", "show")
    data object ClickSkipButton : TrackingEvent("click skip button", "onboarding", "click")
    /**
     * The route search, selection and change events share category "flight status" and action
     * "click" and have no label. The title is their only distinguishing field.
     */
    data object ClickRouteSearch : TrackingEvent("click route search", "flight status", "click")
    data object ClickRouteSelection : TrackingEvent("click route selection", "flight status", "click")
    data object ClickRouteChange : TrackingEvent("click route change", "flight status", "click")
    /**
     * This event sends the same title, action and label as ClickCheckIn. The category "boarding
     * pass", rather than "trip assistant", records where check-in was started.
     */
    data object ClickCheckInOnBoardingPass : TrackingEvent("click checkin button", "boarding pass", "click", "checkin button")
    data object ClickCheckOutOnLorvaTo : TrackingEvent("click checkin cta", "trip assistant", "click", "checkin cta change details")
    /**
     * In this run, down to WidgetRemoved, the label repeats the title and the action is a single
     * word. For example, AppResume is title "app resume", category "app", action "resume", label
     * "app resume".
     */
    data object AppResume : TrackingEvent("app resume", "app", "resume", "app resume")
    data object AppStart : TrackingEvent("app start", "app", "start", "app start")
    data object BaggageOpen : TrackingEvent("baggage open", "baggage", "open", "baggage open")
    data object BoardingPassAddToWallet : TrackingEvent("boarding pass add to wallet", "boarding pass", "add", "boarding pass add to wallet")
    data object BoardingPassOpen : TrackingEvent("boarding pass open", "boarding pass", "open", "boarding pass open")
    data object BoardingPassShare : TrackingEvent("boarding pass share", "boarding pass", "share", "boarding pass share")
    data object BookingComplete : TrackingEvent("booking complete", "booking", "complete", "booking complete")
    data object BookingClosed : TrackingEvent("booking closed", "booking", "close", "booking closed")
    data object BookingSearch : TrackingEvent("booking search", "booking", "search", "booking search")
    data object BookingStart : TrackingEvent("booking start", "booking", "start", "booking start")
    data object CameraPermissionDenied : TrackingEvent("camera permission denied", "camera permission", "deny", "camera permission denied")
    data object CameraPermissionGranted : TrackingEvent("camera permission granted", "camera permission", "grant", "camera permission granted")
    data object ChatOpen : TrackingEvent("chat open", "chat", "open", "chat open")
    data object CheckInCancel : TrackingEvent("check in cancel", "check in", "cancel", "check in cancel")
    data object CheckInComplete : TrackingEvent("check in complete", "check in", "complete", "check in complete")
    data object CheckInStart : TrackingEvent("check in start", "check in", "start", "check in start")
    data object ConsentAccepted : TrackingEvent("consent accepted", "consent", "accept", "consent accepted")
    data object ConsentDeclined : TrackingEvent("consent declined", "consent", "decline", "consent declined")
    data object ContactOpen : TrackingEvent("contact open", "contact", "open", "contact open")
    data object DarkModeDisabled : TrackingEvent("dark mode disabled", "dark mode", "disable", "dark mode disabled")
    data object DarkModeEnabled : TrackingEvent("dark mode enabled", "dark mode", "enable", "dark mode enabled")
    data object DeepLinkOpen : TrackingEvent("deep link open", "deep link", "open", "deep link open")
    data object DocumentScanFailure : TrackingEvent("document scan failure", "document scan", "failure", "document scan failure")
    data object DocumentScanStart : TrackingEvent("document scan start", "document scan", "start", "document scan start")
    data object DocumentScanSuccess : TrackingEvent("document scan success", "document scan", "success", "document scan success")
    data object EarlyAccessOpen : TrackingEvent("early access open", "early access", "open", "early access open")
    data object ErrorShown : TrackingEvent("error shown", "error", "show", "error shown")
    data object FaqOpen : TrackingEvent("faq open", "faq", "open", "faq open")
    data object FlightSearch : TrackingEvent("flight search", "flight", "search", "flight search")
    data object FlightStatusOpen : TrackingEvent("flight status open", "flight status", "open", "flight status open")
    data object FlightStatusSearch : TrackingEvent("flight status search", "flight status", "search", "flight status search")
    data object HelpOpen : TrackingEvent("help open", "help", "open", "help open")
    data object HomeScreenOpen : TrackingEvent("home screen open", "home screen", "open", "home screen open")
    data object InternalBetaOpen : TrackingEvent("internal beta open", "internal beta", "open", "internal beta open")
    data object LanguageChange : TrackingEvent("language change", "language", "change", "language change")
    data object LocationPermissionDenied : TrackingEvent("location permission denied", "location permission", "deny", "location permission denied")
    data object LocationPermissionGranted : TrackingEvent("location permission granted", "location permission", "grant", "location permission granted")
    data object LocationPermissionShown : TrackingEvent("location permission shown", "location permission", "show", "location permission shown")
    /**
     * All four strings are "login", so no field separates title from category or action in
     * reports. Logout below is built the same way with "logout".
     */
    data object Login : TrackingEvent("login", "login", "login", "login")
    data object Logout : TrackingEvent("logout", "logout", "logout", "logout")
    data object LoungeAccessShown : TrackingEvent("lounge access shown", "lounge access", "show", "lounge access shown")
    data object LoungeInfoOpen : TrackingEvent("lounge info open", "lounge info", "open", "lounge info open")
    data object MaintenanceShown : TrackingEvent("maintenance shown", "maintenance", "show", "maintenance shown")
    data object MealSelectionOpen : TrackingEvent("meal selection open", "meal selection", "open", "meal selection open")
    data object MilesBalanceOpen : TrackingEvent("miles balance open", "miles balance", "open", "miles balance open")
    data object MilesHistoryOpen : TrackingEvent("miles history open", "miles history", "open", "miles history open")
    data object NotificationsDisabled : TrackingEvent("notifications disabled", "notifications", "disable", "notifications disabled")
    data object NotificationsEnabled : TrackingEvent("notifications enabled", "notifications", "enable", "notifications enabled")
    data object OfferClick : TrackingEvent("offer click", "offer", "click", "offer click")
    data object OffersOpen : TrackingEvent("offers open", "offers", "open", "offers open")
    data object OfflineShown : TrackingEvent("offline shown", "offline", "show", "offline shown")
    data object OnboardingComplete : TrackingEvent("onboarding complete", "onboarding", "complete", "onboarding complete")
    data object OnboardingSkip : TrackingEvent("onboarding skip", "onboarding", "skip", "onboarding skip")
    data object OnboardingStart : TrackingEvent("onboarding start", "onboarding", "start", "onboarding start")
    data object PaymentFailure : TrackingEvent("payment failure", "payment", "failure", "payment failure")
    data object PaymentStart : TrackingEvent("payment start", "payment", "start", "payment start")
    data object PaymentSuccess : TrackingEvent("payment success", "payment", "success", "payment success")
    data object PrivacySettingsOpen : TrackingEvent("privacy settings open", "privacy settings", "open", "privacy settings open")
    data object ProfileOpen : TrackingEvent("profile open", "profile", "open", "profile open")
    data object PushPermissionDenied : TrackingEvent("push permission denied", "push permission", "deny", "push permission denied")
    data object PushPermissionGranted : TrackingEvent("push permission granted", "push permission", "grant", "push permission granted")
    data object PushPermissionShown : TrackingEvent("push permission shown", "push permission", "show", "push permission shown")
    data object RatingPromptAccepted : TrackingEvent("rating prompt accepted", "rating prompt", "accept", "rating prompt accepted")
    data object RatingPromptDeclined : TrackingEvent("rating prompt declined", "rating prompt", "decline", "rating prompt declined")
    data object RatingPromptShown : TrackingEvent("rating prompt shown", "rating prompt", "show", "rating prompt shown")
    data object RegistrationComplete : TrackingEvent("registration complete", "registration", "complete", "registration complete")
    data object RegistrationStart : TrackingEvent("registration start", "registration", "start", "registration start")
    data object RegulatoryDataOpen : TrackingEvent("regulatory data open", "regulatory data", "open", "regulatory data open")
    data object RegulatoryDataSaved : TrackingEvent("regulatory data saved", "regulatory data", "save", "regulatory data saved")
    data object SeatMapOpen : TrackingEvent("seat map open", "seat map", "open", "seat map open")
    data object SeatSelected : TrackingEvent("seat selected", "seat", "select", "seat selected")
    data object SessionEnd : TrackingEvent("session end", "session", "end", "session end")
    data object SettingsOpen : TrackingEvent("settings open", "settings", "open", "settings open")
    /**
     * The action is the word "event", where the other events in this run use a verb or state such
     * as "open" or "show".
     */
    data object ShareApp : TrackingEvent("share app", "share app", "event", "share app")
    data object ShortcutOpen : TrackingEvent("shortcut open", "shortcut", "open", "shortcut open")
    data object StatusCardOpen : TrackingEvent("status card open", "status card", "open", "status card open")
    data object TravelDocumentsOpen : TrackingEvent("travel documents open", "travel documents", "open", "travel documents open")
    data object TravelDocumentsSaved : TrackingEvent("travel documents saved", "travel documents", "save", "travel documents saved")
    data object TripAdded : TrackingEvent("trip added", "trip", "add", "trip added")
    data object TripDetailsOpen : TrackingEvent("trip details open", "trip details", "open", "trip details open")
    data object TripListOpen : TrackingEvent("trip list open", "trip list", "open", "trip list open")
    data object TripRemoved : TrackingEvent("trip removed", "trip", "remove", "trip removed")
    data object TutorialOpen : TrackingEvent("tutorial open", "tutorial", "open", "tutorial open")
    data object UpdatePromptShown : TrackingEvent("update prompt shown", "update prompt", "show", "update prompt shown")
    data object UpgradeOpen : TrackingEvent("upgrade open", "upgrade", "open", "upgrade open")
    data object WearableConnected : TrackingEvent("wearable connected", "wearable", "connect", "wearable connected")
    data object WearableDisconnected : TrackingEvent("wearable disconnected", "wearable", "disconnect", "wearable disconnected")
    data object WidgetAdded : TrackingEvent("widget added", "widget", "add", "widget added")
    data object WidgetRemoved : TrackingEvent("widget removed", "widget", "remove", "widget removed")
    /**
     * The label "add miles" is the title without "click ", under category "all flights". This
     * follows the click pattern rather than the repeated-title pattern of the run above.
     */
    data object ClickEvroRio : TrackingEvent("click add miles", "all flights", "click", "add miles")

    /**
     * An event built from another event type's fields (tracking.TrackingEvent of the feature screens).
     */
    class Named(title: String, category: String, action: String, label: String, metadata: Map<String, String>) :
        TrackingEvent(title, category, action, label, null, metadata)
}
