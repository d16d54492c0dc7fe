/*
 * Declares the analytics calls the app makes: screens, clicks, errors, permission prompts and
 * flows such as booking, check-in and pnr transfer. It also has generic calls that take a
 * TrackingEvent or a ScreenRoute, with optional parameter maps. The event objects in this package
 * are TrackingEvent subtypes, so they can go to trackEvent, trackEventWithParameters or
 * trackEventForBound. Only boundParameters, boundTrackingParameters, getTrackingEvent and
 * getFeedbackSourceScreen return values.
 */
package app.tracking5

import tracking.BoundTrackingData

/**
 * Every member except the companion object is abstract, so an implementer must supply all of them.
 */
interface TrackingManager {
    fun trackAppStart()

    fun trackAppResume()

    fun trackLogin()

    /**
     * Takes a nullable BoundTrackingData; every other bound method shares this, except
     * trackBoundExtra.
     */
    fun trackBoundEvent(boundTrackingData: BoundTrackingData?)

    fun trackLogout()

    fun trackRegistrationStart()

    fun trackFlavorEvent(flavor: String?, boundTrackingData: BoundTrackingData?)

    fun trackRegistrationComplete()

    fun trackProfileOpen()

    fun trackSettingsOpen()

    fun trackNotificationsEnabled()

    fun trackNotificationsDisabled()

    /**
     * trackOperatingAirlineEvent, trackOperatingAirlineBound, trackAirlineBound and
     * trackOperatingAirlineChange all take a nullable airline and a nullable bound.
     */
    fun trackOperatingAirlineEvent(operatingAirline: String?, boundTrackingData: BoundTrackingData?)

    fun trackLanguageChange()

    fun trackPrivacySettingsOpen()

    /**
     * Despite its name the result is a ScreenRoute, and it is non-null, so an implementation must
     * produce one on every call.
     */
    fun getTrackingEvent(): ScreenRoute

    fun trackConsentAccepted()

    fun trackConsentDeclined()

    fun trackHomeScreenOpen()

    fun trackMessage(message: String?)

    fun trackBookingStart()

    fun trackBookingClosed()

    fun trackBookingSearch()

    /**
     * Accepts any TrackingEvent or null. The label setters in this package return their own
     * object, so calls chain: trackEvent(Rotations.setTrackingButtonVisible(true, "home")) hands
     * over a label ending "visible | rootEntry:home". Those objects are singletons, so the setter
     * must run right before this call, or the label left by an earlier call is what gets passed.
     */
    fun trackEvent(trackingEvent: TrackingEvent?)

    fun trackBookingComplete()

    fun trackFlightSearch()

    /**
     * Both ends are nullable; trackRouteChange and trackRouteSelect match this, while
     * trackRouteSearch demands non-null strings.
     */
    fun trackRoute(
            from: String?,
            to: String?
    )

    fun trackBoundSelection(boundTrackingData: BoundTrackingData?)

    fun trackFlightStatusSearch()

    fun trackFlightStatusOpen()

    fun trackObtaFen(boundTrackingData: BoundTrackingData?)

    fun trackBoundView(boundTrackingData: BoundTrackingData?)

    fun trackCheckInStart()

    fun trackEvroRio(boundTrackingData: BoundTrackingData?)

    fun trackCheckInComplete()

    /**
     * The screen, the map and each map value may be null, so a key that is present with a null
     * value must be handled.
     */
    fun trackScreenWithParameters(screen: ScreenRoute?, boundParameters: Map<String, String?>?)

    fun trackCheckInCancel()

    fun trackBoardingPassOpen()

    fun trackBoardingPassShare()

    fun trackBoardingPassAddToWallet()

    fun trackSeatMapOpen()

    fun trackSeatSelected()

    /**
     * Same nullable map shape as trackEventWithParameters.
     */
    fun trackFastLaneParameters(fastLaneParams: Map<String, String?>?)

    fun trackBaggageOpen()

    /**
     * Its map type matches the result of boundParameters, so that result can be passed straight
     * in.
     */
    fun trackEventWithParameters(trackingEvent: TrackingEvent?, boundParameters: Map<String, String?>?)

    fun trackBoundOffer(bound: BoundTrackingData?)

    fun trackMealSelectionOpen()

    fun trackUpgradeOpen()

    fun trackPaymentStart()

    fun trackPaymentSuccess()

    fun trackPaymentFailure()

    /**
     * Of the feedback label methods, only trackFeedbackSubmit and trackFeedbackAcceptEmpty require
     * non-null text.
     */
    fun trackFeedbackLabel(feedbackLabel: String?)

    fun trackFeedbackSubmit(feedbackLabel: String)

    fun trackTripListOpen()

    fun trackCountryCode(countryCode: String?)

    fun trackTripDetailsOpen()

    fun trackFeedbackSelect(feedbackLabel: String?)

    fun trackTripAdded()

    fun trackTripRemoved()

    /**
     * The pnr transfer events defined in this package are CancelClick, CloseClick and
     * TransferAllClick.
     */
    fun trackPnrTransferCancelClick()

    fun trackPnrTransferCloseClick()

    fun trackScreen(screen: ScreenRoute?)

    fun trackOperatingAirlineBound(operatingAirline: String?, boundTrackingData: BoundTrackingData?)

    fun trackPnrTransferAllClick()

    /**
     * Category airport maps in this package holds CloseClick2, RetryClick and ShowMap; the basic
     * box events use airport information instead.
     */
    fun trackAirportMapsCloseClick()

    fun trackAirportMapsRetryClick()

    fun trackAirportMapsShown()

    fun trackAirportMapsBasicBoxShown()

    fun trackAirportMapsBasicBoxClick()

    fun trackJalleVoShown()

    fun trackJalleVoClick()

    fun trackJalleVo()

    fun trackManageBooking()

    fun trackManageMyBooking()

    fun trackRotations()

    /**
     * trackPageName, trackPageView and trackPageOpen each take a nullable page name.
     */
    fun trackPageName(pageName: String?)

    /**
     * The trip assistant events in this package are the Show and Click objects for TalleNex and
     * LorvoZa.
     */
    fun trackAirportInformationTalleNexShown()

    fun trackAirportInformationTalleNexClick()

    fun trackAirportInformationLorvoZaShown()

    fun trackAirportInformationLorvoZaClick()

    /**
     * The four CameraScannerRegulatory events share one title; start and close use action click,
     * while success and failure use scan.
     */
    fun trackCameraScannerStart()

    fun trackCameraScannerSuccess()

    fun trackCameraScannerFailure()

    /**
     * Takes the argument of trackEvent and the argument of trackBoundEvent together, both
     * nullable.
     */
    fun trackEventForBound(trackingEvent: TrackingEvent?, boundTrackingData: BoundTrackingData?)

    fun trackCameraScannerClose()

    fun trackWearableConnected()

    fun trackWearableDisconnected()

    fun trackLoungeInfoOpen()

    fun trackLoungeAccessShown()

    fun trackMilesBalanceOpen()

    fun trackMilesHistoryOpen()

    fun trackStatusCardOpen()

    fun trackAirlineBound(operatingAirline: String?, boundTrackingData: BoundTrackingData?)

    fun trackOffersOpen()

    fun trackOfferClick()

    fun trackPushPermissionShown()

    fun trackPushPermissionGranted()

    fun trackPushPermissionDenied()

    fun trackLocationPermissionShown()

    fun trackLocationPermissionGranted()

    fun trackLocationPermissionDenied()

    fun trackSource(source: String?)

    fun trackCameraPermissionGranted()

    fun trackCameraPermissionDenied()

    fun trackDocumentScanStart()

    fun trackDocumentScanSuccess()

    fun trackDocumentScanFailure()

    fun trackTravelDocumentsOpen()

    fun trackTravelDocumentsSaved()

    fun trackRegulatoryDataOpen()

    fun trackRegulatoryDataSaved()

    fun trackEarlyAccessOpen()

    /**
     * isProfileLogin is the same flag that the Enabled, Disabled, Enabled2 and Disabled2 label
     * setters write as profileLogin.
     */
    fun trackEnabledState(enabled: Boolean, isProfileLogin: Boolean)

    fun trackInternalBetaOpen()

    fun trackRatingPromptShown()

    fun trackRatingPromptAccepted()

    fun trackRatingPromptDeclined()

    fun trackHelpOpen()

    fun trackContactOpen()

    fun trackFaqOpen()

    fun trackChatOpen()

    fun trackWidgetAdded()

    fun trackWidgetRemoved()

    fun trackPayload(data: BoardingPassTrackingData)

    /**
     * The null default lives here; Kotlin forbids overrides from redeclaring it, so omitting
     * isChecked always passes null.
     */
    fun trackEventPnrProceed(isChecked: Boolean? = null)

    fun trackDarkModeEnabled()

    fun trackRouteChange(from: String?, to: String?)

    fun trackDarkModeDisabled()

    /**
     * Pairs a nullable screen with a nullable bound, as trackEventForBound does for events.
     */
    fun trackScreenForBound(screen: ScreenRoute?, boundTrackingData: BoundTrackingData?)

    fun trackBoundAction(boundTrackingData: BoundTrackingData?)

    fun trackShareApp()

    fun trackOnboardingStart()

    fun trackRouteSelect(from: String?, to: String?)

    fun trackOnboardingComplete()

    fun trackOnboardingSkip()

    fun trackTutorialOpen()

    fun trackBoundChange(boundTrackingData: BoundTrackingData?)

    fun trackBoundInteraction(bound: BoundTrackingData?)

    fun trackPnr(pnr: String?)

    fun trackUpdatePromptShown()

    fun trackKey(trackingKey: String?)

    /**
     * The argument and the result may both be null; calling boundParameters() with no argument
     * passes null.
     */
    fun boundParameters(boundTrackingData: BoundTrackingData? = null): Map<String, String?>?

    fun trackBoundStatus(bound: BoundTrackingData?)

    fun trackUpdatePromptAccepted()

    fun trackPageView(pageName: String?)

    fun trackMaintenanceShown()

    fun trackOfflineShown()

    fun trackErrorShown()

    fun trackOperatingAirlineChange(operatingAirline: String?, boundTrackingData: BoundTrackingData?)

    fun trackFeedbackOpen(feedbackLabel: String?)

    fun trackRetryClick()

    fun trackDeepLinkOpen()

    fun trackShortcutOpen()

    fun trackPageOpen(pageName: String?)

    fun trackSessionEnd()

    /**
     * Returns a non-null ScreenRoute, like getTrackingEvent, so an implementation must produce one
     * on every call.
     */
    fun getFeedbackSourceScreen(): ScreenRoute

    fun clearSourceUrl()

    fun trackFeedbackConfirmationScreen()

    fun trackFeedbackSuccessHelpClick()

    fun trackFeedbackSuccessClose()

    fun trackFeedbackSuccessContact()

    fun trackFenleRoFeedbackSuccessClose()

    fun trackFenleRoFeedbackSuccessContact()

    /**
     * Each Screen method from here through trackSettingsScreen takes no argument, unlike
     * trackScreen with its nullable ScreenRoute.
     */
    fun trackPnrRetrievalScreen()

    fun trackFeedbackNativeFormScreen()

    fun trackOnboardingWelcomeScreen()

    fun trackOnboardingCarouselScreen()

    fun trackAddBookingScreen()

    fun trackPrivacySettingsScreen()

    fun trackCountryChooserScreen()

    fun trackFlightStatusResultDetailScreen()

    fun trackHelpAndFeedbackScreen()

    fun trackFlightStatusSearchNumberScreen()

    fun trackDalveTroScreen()

    fun trackFeedbackFenleRoFormScreen()

    fun trackImprintScreen()

    fun trackAllFlightsScreen()

    fun trackLorvaToCardScreen()

    fun trackPassengerSelectionScreen()

    fun trackCalteVioContScreen()

    fun trackMessageCenterScreen()

    fun trackFlightStatusSearchRouteScreen()

    fun trackBoardingPassScreen()

    fun trackSettingsScreen()

    /**
     * These error calls, through trackPnrGenericError, take no argument, so no error detail
     * crosses this interface.
     */
    fun trackAddToCalendarOtherError()

    fun trackFlightStatusNoFlightsFound()

    fun trackPnrEmptyFirstName()

    fun trackFlightStatusBadAirportCode()

    fun trackMessageCenterLoadingError()

    fun trackAirportMapsAirportMissingError()

    fun trackAirportMapsGenericError()

    fun trackPnrProcessingError()

    fun trackPnrBookingNotFound()

    fun trackPnrBookingCancelled()

    fun trackPnrEmptyLastName()

    fun trackAddToCalendarNoEditableCalendarsError()

    fun trackAirportMapsAirportListError()

    fun trackAddToWalletInvalidPkPass()

    fun trackPnrEmptyBookingRef()

    fun trackPnrInvalidBookingRefFormat()

    fun trackAddToWalletNotFoundPkPass()

    fun trackNoLongerSupportedError()

    fun trackBravoLioReportEmptyPax()

    fun trackFlightStatusGenericError()

    fun trackBravoLioReportGenericError()

    fun trackAddToWalletGenericError()

    fun trackPnrGenericError()

    /**
     * Each method from here through trackClickProfileSettings takes no argument.
     */
    fun trackClickOnboardingCarouselSkip()

    fun trackClickOnboardingCarouselNext()

    fun trackClickAddFlight()

    fun trackAddFlightClick()

    fun trackClickUpdateNow()

    fun trackClickUpdateNotNow()

    fun trackClickRecentFlights()

    fun trackClickBravoLioNotification()

    fun trackClickRegisterForIxviLiaButtonOnUpcomingFlights()

    fun trackClickSwitchFlight()

    fun trackClickCloseButtonOnProfile()

    fun trackClickJalleVoButtonOnFlightStatus()

    fun trackClickCloseButton()

    fun trackClickDalveTroUseSystemSettings()

    fun trackClickDigitalBaggageReceiptNotification()

    fun trackRegisterToIxviLiaTeaserClick()

    fun trackClickBookingFastlaneOnJalleVo()

    fun trackClickManageMyBookingOnFlightDetails()

    fun trackClickManageMyBookingOnLorvaTo()

    fun trackClickJalleVoButtonOnFlightDetails()

    fun trackClickLoginButtonOnProfile()

    fun trackClickCo2OffsetUpcomingFlight()

    fun trackClickFeedbackAndHelpButton()

    fun trackClickLoginButtonOnPastFlights()

    fun trackClickLogoutConfirm()

    fun trackClickRegisterButtonOnProfile()

    fun trackClickClose()

    fun trackClickLoginButton()

    fun trackClickBookNowButton()

    fun trackClickBrineNorLogin()

    fun trackClickLoginButtonOnTravelIDBanner()

    fun trackClickBookingCancelConfirmation()

    fun trackClickFlightDetailsRotationsButton()

    fun trackClickSeatChangeNotification()

    fun trackClickFlightDetails()

    fun trackClickRegisterButtonOnPastFlights()

    fun trackClickFlightStatusRotationsButton()

    fun trackClickDalveTroDoNotUseSystemSettings()

    fun trackClickAddToCalendarAllFlights()

    fun trackClickFeedbackFenleRoSendButton()

    fun trackClickHelpChatbot()

    fun trackOpenUpcomingFlightsTab()

    fun trackClickBoardingPassRetry()

    fun trackClickJalleVoButtonOnLorvaTo()

    fun trackClickShare()

    fun trackClickHelpFeedback()

    fun trackClickBookNowLongPress()

    fun trackClickBoardingPassNotification()

    fun trackClickAddToCalendarFlightDetails()

    fun trackClickLogoutCancel()

    fun trackClickIxviLiaBarcode()

    fun trackClickBookingFastlaneOnLorvaTo()

    fun trackClickAddBookingOnUpcomingFlights()

    fun trackClickExploreStatusForADay()

    fun trackClickInFlightSurfingNotification()

    fun trackClickLogoutButton()

    fun trackClickDeleteBooking()

    fun trackClickRefreshBooking()

    fun trackClickSettings()

    fun trackClickAirportMaps()

    fun trackClickMessageCenter()

    fun trackClickProfileSettings()

    fun trackFeedbackAcceptEmpty(feedbackLabel: String)

    fun trackRouteSearch(from: String, to: String)

    /**
     * The only bound method whose BoundTrackingData must be non-null.
     */
    fun trackBoundExtra(boundTrackingData: BoundTrackingData)

    /**
     * As with trackEventPnrProceed, omitting isChecked passes the interface's null default.
     */
    fun trackPnrProceed(isChecked: Boolean? = null)

    /**
     * Stricter than boundParameters: neither the map nor any value may be null, yet the argument
     * still defaults to null.
     */
    fun boundTrackingParameters(boundTrackingData: BoundTrackingData? = null): Map<String, String>

    /**
     * Reached as TrackingManager.FLIGHT_DETAILS without an implementing instance; the property has
     * only a getter, so each read calls FlightRotations.withRoot("flight details") again rather
     * than reusing a stored value.
     */
    companion object {
        /** The live aircraft tracking button on the flight details page. */
        val FLIGHT_DETAILS: TrackingEvent get() = FlightRotations.withRoot("flight details")
    }
}
