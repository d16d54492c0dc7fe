package app.tracking5

import app.booking.Hashes

/**
 * Analytics event with a title, category, action and label, an optional value and extra metadata.
 */
sealed class TrackingEvent(
    open var title: String,
    open val category: String,
    open var action: String = Hashes.emptyString(),
    open var label: String = Hashes.emptyString(),
    open val value: String? = null,
    open val metadata: Map<String, String> = emptyMap(),
){
    /**
     * Arguments bind by position as title, category, action, label, value, metadata, so one
     * missing or extra string shifts every later field. An omitted action or label takes
     * Hashes.emptyString(), an omitted value is null, and omitted metadata is an empty map. Events
     * without parameters are data objects: each is one shared instance whose toString is its name.
     * A write to its var title, action or label therefore stays visible to every later use of that
     * event.
     */
    data object ClickBoardingPassShortcut: TrackingEvent("click boarding pass shortcut", "shortcut", "click", "boarding pass shortcut")
    data object ClickBookFlightShortcut: TrackingEvent("click booking shortcut", "shortcut", "click", "booking shortcut")
    /**
     * This event and ClickBookingFastlaneOnJalleVo share title, action and label. The
     * category is the only field that names the screen.
     */
    data object ClickBookingFastlaneOnLorvaTo: TrackingEvent("click booking fastlane", "trip assistant", "click", "booking fastlane")
    data object ClickBookingFastlaneOnJalleVo: TrackingEvent("click booking fastlane", "security waiting times", "click", "booking fastlane")
    data object ClickBookingCancelConfirmation: TrackingEvent("click booking cancel confirmation", "booking", "click", "booking cancel confirmation")
    data object ClickBookNowButton: TrackingEvent("click book now button", "book now", "click", "book now button")
    data object ClickBookNowLongPress: TrackingEvent("click book now long press", "book now", "click", "book now long press")
    data object ClickBoardingPassRetry: TrackingEvent("click retry button", "boarding pass", "click", "retry button")
    data object ClickBoardingOpenNotification: TrackingEvent("click boarding open notification", "notification", "click", "boarding open notification | show boarding pass")
    /**
     * Only three arguments are given, so the label takes the Hashes.emptyString() default.
     */
    data object ChangeSelection: TrackingEvent("consent manager change selection", "consent manager", "change selection")
    data object ClickWalletOnboarding: TrackingEvent("click on flight wallet onboarding", "trip assistant", "click", "flight wallet onboarding")
    /**
     * Only title and category are given. Action and label come from the defaults, and value stays
     * null.
     */
    data object BoardingPassLoaded: TrackingEvent("boarding pass loaded", "boarding pass")
    /**
     * Same title, action and label as ClickAddToCalendarAllFlights. Only the category ("flight
     * details" versus "all flights") tells them apart.
     */
    data object ClickAddToCalendarFlightDetails: TrackingEvent("click add to calendar button", "flight details", "click", "add to calendar")
    data object ClickAddToCalendarAllFlights: TrackingEvent("click add to calendar button", "all flights", "click", "add to calendar")
    data object ClickGetPushNotificationsOnboarding: TrackingEvent("click get push notifications onboarding", "trip assistant", "click", "get push notifications onboarding")
    data object AppLinkError: TrackingEvent("universal link error", "universal link", "click", "universal link error")
    data object ClickAccessibilityStatement: TrackingEvent("click accessibility statement", "more menu", "click", "accessibility statement")
    data object ClickNoGoCards: TrackingEvent("click no go cards", "trip assistant", "click", "no go cards")
    data object ClickResurrectedNotification: TrackingEvent("click resurrected notification", "notification", "click", "resurrected notification | show trip assistant")
    data object ClickNoGoCard: TrackingEvent("click no go card", "trip assistant", "click", "no go card")
    data object ClickGateOpenWhatsAppNotification: TrackingEvent("click gate open whatsapp notification", "notification", "click", "whatsapp notification gate open")
    data object OpenScannerBarcodeTrackingTest: TrackingEvent("open scanner", "scanner barcode tracking", "click", "open scanner")
    data object OpenScannerBarcodeTrackingTestForMedia: TrackingEvent("open scanner", "scanner barcode tracking", "click", "open scanner | pick media")
    data object ClickLuggageTagsAll: TrackingEvent("click luggage tags all", "luggage tag", "click", "all luggage tags show")
    data object ClickLuggageTagsSingle: TrackingEvent("click luggage tags all", "luggage tag", "click", "single luggage tag show")
    data object ClickCheckInWarningNotification: TrackingEvent("click check-in warning notification", "notification", "click", "check-in warning notification | show trip assistant")
    data object ClickDEGAircraftDetailRetry: TrackingEvent("click historic aircraft details button retry", "aircraft details", "click", "retry")
    data object ClickDEGAircraftDetailError: TrackingEvent("click historic aircraft details button error", "aircraft details", "click", "error")
    /**
     * Events that carry a runtime value are plain classes, not data objects. Two instances built
     * from the same argument are not equal, and their toString shows no field values. The label is
     * built from the argument, so ticketId "T1" gives "T1 security waiting times".
     */
    class ClickJalleVo(ticketId: String) : TrackingEvent("click security waiting times", "trip assistant", "click", "$ticketId security waiting times")
    data object ClickFlightWallet: TrackingEvent("click flight wallet", "trip assistant", "click", "flight wallet")
    /**
     * An explicit value is passed here instead of the null default, so this event carries a
     * non-null value.
     */
    data object NotificationContentChangeTracking: TrackingEvent("notification content change tracking", "content push notification", "", "", "")
    /**
     * Action and label are passed as literals here, not taken from the Hashes.emptyString()
     * defaults. The same holds for the other events in this group that pass literals.
     */
    data object FetchDigitalPassportCard: TrackingEvent("fetched passenger card", "activation happy path", "", "")
    data object PassengerCardInitialized: TrackingEvent("passenger card initialized", "activation happy path", "", "")
    data object FlightCtnNotFound: TrackingEvent("error flight ctn not found", "activation error", "", "")
    /**
     * The label is prefixed with the argument, and value is set rather than left null. For
     * passengerCard "P9" the label is "P9 ticket expired".
     */
    class TicketExpiredError(passengerCard: String): TrackingEvent("error rich content expired error", "activation error", "error", "$passengerCard ticket expired", "")

    data object DataNotCollectedError: TrackingEvent("error data not collected yet error", "activation error", "", "")
    data object PassengerCardAddedToWallet: TrackingEvent("passenger card added to wallet", "activation happy path", "", "")
    data object OpenPassengerCardDpHomeScreen: TrackingEvent("open passenger card dp home screen", "passenger card experience", "", "")
    /**
     * Naming the label skips the action slot. The action therefore takes the Hashes.emptyString()
     * default while the label holds additionalInfo.
     */
    class OpenRoute(additionalInfo: String): TrackingEvent("open route", "passenger card experience", label = additionalInfo)
    data object ClickGoToLorvaToHappyPath: TrackingEvent("click go to trip assistant", "activation happy path", "", "")
    data object ClickProvideFeedbackButton: TrackingEvent("click provide feedback button", "passenger card experience", "", "")
    data object ClickDeletePassengerCard: TrackingEvent("click delete passenger card", "passenger card experience", "", "")
    data object ClickShareRouteDigitalPassportCard: TrackingEvent("click share route digital passport card", "passenger card experience", "", "")
    data object ClickEditRouteDigitalPassportCard: TrackingEvent("click edit route digital passport card", "passenger card experience", "", "")
    data object ClickPauseFreshnessButton: TrackingEvent("click pause freshness button", "passenger card experience", "", "")
    /**
     * The route name is sent as the label, and the action keeps its default. ClickPartnerRoutePage
     * and ClickStopSharingRouteButton follow the same pattern.
     */
    class ClickPartnerWebLink(routeName: String): TrackingEvent("click partner web link", "passenger card experience", label = routeName)
    class ClickPartnerRoutePage(routeName: String): TrackingEvent("click partner route page", "passenger card experience", label = routeName)
    /**
     * rating arrives as a string and is sent as the label exactly as given. No range or format is
     * checked here.
     */
    class ClickRateRouteButton(rating: String): TrackingEvent("click rate route button", "passenger card experience", label = rating)
    data object ClickGoogleReviewText0: TrackingEvent("click google review text 0", "passenger card experience", "", "")
    data object ClickTellUsMoreButton: TrackingEvent("click tell us more button", "passenger card experience", "", "")
    data object ClickNotNowButton: TrackingEvent("click not now button", "passenger card experience", "", "")
    class ClickStopSharingRouteButton(routeName: String): TrackingEvent("click stop sharing route button", "passenger card experience", label = routeName)

    data object ClickShowMoreRoutesButton: TrackingEvent("click show more routes button", "passenger card experience", "", "")
    data object PopUpImageHappned: TrackingEvent("pop house image (w/ lottie)", "activation happy path", "", "")
    /**
     * The argument fills the third position, which is action, not title. The event title stays
     * "click open notification button", the notification title is reported as the action, and
     * label and value are set to literals.
     */
    class ClickOpenNotification(title: String): TrackingEvent("click open notification button", "push notification", title, "", "")
    data object ClickShowSuggestedRoutesButton: TrackingEvent("click show suggested routes button", "passenger card experience", "", "")
    class OpenNewSession(additionalInfo: String): TrackingEvent("open new session", "passenger card experience", label = additionalInfo)
    data object ClickAirportrTelbeLix: TrackingEvent("click airportr offer box", "trip assistant", "click", "airportr offer box book now button")
    data object ClickAllServicesAtGlance: TrackingEvent("click all services at a glance", "more menu", "click", "all services at a glance")
    data object ClickAlternativeCheckIn: TrackingEvent("click alternative check-in button", "pnr retrieval", "click", "alternative check-in button")
    data object ClickAtTheAirport: TrackingEvent("click at the airport", "more menu", "click", "at the airport")

    class ClickFlightDetail(ticketId: String): TrackingEvent("click flight detail", "trip assistant", "click", "flight detail")
    /**
     * The caller's action takes the slot that fixed events fill with "click". The label keeps its
     * default. ClickTrackMyBagItDogSearch works the same way.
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
     * ClickCheckIn and ClickCheckInBeforeCheckInPhase share title, category and action. The label
     * suffix marks whether the click came before the check-in phase.
     */
    data object ClickCheckIn: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button")
    data object ClickCheckInBeforeCheckInPhase: TrackingEvent("click checkin button", "trip assistant", "click", "checkin button before checkin phase")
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
     * The four baggage button events share title, category and action. The label suffix (welcome,
     * past, landing, baggage drop) names the card that was clicked.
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
     * The wallet click events share the category "flight wallet" and the action "click". The label
     * names the tile that was tapped.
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
     * title is named in its own first position, so the positional arguments after it still bind to
     * category, action and label. The caller's map is passed on as metadata.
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
     * Only title, category and label are set. sort goes into the label, and the action is left at
     * its default.
     */
    class ClickMaxWalletDatenschutzUntermFlightDetailScreen(sort: String): TrackingEvent("click datenschutz untern", "flight details", label = sort)
    data object ClickReport: TrackingEvent("click report", "irregularities overview", "click", "report button")
    data object ClickMyFlightsEditFlight: TrackingEvent("click my flights edit flight", "flight details", "click", "edit flight")
    data object ClickEditFlight: TrackingEvent("click edit flight", "trip assistant", "click", "edit flight")
    class ClickEditFlightMenuItem(additionalInfo: String): TrackingEvent("click menu item edit flight", "booking", label = additionalInfo)
    /**
     * provider is reported twice, once as the action and once as the value, with a literal label
     * between them. For provider "X" the event has action "X" and value "X".
     */
    class ClickGoToSpecificBookingProvider(provider: String): TrackingEvent("click go to specific booking provider", "edit provider", provider, "", provider)
    /**
     * The action comes from the caller, so this one title can be reported with different actions.
     * The label stays at its default.
     */
    class ShowLoyaltyCard(action: String): TrackingEvent("show loyalty card", "trip ticket", action)
    data object ClickShowChatMessageBox: TrackingEvent("click show chat message box", "trip details error", "click", "show chat message box")
    data object ClickContactFormButton: TrackingEvent("click contact form button", "trip details error", "click", "click contact form button")
    data object ClickShowChatMessage: TrackingEvent("click open chat message button", "trip details error", "click", "show chat message")
    data object ClickLoadBookingData: TrackingEvent("click load booking data", "trip details error", "click", "load booking data")
    data object ClickWriteToUsButton: TrackingEvent("click write to us", "contact bar", "click", "write to us button")
    class ClickChangeFlightClass(action: String): TrackingEvent("click change flight class", "trip ticket", action)
    /**
     * The language string is sent as the label unchanged.
     */
    class ClickLanguage(language: String): TrackingEvent("click language", "trip assistant", label = language)
    /**
     * The phone number is sent as the label in whatever format the caller passes it.
     */
    class ClickCallButton(phoneNumber: String): TrackingEvent("click call button", "contact bar", label = phoneNumber)
    data object ClickInFlightServices: TrackingEvent("click in flight services", "trip ticket", "click", "trip ticket list opened")
    data object ClickMyBookingsFlightsListPlusButton: TrackingEvent("click my bookings flights list plus button", "add booking", "click", "flights list plus button")
    data object ClickMyFlightsHeaderBack: TrackingEvent("click my flights header back", "all flights", "click", "header back")
    data object ClickViewOnMap: TrackingEvent("click view on map", "all flights", "click", "view on map")
    data object ClickShowChatProviderForm: TrackingEvent("click show chat provider form", "trip ticket", "click", "show chat provider form")
    data object ClickDownloadBoardingPass: TrackingEvent("click download boarding pass", "all flights", "click", "download boarding pass PDF")
    /**
     * The action is a literal, and the label carries the description of the download.
     */
    data object DownloadBoardingPassIndividualDownloadStartEvent: TrackingEvent("boarding pass individual download start", "all flights", "","boarding pass (single pax) download PDF started")

    /**
     * identifierId becomes the label, and appId and env go into metadata under the keys "app_id"
     * and "env". For ("abc", "a1", "prod") the event has label "abc" and metadata {app_id=a1,
     * env=prod}.
     */
    class MailSignUpPassengerCardBundled(identifierId: String, appId: String, env: String): TrackingEvent("newsletter signup started", "passenger card bundled", "click", identifierId, metadata = mapOf("app_id" to appId, "env" to env))
    data object MailSignUpPassengerCard: TrackingEvent("click newsletter signup started", "passenger card experience", "", "", "")

    /**
     * The positional "click" sets the action and the label is named, so value and metadata keep
     * their defaults.
     */
    class ClickLocationScreenCell(additionalInfo: String): TrackingEvent("click location screen cell", "flight wallet", "click", label = additionalInfo)
    data object OpenTripAddFlightScreen: TrackingEvent("open trip add flight screen", "all flights", "click", "open trip add flight screen")
    data object OpenQrCodeScreen: TrackingEvent("open qr code screen", "qr_code_screen", "open", "open qr code screen start")
    data object ClickOpenQrCodeFromPassengerCardDpAddTrip: TrackingEvent("click open qr code from passenger card dp add trip", "qr code from passenger card dp", "click", "open qr code screen start from passenger card dp")
    data object ClickOpenQrCodeFromPassengerCardDpViewCurrentTrip: TrackingEvent("click open qr code from passenger card dp current trip", "qr code from passenger card dp", "click", "open qr code screen start from passenger card dp current trip")
    data object ClickDownloadDigitalBoardingPassCard: TrackingEvent("click add to wallet button", "trip assistant", "click", "add to wallet button click")
    data object ClickDownloadDigitalBoardingPassCardFromPassengerCardCurrentTrip: TrackingEvent("click add to wallet from passenger card dp current trip", "digital boarding pass", "click", "add to wallet button click from passenger card dp current trip")
    data object ClickDownloadDigitalBoardingPassCardFromPassengerCardAddTrip: TrackingEvent("click add to wallet from passenger card dp add trip", "digital boarding pass", "click", "add to wallet button click from passenger card dp add trip")
    data object DownloadDigitalPassportCardCompleted: TrackingEvent("downloaded passenger card completed", "activation happy path", "", "")
    data object ClickDownloadDigitalBoardingPassCardCompleted: TrackingEvent("downloaded boarding pass card", "activation happy path", "", "")
    data object DownloadDigitalPassportCardFromEntainWebsiteCompleted: TrackingEvent("downloaded passenger card", "activation happy path ct flight bundled", "", "")
    /**
     * The redirect events from here to ClickOpenFlightDetailsCardPassengerDp all use the action
     * "pasenger_card". Title and label are what tell them apart.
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
     * The partner id passed in becomes the label, so these events group by partner under a fixed
     * title and category.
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
     * additionalInfo becomes the label, and the action keeps its default. The category is shared
     * with ClickGoToSpecificBookingProvider.
     */
    class ClickMmb(additionalInfo: String): TrackingEvent("click mmb", "edit provider", label = additionalInfo)

    data object ClickCreateOwnTrip: TrackingEvent("click trip bundle - create own trip", "add trip", "click", "trip bundle - create own trip")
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
     * The action is fixed to "click", the label is left at its default, and the caller's map is
     * sent as metadata.
     */
    class ShowTicketsAndBookingHeader(metadata: Map<String, String>): TrackingEvent("user opened tickets and booking section", "trip assistant", "click", metadata = metadata)
    data object ClickLogin: TrackingEvent("click login", "account", "", "")
    data object MyBookingsHeaderClick: TrackingEvent("click my bookings header", "all flights", "click", "click my bookings header")

    /**
     * The search card events share the category "trip assistant". The result events use the action
     * "result click", and their label names the kind of result.
     */
    data object SearchCard : TrackingEvent("user search card", "trip assistant", "click", "search")
    data object SearchCardClose : TrackingEvent("user search card close", "trip assistant", "click", "close")
    data object SearchCardFlights : TrackingEvent("user search card result flights", "trip assistant", "result click", "flight")
    data object SearchCardKnownFlights : TrackingEvent("user search card result known flights", "trip assistant", "result click", "known flight")
    data object SearchCardBaggage : TrackingEvent("user search card result baggage", "trip assistant", "result click", "baggage")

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
    /**
     * ClickInteractDelay, ClickInteractWaitingTime and ClickInteractBoard share the title "click "
     * with its trailing space, as well as the category and action. Only the label tells them
     * apart.
     */
    data object ClickInteractDelay: TrackingEvent("click ", "trip detail", "click", "delay")
    data object ClickInteractWaitingTime: TrackingEvent("click ", "trip detail", "click", "time to spare")
    /**
     * The caller's action is lowercased before it is stored, so "Share" becomes "share". Kotlin's
     * lowercase() does not depend on the device locale, so the stored action is the same on every
     * device. The label keeps its default.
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
    data object OpenPassAutomateReader: TrackingEvent("open verification scanner", "verification scanner", "open", "verification scanner")
    data object ClickHappyFlowOpenPassAutomateReader: TrackingEvent("click happy flow open verification scanner", "trip detail", "click", "happy flow open verification scanner")
    class ClickHappyFlowPassAutomateVerificationResult(action: String): TrackingEvent("click happy flow verification scanner", "trip detail", "click", action = action)
    data object ShowAntalisFeed: TrackingEvent("show antalis feed", "", "click", "show antalis feed")
}
