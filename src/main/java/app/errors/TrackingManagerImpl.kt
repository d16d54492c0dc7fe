/*
 * Builds analytics payloads for screen views, user events and errors, and hands them to the
 * tealium tracker; screen views also go to the traffic registration. Each send path needs a
 * ScreenRoute from screenHistory. trackScreenWithParameters pushes routes onto it, while events
 * and errors only read its top, so they are dropped while that top is null. Each payload is
 * combined with mergeMaps from screen, event or error, profile, boarding-pass and bound maps, and
 * is sent from a coroutine launched on ioScope with the io dispatcher. The many one-line methods
 * map an interface call onto a fixed TrackingEvent, ScreenRoute or ErrorEvent, and
 * currentSourceUrl, set by trackKey, steers which error trackMessage reports.
 */
package app.errors

import app.config2.GeneralConfig
import app.tracking5.AnalyticsTracker
import app.tracking5.BoardingPassTrackingData
import app.tracking5.Disabled
import app.tracking5.Disabled2
import app.tracking5.Enabled
import app.tracking5.Enabled2
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import app.tracking5.ShowAirportInformationLorvoZa
import app.tracking5.ClickAirportInformationLorvoZa
import app.tracking5.ShowAirportInformationTalleNex
import app.tracking5.ClickAirportInformationTalleNex
import app.tracking5.ShowAirportMapsBasicBox
import app.tracking5.ClickAirportMapsBasicBox
import app.tracking5.ShowMap
import app.tracking5.CloseClick2
import app.tracking5.RetryClick
import app.tracking5.ShowJalleVoBasicBox
import app.tracking5.ClickJalleVoBasicBox
import app.tracking5.CancelClick
import app.tracking5.CloseClick
import app.tracking5.TransferAllClick
import app.tracking5.CameraScannerRegulatoryStartScanning
import app.tracking5.CameraScannerRegulatorySuccessScanning
import app.tracking5.CameraScannerRegulatoryFailureScanning
import app.tracking5.CameraScannerRegulatoryCloseScanning
import app.booking.Sha256Hasher
import app.locale2.ApplicationLocaleProvider
import app.locale2.StringResources
import app.screen.QuantumMetricScreenTracker
import app.util.collections.mergeMaps
import auth.AuthState
import auth.AuthStateStream
import device.DeviceTypeProvider
import tracking.BoundTrackingData
import pnr.provider.FlightInfoProvider
import pnr.provider.CalteVioProvider
import profile2.AccountType
import trackingparams.BoardingPassTrackingParams
import dispatchers.CoroutineDispatchers
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements TrackingManager by turning each call into a key/value map for the tealium tracker.
 * Locale, device type, auth state, profile data, ucid and the boarding-pass counter are read from
 * the constructor dependencies each time a map is built, not when the manager is created. So a
 * payload reflects their values at the moment its coroutine runs. Every send is launched in
 * ioScope, so the lifetime of that scope bounds the lifetime of pending sends.
 */
class TrackingManagerImpl(
    private val tealiumTracker: AnalyticsTracker,
    private val authStateProvider: AuthStateStream,
    private val stringProvider: StringResources,
    private val generalConfig: GeneralConfig,
    private val boardingPassTrackingParametersProvider: BoardingPassTrackingParams,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val profileTrackingDataProvider: CalteVioProvider,
    private val ucidProvider: FlightInfoProvider,
    private val hashValueDigest: Sha256Hasher,
    private val trafficRegistration: QuantumMetricScreenTracker,
    private val deviceTypeProvider: DeviceTypeProvider,
    private val ioScope: CoroutineScope
) : TrackingManager {

    /**
     * Only trackMessage reads this value, to pick the error kind and to add sourceURL and message
     * keys. Null means no source is known, and trackMessage then falls back to
     * WebviewProcessingError without those two keys.
     */
    private var currentSourceUrl: String? = null
    /**
     * History shared by every send path; its top entry is treated as the current screen. Writers
     * lock on this object itself. A route is pushed only when it differs from the top, so repeated
     * views of one screen leave a single entry. getFeedbackSourceScreen searches it through
     * findFirstExcluding.
     */
    private val screenHistory = ScreenBuffer(5)
    /**
     * Sent as metadata.platform in every screen map, so each payload carries the same platform
     * value.
     */
    private val appPlatform = "groupapp"

    /**
     * A getter rather than a stored map, so each payload carries the counter from the preference
     * at the time the map is merged, not from when the manager was built.
     */
    private val boardingPassTrackingAttributes: Map<String, String>
        get() = mapOf("app.appInfo.boardingPassCounter" to boardingPassTrackingParametersProvider.getPreferenceValue())

    /**
     * Adds the bound map from boundTrackingParameters with its default argument. Because that
     * method always returns nine bound.* keys, even a plain event carries them.
     */
    override fun trackEvent(trackingEvent: TrackingEvent?) {
        val boundTrackingParameters = this.boundTrackingParameters()

        trackEventWithParameters(trackingEvent, boundTrackingParameters)
    }

    /**
     * Track event with parameters.
     *
     * @param trackingEvent [TrackingEvent] to track.
     * @param additionalParams Additional parameters.
     */
    override fun trackEventWithParameters(trackingEvent: TrackingEvent?, additionalParams: Map<String, String?>?) {
        // A null event returns before the screen is read or anything is launched, so no payload
        // and no log line result.
        if (trackingEvent == null) return

        // The screen and the event data are read on the caller's thread, so they are the ones
        // current when this method was called; sending runs on the io dispatcher.
        val currentScreen = synchronized(screenHistory) { screenHistory.peekScreen() }
        // eventTrackingData yields three ga_event keys, or four when the event has a value set.
        val eventData = eventTrackingData(trackingEvent)
        // The block below runs later on the io dispatcher. Profile, auth, locale and counter data
        // are read at that time, and so are trackingEvent.title and trackingEvent.metadata, which
        // are taken from the event object inside the coroutine.
        ioScope.launch(CoroutineDispatchers.io) {
            // Before any screen has been tracked, the peek gave null and the event is dropped
            // without a log line.
            if (currentScreen != null) {
                // Merges seven maps in the listed order: screen, event, the EmptyError error map,
                // profile, counter, the non-null additional parameters and the event metadata.
                // Whenever a screen exists, errorTrackingData emits its five error.errorInfo keys
                // even for EmptyError.
                val trackData = mergeMaps(
                    screenTrackingData(currentScreen),
                    eventData,
                    errorTrackingData(ErrorEvent.EmptyError),
                    getProfileTrackingData(),
                    boardingPassTrackingAttributes,
                    additionalParams.withoutNullValues(),
                    trackingEvent.metadata
                )

                tealiumTracker.trackEvent(trackingEvent.title, trackData)

                // The debug line prints the whole merged map, including the hashed profile id and
                // every bound key.
                Logger.debug("track event: title: ${trackingEvent.title} trackData: $trackData")
            }
        }
    }

    /**
     * Uses the same path as trackEvent, so every screen view carries the nine bound.* keys from
     * the default bound argument.
     */
    override fun trackScreen(screen: ScreenRoute?) {
        val boundTrackingParameters = this.boundTrackingParameters()

        trackScreenWithParameters(screen, boundTrackingParameters)
    }

    /**
     * Track a screen with parameters. The screen is sent to the tealium tracker and the traffic registration.
     *
     * @param screen [ScreenRoute] to track.
     * @param boundParameters Additional parameters.
     */
    override fun trackScreenWithParameters(screen: ScreenRoute?, boundParameters: Map<String, String?>?) {
        // A null screen leaves the history untouched and sends nothing.
        if (screen == null) return

        // The screen history is updated on the caller's thread, so it changes in call order
        // before sending moves to the io dispatcher.
        val currentScreen = synchronized(screenHistory) {
            // Push and peek share one lock, so the peeked route is the one this call left on top,
            // not a route pushed by another thread in between.
            updateCurrentScreen(screen)
            screenHistory.peekScreen()
        }
        // The view is sent even when the route already was on top. updateCurrentScreen skips only
        // the push, not the send, so tracking A twice in a row gives two views of A.
        ioScope.launch(CoroutineDispatchers.io) {
            if (currentScreen != null) {
                // Merges five maps: screen, the EmptyError error map, profile, counter and the
                // non-null bound parameters. No ga_event keys are part of a screen view.
                val trackData = mergeMaps(
                    screenTrackingData(currentScreen),
                    errorTrackingData(ErrorEvent.EmptyError),
                    getProfileTrackingData(),
                    boardingPassTrackingAttributes,
                    boundParameters.withoutNullValues()
                )

                // Both receivers get currentScreen.key. Tealium also gets the merged map, while
                // trafficRegistration gets only the key.
                tealiumTracker.trackScreen(currentScreen.key, trackData)
                trafficRegistration.trackScreen(currentScreen.key)

                Logger.debug("track view: current screen key: ${currentScreen.key} trackData: $trackData")
            }
        }
    }

    /**
     * Pushes the route unless it equals the top. For example, the calls A, A, B leave the history
     * ending in A, B, and the calls A, B, A leave it ending in A, B, A. The check and the push act
     * as one step only while the caller holds the screenHistory lock, as trackScreenWithParameters
     * does.
     */
    fun updateCurrentScreen(screen: ScreenRoute) {
        if (screenHistory.peekScreen() == screen) {
            return
        }
        screenHistory.pushScreen(screen)
    }

    /**
     * Passes the four feedback and help routes to findFirstExcluding on screenHistory and returns
     * what it finds. Unlike trackScreen, this only reads the history and pushes nothing.
     */
    override fun getFeedbackSourceScreen(): ScreenRoute = selectScreen(
        ScreenRoute.FeedbackNativeForm,
        ScreenRoute.HelpAndFeedback,
        ScreenRoute.HelpCenterTopicLayer1,
        ScreenRoute.HelpCenterPnrSelection
    )

    /**
     * Reports AircraftTrackingGenericError with the source, or an empty string for null, as its
     * argument. The default bound map from trackErrorInternal goes along.
     */
    override fun trackSource(source: String?) {
        trackErrorInternal(ErrorEvent.AircraftTrackingGenericError(source.orEmpty()), emptyArray())
    }

    /**
     * After this call, trackMessage reports WebviewProcessingError without sourceURL or message
     * keys until trackKey stores a new value.
     */
    override fun clearSourceUrl() {
        currentSourceUrl = null
    }

    /**
     * Turns the bound data into nine bound.* keys before delegating; a null bound is replaced by
     * BoundTrackingData.empty().
     */
    override fun trackEventForBound(trackingEvent: TrackingEvent?, boundTrackingData: BoundTrackingData?) {
        trackEventWithParameters(trackingEvent, boundTrackingParameters(boundTrackingData))
    }

    /**
     * Same conversion as trackEventForBound, but the result feeds a screen view, which also
     * updates the history.
     */
    override fun trackScreenForBound(screen: ScreenRoute?, boundTrackingData: BoundTrackingData?) {
        trackScreenWithParameters(screen, boundTrackingParameters(boundTrackingData))
    }

    /**
     * Each one-line screen method from here on sends its fixed route through trackScreen, so that
     * route becomes the current screen for the events and errors that follow.
     */
    override fun trackFeedbackConfirmationScreen() = trackScreen(ScreenRoute.FeedbackConfirmation)

    /**
     * The one-line event methods forward a shared TrackingEvent object through trackEvent with the
     * default bound map. They set no fields, so any label left on that object by an earlier call
     * goes along again.
     */
    override fun trackFeedbackSuccessHelpClick() = trackEvent(TrackingEvent.ClickFeedbackSuccessHelpButton)

    override fun trackFeedbackSuccessClose() = trackEvent(TrackingEvent.ClickFeedbackSuccessCloseButton)

    override fun trackFeedbackSuccessContact() = trackEvent(TrackingEvent.ShowFeedbackSuccessContact)

    override fun trackFenleRoFeedbackSuccessClose() = trackEvent(TrackingEvent.ClickFeedbackFenleRoSuccessCloseButton)

    override fun trackFenleRoFeedbackSuccessContact() = trackEvent(TrackingEvent.ShowFeedbackFenleRoSuccessContact)

    override fun trackPnrRetrievalScreen() = trackScreen(ScreenRoute.PnrRetrieval)

    override fun trackFeedbackNativeFormScreen() = trackScreen(ScreenRoute.FeedbackNativeForm)

    override fun trackOnboardingWelcomeScreen() = trackScreen(ScreenRoute.OnboardingWelcome)

    override fun trackOnboardingCarouselScreen() = trackScreen(ScreenRoute.OnboardingCarousel)

    override fun trackAddBookingScreen() = trackScreen(ScreenRoute.AddBooking)

    override fun trackPrivacySettingsScreen() = trackScreen(ScreenRoute.PrivacySettings)

    override fun trackCountryChooserScreen() = trackScreen(ScreenRoute.CountryChooser)

    override fun trackFlightStatusResultDetailScreen() = trackScreen(ScreenRoute.FlightStatusResultDetail)

    override fun trackHelpAndFeedbackScreen() = trackScreen(ScreenRoute.HelpAndFeedback)

    override fun trackFlightStatusSearchNumberScreen() = trackScreen(ScreenRoute.FlightStatusSearchNumber)

    override fun trackDalveTroScreen() = trackScreen(ScreenRoute.DalveTro)

    override fun trackFeedbackFenleRoFormScreen() = trackScreen(ScreenRoute.FeedbackFenleRoForm)

    override fun trackImprintScreen() = trackScreen(ScreenRoute.Imprint)

    override fun trackAllFlightsScreen() = trackScreen(ScreenRoute.AllFlights)

    override fun trackLorvaToCardScreen() = trackScreen(ScreenRoute.LorvaToCard)

    override fun trackPassengerSelectionScreen() = trackScreen(ScreenRoute.PassengerSelection)

    override fun trackCalteVioContScreen() = trackScreen(ScreenRoute.CalteVioCont)

    override fun trackMessageCenterScreen() = trackScreen(ScreenRoute.MessageCenter)

    override fun trackFlightStatusSearchRouteScreen() = trackScreen(ScreenRoute.FlightStatusSearchRoute)

    override fun trackBoardingPassScreen() = trackScreen(ScreenRoute.BoardingPass)

    override fun trackSettingsScreen() = trackScreen(ScreenRoute.Settings)

    /**
     * Each error method in this group reports a fixed ErrorEvent with no message parameters and
     * the default bound map. Like events, it is sent only once a screen has been tracked.
     */
    override fun trackAddToCalendarOtherError() {
        trackErrorInternal(ErrorEvent.AddToCalendarOtherError, emptyArray())
    }

    override fun trackFlightStatusNoFlightsFound() {
        trackErrorInternal(ErrorEvent.FlightStatusNoFlightsFound, emptyArray())
    }

    override fun trackPnrEmptyFirstName() {
        trackErrorInternal(ErrorEvent.PnrEmptyFirstName, emptyArray())
    }

    override fun trackFlightStatusBadAirportCode() {
        trackErrorInternal(ErrorEvent.FlightStatusBadAirportCode, emptyArray())
    }

    override fun trackMessageCenterLoadingError() {
        trackErrorInternal(ErrorEvent.MessageCenterLoadingError, emptyArray())
    }

    /**
     * The three airport maps error methods report the DorvoMex error events.
     */
    override fun trackAirportMapsAirportMissingError() {
        trackErrorInternal(ErrorEvent.DorvoMexAirportMissingError, emptyArray())
    }

    override fun trackAirportMapsGenericError() {
        trackErrorInternal(ErrorEvent.DorvoMexGenericError, emptyArray())
    }

    override fun trackPnrProcessingError() {
        trackErrorInternal(ErrorEvent.PnrProcessingError, emptyArray())
    }

    override fun trackPnrBookingNotFound() {
        trackErrorInternal(ErrorEvent.PnrBookingNotFound, emptyArray())
    }

    override fun trackPnrBookingCancelled() {
        trackErrorInternal(ErrorEvent.PnrCancelledError, emptyArray())
    }

    override fun trackPnrEmptyLastName() {
        trackErrorInternal(ErrorEvent.PnrEmptyLastName, emptyArray())
    }

    override fun trackAddToCalendarNoEditableCalendarsError() {
        trackErrorInternal(ErrorEvent.AddToCalendarNoCalendarsError, emptyArray())
    }

    override fun trackAirportMapsAirportListError() {
        trackErrorInternal(ErrorEvent.DorvoMexAirportListError, emptyArray())
    }

    override fun trackAddToWalletInvalidPkPass() {
        trackErrorInternal(ErrorEvent.AddToWalletInvalidPkPass, emptyArray())
    }

    override fun trackPnrEmptyBookingRef() {
        trackErrorInternal(ErrorEvent.PnrEmptyBookingRef, emptyArray())
    }

    override fun trackPnrInvalidBookingRefFormat() {
        trackErrorInternal(ErrorEvent.PnrInvalidBookingRefFormat, emptyArray())
    }

    override fun trackAddToWalletNotFoundPkPass() {
        trackErrorInternal(ErrorEvent.AddToWalletNotFoundPkPass, emptyArray())
    }

    /**
     * Reports EndpointGoneError under the same rules as the other fixed errors.
     */
    override fun trackNoLongerSupportedError() {
        trackErrorInternal(ErrorEvent.EndpointGoneError, emptyArray())
    }

    override fun trackBravoLioReportEmptyPax() {
        trackErrorInternal(ErrorEvent.BravoLioInputValidation, emptyArray())
    }

    override fun trackFlightStatusGenericError() {
        trackErrorInternal(ErrorEvent.FlightStatusProcessingError, emptyArray())
    }

    override fun trackBravoLioReportGenericError() {
        trackErrorInternal(ErrorEvent.BravoLioReportGenericError, emptyArray())
    }

    override fun trackAddToWalletGenericError() {
        trackErrorInternal(ErrorEvent.AddToWalletGenericError, emptyArray())
    }

    override fun trackPnrGenericError() {
        trackErrorInternal(ErrorEvent.PnrGenericError, emptyArray())
    }

    /**
     * Picks the error kind from currentSourceUrl by substring match, with seat checked before
     * baggage. A source containing both words therefore yields SeatSelectionGenericError, and a
     * source with neither yields WebviewProcessingError.
     */
    override fun trackMessage(message: String?) {
        // Copied into a local so that the null check and the uses below all see one value, even if
        // trackKey changes the field meanwhile.
        val sourceUrl = currentSourceUrl

        if (sourceUrl != null) {
            val errorEvent = when {
                // contains is case-sensitive, so a source containing only Seat with a capital S
                // falls through to the next branch.
                sourceUrl.contains("seat") -> ErrorEvent.SeatSelectionGenericError
                sourceUrl.contains("baggage") -> ErrorEvent.AddBaggageGenericError
                else -> ErrorEvent.WebviewProcessingError
            }
            // Passed as the bound parameters, so for this error these two keys replace the nine
            // bound.* keys. A null message becomes an empty string.
            val eventsMap = mapOf("sourceURL" to sourceUrl, "message" to message.orEmpty())

            trackErrorInternal(errorEvent, emptyArray(), eventsMap)
        } else {
            // Without a source URL, neither the URL nor the message is sent; only the default
            // bound map goes along.
            trackErrorInternal(ErrorEvent.WebviewProcessingError, emptyArray())
        }
    }

    /**
     * Stores the key that trackMessage consults. Passing null has the same effect as
     * clearSourceUrl.
     */
    override fun trackKey(trackingKey: String?) {
        currentSourceUrl = trackingKey
    }

    override fun trackClickOnboardingCarouselSkip() = trackEvent(TrackingEvent.ClickOnboardingCarouselSkip)

    override fun trackClickOnboardingCarouselNext() = trackEvent(TrackingEvent.ClickOnboardingCarouselNext)

    /**
     * trackClickAddFlight and trackAddFlightClick send the same event, so the tracked data cannot
     * tell the two apart.
     */
    override fun trackClickAddFlight() = trackEvent(TrackingEvent.ClickAddFlight)

    override fun trackAddFlightClick() = trackEvent(TrackingEvent.ClickAddFlight)

    override fun trackClickUpdateNow() = trackEvent(TrackingEvent.ClickUpdateNow)

    override fun trackClickUpdateNotNow() = trackEvent(TrackingEvent.ClickUpdateNotNow)

    override fun trackClickRecentFlights() = trackEvent(TrackingEvent.ClickRecentFlights)

    override fun trackClickBravoLioNotification() = trackEvent(TrackingEvent.ClickBravoLioNotification)

    /**
     * Same forwarding as the short one-liners, only wrapped over several lines.
     */
    override fun trackClickRegisterForIxviLiaButtonOnUpcomingFlights() = trackEvent(
        TrackingEvent.ClickRegisterForIxviLiaButtonOnUpcomingFlights
    )

    override fun trackClickSwitchFlight() = trackEvent(TrackingEvent.ClickSwitchFlight)

    override fun trackClickCloseButtonOnProfile() = trackEvent(TrackingEvent.ClickCloseButtonOnProfile)

    override fun trackClickJalleVoButtonOnFlightStatus() = trackEvent(
        TrackingEvent.ClickJalleVoButtonOnFlightStatus
    )

    override fun trackClickCloseButton() = trackEvent(TrackingEvent.ClickCloseButton)

    override fun trackClickDalveTroUseSystemSettings() = trackEvent(
        TrackingEvent.ClickDalveTroUseSystemSettings
    )

    override fun trackClickDigitalBaggageReceiptNotification() = trackEvent(
        TrackingEvent.ClickDigitalBaggageReceiptNotification
    )

    override fun trackRegisterToIxviLiaTeaserClick() = trackEvent(TrackingEvent.OnRegisterToIxviLiaTeaserClick)

    override fun trackClickBookingFastlaneOnJalleVo() = trackEvent(
        TrackingEvent.ClickBookingFastlaneOnJalleVo
    )

    override fun trackClickManageMyBookingOnFlightDetails() = trackEvent(
        TrackingEvent.ClickManageMyBookingOnFlightDetails
    )

    override fun trackClickManageMyBookingOnLorvaTo() = trackEvent(
        TrackingEvent.ClickManageMyBookingOnLorvaTo
    )

    override fun trackClickJalleVoButtonOnFlightDetails() = trackEvent(
        TrackingEvent.ClickJalleVoButtonOnFlightDetails
    )

    override fun trackClickLoginButtonOnProfile() = trackEvent(TrackingEvent.ClickLoginButtonOnProfile)

    override fun trackClickCo2OffsetUpcomingFlight() = trackEvent(TrackingEvent.ClickCo2OffsetUpcomingFlight)

    override fun trackClickFeedbackAndHelpButton() = trackEvent(TrackingEvent.ClickFeedbackAndHelpButton)

    override fun trackClickLoginButtonOnPastFlights() = trackEvent(TrackingEvent.ClickLoginButtonOnPastFlights)

    override fun trackClickLogoutConfirm() = trackEvent(TrackingEvent.ClickLogoutConfirm)

    override fun trackClickRegisterButtonOnProfile() = trackEvent(TrackingEvent.ClickRegisterButtonOnProfile)

    override fun trackClickClose() = trackEvent(TrackingEvent.ClickClose)

    override fun trackClickLoginButton() = trackEvent(TrackingEvent.ClickLoginButton)

    override fun trackClickBookNowButton() = trackEvent(TrackingEvent.ClickBookNowButton)

    override fun trackClickBrineNorLogin() = trackEvent(TrackingEvent.ClickBrineNorLogin)

    override fun trackClickLoginButtonOnTravelIDBanner() = trackEvent(TrackingEvent.ClickLoginButtonOnTravelIDBanner)

    override fun trackClickBookingCancelConfirmation() = trackEvent(TrackingEvent.ClickBookingCancelConfirmation)

    override fun trackClickFlightDetailsRotationsButton() = trackEvent(TrackingEvent.ClickFlightDetailsRotationsButton)

    override fun trackClickSeatChangeNotification() = trackEvent(TrackingEvent.ClickSeatChangeNotification)

    override fun trackClickFlightDetails() = trackEvent(TrackingEvent.ClickFlightDetails)

    override fun trackClickRegisterButtonOnPastFlights() = trackEvent(TrackingEvent.ClickRegisterButtonOnPastFlights)

    override fun trackClickFlightStatusRotationsButton() = trackEvent(TrackingEvent.ClickFlightStatusRotationsButton)

    override fun trackClickDalveTroDoNotUseSystemSettings() = trackEvent(
        TrackingEvent.ClickDalveTroDoNotUseSystemSettings
    )

    override fun trackClickAddToCalendarAllFlights() = trackEvent(TrackingEvent.ClickAddToCalendarAllFlights)

    /**
     * Sends ClickFeedbackFenleRoSendButton without touching its label, so any label set by an
     * earlier trackFeedbackSubmit is sent again.
     */
    override fun trackClickFeedbackFenleRoSendButton() = trackEvent(
        TrackingEvent.ClickFeedbackFenleRoSendButton
    )

    override fun trackClickHelpChatbot() = trackEvent(TrackingEvent.ClickHelpChatbot)

    override fun trackOpenUpcomingFlightsTab() = trackEvent(TrackingEvent.OpenUpcomingFlightsTab)

    override fun trackClickBoardingPassRetry() = trackEvent(TrackingEvent.ClickBoardingPassRetry)

    override fun trackClickJalleVoButtonOnLorvaTo() = trackEvent(
        TrackingEvent.ClickJalleVoButtonOnLorvaTo
    )

    override fun trackClickShare() = trackEvent(TrackingEvent.ClickShare)

    override fun trackClickHelpFeedback() = trackEvent(TrackingEvent.ClickHelpFeedback)

    override fun trackClickBookNowLongPress() = trackEvent(TrackingEvent.ClickBookNowLongPress)

    override fun trackClickBoardingPassNotification() = trackEvent(TrackingEvent.ClickBoardingPassNotification)

    override fun trackClickAddToCalendarFlightDetails() = trackEvent(TrackingEvent.ClickAddToCalendarFlightDetails)

    override fun trackClickLogoutCancel() = trackEvent(TrackingEvent.ClickLogoutCancel)

    override fun trackClickIxviLiaBarcode() = trackEvent(TrackingEvent.ClickIxviLiaBarcode)

    override fun trackClickBookingFastlaneOnLorvaTo() = trackEvent(
        TrackingEvent.ClickBookingFastlaneOnLorvaTo
    )

    override fun trackClickAddBookingOnUpcomingFlights() = trackEvent(TrackingEvent.ClickAddBookingOnUpcomingFlights)

    override fun trackClickExploreStatusForADay() = trackEvent(TrackingEvent.ClickExploreStatusForADay)

    override fun trackClickInFlightSurfingNotification() = trackEvent(TrackingEvent.ClickInFlightSurfingNotification)

    override fun trackClickLogoutButton() = trackEvent(TrackingEvent.ClickLogoutButton)

    override fun trackClickDeleteBooking() = trackEvent(TrackingEvent.ClickDeleteBooking)

    override fun trackClickRefreshBooking() = trackEvent(TrackingEvent.ClickRefreshBooking)

    override fun trackClickSettings() = trackEvent(TrackingEvent.ClickSettings)

    override fun trackClickAirportMaps() = trackEvent(TrackingEvent.ClickAirportMaps)

    override fun trackClickMessageCenter() = trackEvent(TrackingEvent.ClickMessageCenter)

    override fun trackClickProfileSettings() = trackEvent(TrackingEvent.ClickProfileSettings)

    override fun trackFeedbackLabel(feedbackLabel: String?) {
        // The label is set on the event before trackEvent, so it is part of the data read when
        // trackEvent is called.
        synchronized(TrackingEvent.ClickFeedbackFenleRoBackButton) {
            // trackEventWithParameters reads the label before it launches, so both the write and
            // the read happen while this lock on the shared event object is held. The other
            // label-setting methods in this file take no lock.
            val trackingEvent = TrackingEvent.ClickFeedbackFenleRoBackButton.apply {
                label = feedbackLabel.orEmpty()
            }

            trackEvent(trackingEvent)
        }
    }

    override fun trackFeedbackAcceptEmpty(feedbackLabel: String) {
        // Sets the label on the shared event object. The value stays on that object after this
        // call.
        val trackingEvent = TrackingEvent.ClickFeedbackFenleRoAcceptEmptyButton.apply {
            label = feedbackLabel.orEmpty()
        }

        trackEvent(trackingEvent)
    }

    override fun trackFeedbackSelect(feedbackLabel: String?) {
        // A null label becomes an empty string before it is written to the shared event.
        val trackingEvent = TrackingEvent.ClickFeedbackFenleRoNextButton.apply {
            label = feedbackLabel.orEmpty()
        }

        trackEvent(trackingEvent)
    }

    override fun trackFeedbackOpen(feedbackLabel: String?) {
        // Sends the confirmation-close event with the label, or with an empty string for null.
        val trackingEvent = TrackingEvent.ClickFeedbackFenleRoConfirmationCloseButton.apply {
            label = feedbackLabel.orEmpty()
        }

        trackEvent(trackingEvent)
    }

    /**
     * Going through trackScreenWithParameters also makes JalleVo the current screen, and any null
     * values in the map are dropped.
     */
    override fun trackFastLaneParameters(fastLaneParams: Map<String, String?>?) {
        // Reported as a screen view of JalleVo, with the fast-lane map sent in place
        // of bound parameters.
        trackScreenWithParameters(ScreenRoute.JalleVo, fastLaneParams)
    }

    override fun trackCountryCode(countryCode: String?) {
        // A null country code is sent as an empty label, not as the text null.
        val trackingEvent = TrackingEvent.ClickChooseCountry.apply {
            label = countryCode.orEmpty()
        }

        trackEvent(trackingEvent)
    }

    override fun trackPageView(pageName: String?) {
        val trackingEvent = TrackingEvent.ClickNextButton.apply {
            // pageName goes straight into the template, so a null page gives the label next button
            // null.
            label = "next button $pageName"
        }

        trackEvent(trackingEvent)
    }

    override fun trackPageOpen(pageName: String?) {
        // As with trackPageView, a null page gives display onboarding null.
        val trackingEvent = TrackingEvent.DisplayOnboardingPage.apply {
            label = "display onboarding $pageName"
        }

        trackEvent(trackingEvent)
    }

    override fun trackPageName(pageName: String?) {
        // A null page gives skip button null.
        val trackingEvent = TrackingEvent.ClickSkipButton.apply {
            label = "skip button $pageName"
        }

        trackEvent(trackingEvent)
    }

    override fun trackRouteSearch(from: String, to: String) {
        val trackingEvent = TrackingEvent.ClickRouteSearch.apply {
            // The label joins both ends with a hyphen; for example, AAA and BBB give AAA-BBB.
            label = "$from-$to"
        }

        trackEvent(trackingEvent)
    }

    override fun trackRouteSelect(from: String?, to: String?) {
        val trackingEvent = TrackingEvent.ClickRouteSelection.apply {
            // Null ends print as null here, so a null origin and BBB give null-BBB. trackRoute
            // maps nulls to empty strings first.
            label = "$from-$to"
        }

        trackEvent(trackingEvent)
    }

    override fun trackRouteChange(from: String?, to: String?) {
        val trackingEvent = TrackingEvent.ClickRouteChange.apply {
            // Same label rule as trackRouteSelect, with null ends written as null.
            label = "$from-$to"
        }

        trackEvent(trackingEvent)
    }

    override fun trackBoundView(boundTrackingData: BoundTrackingData?) {
        // Each of these four bound error methods reports its named check-in error with this
        // bound's nine keys in place of the default bound map.
        trackErrorInternal(ErrorEvent.CheckinNetworkError, emptyArray(), boundTrackingParameters(boundTrackingData))
    }

    override fun trackBoundSelection(boundTrackingData: BoundTrackingData?) {
        trackErrorInternal(ErrorEvent.CheckinAkamaiError, emptyArray(), boundTrackingParameters(boundTrackingData))
    }

    override fun trackBoundAction(boundTrackingData: BoundTrackingData?) {
        trackErrorInternal(
            error = ErrorEvent.CheckinWindowClosed,
            errorMessageParams = emptyArray(),
            boundParameters = this.boundTrackingParameters(boundTrackingData)
        )
    }

    /**
     * Unlike its three neighbours, this method takes a non-null bound, but it builds the same nine
     * keys.
     */
    override fun trackBoundExtra(boundTrackingData: BoundTrackingData) {
        trackErrorInternal(
            error = ErrorEvent.CheckinProcessingError,
            errorMessageParams = emptyArray(),
            boundParameters = boundTrackingParameters(boundTrackingData)
        )
    }

    /**
     * Sends OpenWebViewReportBravoLio through trackEventForBound. That gives the same payload as
     * calling trackEventWithParameters with boundTrackingParameters, as the next methods do.
     */
    override fun trackBoundChange(boundTrackingData: BoundTrackingData?) = trackEventForBound(
        trackingEvent = TrackingEvent.OpenWebViewReportBravoLio,
        boundTrackingData = boundTrackingData
    )

    override fun trackBoundEvent(boundTrackingData: BoundTrackingData?) {
        trackEventWithParameters(
            TrackingEvent.ClickReportBravoLioOnBaggageReceipt,
            boundTrackingParameters(boundTrackingData)
        )
    }

    override fun trackBoundInteraction(bound: BoundTrackingData?) {
        trackEventWithParameters(TrackingEvent.ClickCheckInOnBoardingPass, boundTrackingParameters(bound))
    }

    override fun trackBoundStatus(boundTrackingData: BoundTrackingData?) = trackEventForBound(
        trackingEvent = TrackingEvent.OpenRecentFlightsTab,
        boundTrackingData = boundTrackingData
    )

    override fun trackObtaFen(bound: BoundTrackingData?) {
        trackEventWithParameters(TrackingEvent.ClickSearchBooking, boundTrackingParameters(bound))
    }

    override fun trackBoundOffer(bound: BoundTrackingData?) {
        trackEventWithParameters(TrackingEvent.ClickCheckOutOnLorvaTo, boundTrackingParameters(bound))
    }

    /**
     * Applies withMenuFlavor to ClickCalteVioNotification with the flavor, or an empty string for
     * null, and sends what it returns with this bound's keys.
     */
    override fun trackFlavorEvent(flavor: String?, boundTrackingData: BoundTrackingData?) = trackEventForBound(
        trackingEvent = TrackingEvent.ClickCalteVioNotification.withMenuFlavor(flavor.orEmpty()),
        boundTrackingData = boundTrackingData
    )

    /**
     * The four operating-airline methods differ only in their ErrorEvent. Each wraps the possibly
     * null airline in a one-element array and passes this bound's map.
     */
    override fun trackOperatingAirlineChange(
        operatingAirline: String?,
        boundTrackingData: BoundTrackingData?
    ) = trackErrorInternal(
        error = ErrorEvent.CheckinDataMismatchError,
        errorMessageParams = arrayOf(operatingAirline),
        boundParameters = boundTrackingParameters(boundTrackingData)
    )

    override fun trackOperatingAirlineEvent(
        operatingAirline: String?,
        boundTrackingData: BoundTrackingData?
    ) = trackErrorInternal(
        error = ErrorEvent.CheckinInvalidUrlError,
        errorMessageParams = arrayOf(operatingAirline),
        boundParameters = boundTrackingParameters(boundTrackingData)
    )

    override fun trackOperatingAirlineBound(
        operatingAirline: String?,
        boundTrackingData: BoundTrackingData?
    ) = trackErrorInternal(
        error = ErrorEvent.CheckinEmptyUrlError,
        errorMessageParams = arrayOf(operatingAirline),
        boundParameters = boundTrackingParameters(boundTrackingData)
    )

    override fun trackAirlineBound(
        operatingAirline: String?,
        boundTrackingData: BoundTrackingData?
    ) = trackErrorInternal(
        error = ErrorEvent.CheckinNotPossibleError,
        errorMessageParams = arrayOf(operatingAirline),
        boundParameters = boundTrackingParameters(boundTrackingData)
    )

    /**
     * The booking reference travels only as a message parameter, and the default bound map is
     * used.
     */
    override fun trackPnr(pnr: String?) = trackErrorInternal(ErrorEvent.UnsupportedBooking, arrayOf(pnr))

    /**
     * Always sends two events, internal beta first and early access second, both active or both
     * inactive according to one flag. For example, enabled false and isProfileLogin true send
     * trackInternalBetaInactive(true) and then trackEarlyAccessInactive(true).
     */
    override fun trackEnabledState(enabled: Boolean, isProfileLogin: Boolean) {
        if (enabled) {
            trackEvent(Enabled2.trackInternalBetaActive(isProfileLogin))
        } else {
            trackEvent(Disabled2.trackInternalBetaInactive(isProfileLogin))
        }

        if (enabled) {
            trackEvent(Enabled.trackEarlyAccessActive(isProfileLogin))
        } else {
            trackEvent(Disabled.trackEarlyAccessInactive(isProfileLogin))
        }
    }

    override fun trackPayload(data: BoardingPassTrackingData) {
        // Both fields are set on the shared BoardingPassLoaded object before trackEvent reads
        // them. For example, loaded 2 of all 3 with noDcsData 1 gives action 2/3 and label
        // noDcsData:1.
        val trackingEvent = TrackingEvent.BoardingPassLoaded.apply {
            action = formatDataKey(data)
            label = formatErrorCounts(data)
        }

        trackEvent(trackingEvent)
    }

    /**
     * The event comes from ClickPnr(isChecked). trackEventPnrProceed forwards here as well.
     */
    override fun trackPnrProceed(isChecked: Boolean?) = trackEvent(TrackingEvent.ClickPnr(isChecked))

    /**
     * The screen on top of the history, or UnknownRoute before any screen was tracked.
     */
    override fun getTrackingEvent(): ScreenRoute = screenHistory.peekScreen() ?: ScreenRoute.UnknownRoute

    /**
     * Null ends become empty strings before trackRouteSearch, so a null origin and BBB give -BBB.
     */
    override fun trackRoute(from: String?, to: String?) = trackRouteSearch(from.orEmpty(), to.orEmpty())

    override fun trackEvroRio(boundTrackingData: BoundTrackingData?) = trackEventForBound(TrackingEvent.ClickEvroRio, boundTrackingData)

    /**
     * Writes the label on the same object that trackClickFeedbackFenleRoSendButton sends, so a
     * later call of that method carries this label.
     */
    override fun trackFeedbackSubmit(feedbackLabel: String) {
        val trackingEvent = TrackingEvent.ClickFeedbackFenleRoSendButton.apply {
            label = feedbackLabel
        }

        trackEvent(trackingEvent)
    }

    /**
     * A second entry point to trackPnrProceed, with identical output.
     */
    override fun trackEventPnrProceed(isChecked: Boolean?) = trackPnrProceed(isChecked)

    /**
     * The declared type is nullable, but the map returned is never null and always holds nine
     * keys.
     */
    override fun boundParameters(boundTrackingData: BoundTrackingData?): Map<String, String?>? =
        boundTrackingParameters(boundTrackingData)

    /**
     * Sends the same event as trackClickBoardingPassRetry.
     */
    override fun trackRetryClick() = trackEvent(TrackingEvent.ClickBoardingPassRetry)

    /**
     * Sends the same event as trackClickUpdateNow.
     */
    override fun trackUpdatePromptAccepted() = trackEvent(TrackingEvent.ClickUpdateNow)

    /**
     * The airport, JalleVo, transfer and camera-scanner events below are imported directly from
     * app.tracking5, not taken from TrackingEvent members.
     */
    override fun trackAirportInformationLorvoZaShown() = trackEvent(ShowAirportInformationLorvoZa)

    override fun trackAirportInformationLorvoZaClick() = trackEvent(ClickAirportInformationLorvoZa)

    override fun trackAirportInformationTalleNexShown() = trackEvent(ShowAirportInformationTalleNex)

    override fun trackAirportInformationTalleNexClick() = trackEvent(ClickAirportInformationTalleNex)

    override fun trackAirportMapsBasicBoxShown() = trackEvent(ShowAirportMapsBasicBox)

    override fun trackAirportMapsBasicBoxClick() = trackEvent(ClickAirportMapsBasicBox)

    override fun trackAirportMapsShown() = trackEvent(ShowMap)

    override fun trackAirportMapsCloseClick() = trackEvent(CloseClick2)

    override fun trackAirportMapsRetryClick() = trackEvent(RetryClick)

    override fun trackJalleVoShown() = trackEvent(ShowJalleVoBasicBox)

    override fun trackJalleVoClick() = trackEvent(ClickJalleVoBasicBox)

    /**
     * Sends the same event as trackClickJalleVoButtonOnFlightDetails.
     */
    override fun trackJalleVo() = trackEvent(TrackingEvent.ClickJalleVoButtonOnFlightDetails)

    override fun trackManageBooking() = trackEvent(TrackingEvent.ClickBelveLioOnFlightDetails)

    /**
     * Sends the same event as trackClickManageMyBookingOnFlightDetails.
     */
    override fun trackManageMyBooking() = trackEvent(TrackingEvent.ClickManageMyBookingOnFlightDetails)

    /**
     * Sends the same event as trackClickFlightDetailsRotationsButton.
     */
    override fun trackRotations() = trackEvent(TrackingEvent.ClickFlightDetailsRotationsButton)

    override fun trackPnrTransferCancelClick() = trackEvent(CancelClick)

    override fun trackPnrTransferCloseClick() = trackEvent(CloseClick)

    override fun trackPnrTransferAllClick() = trackEvent(TransferAllClick)

    override fun trackCameraScannerStart() = trackEvent(CameraScannerRegulatoryStartScanning)

    override fun trackCameraScannerSuccess() = trackEvent(CameraScannerRegulatorySuccessScanning)

    override fun trackCameraScannerFailure() = trackEvent(CameraScannerRegulatoryFailureScanning)

    override fun trackCameraScannerClose() = trackEvent(CameraScannerRegulatoryCloseScanning)

    /**
     * The remaining one-liners each forward one fixed TrackingEvent member with the default bound
     * map.
     */
    override fun trackAppResume() = trackEvent(TrackingEvent.AppResume)

    override fun trackAppStart() = trackEvent(TrackingEvent.AppStart)

    override fun trackBaggageOpen() = trackEvent(TrackingEvent.BaggageOpen)

    override fun trackBoardingPassAddToWallet() = trackEvent(TrackingEvent.BoardingPassAddToWallet)

    override fun trackBoardingPassOpen() = trackEvent(TrackingEvent.BoardingPassOpen)

    override fun trackBoardingPassShare() = trackEvent(TrackingEvent.BoardingPassShare)

    override fun trackBookingComplete() = trackEvent(TrackingEvent.BookingComplete)

    override fun trackBookingSearch() = trackEvent(TrackingEvent.BookingSearch)

    override fun trackBookingStart() = trackEvent(TrackingEvent.BookingStart)

    override fun trackBookingClosed() = trackEvent(TrackingEvent.BookingClosed)

    override fun trackCameraPermissionDenied() = trackEvent(TrackingEvent.CameraPermissionDenied)

    override fun trackCameraPermissionGranted() = trackEvent(TrackingEvent.CameraPermissionGranted)

    override fun trackChatOpen() = trackEvent(TrackingEvent.ChatOpen)

    override fun trackCheckInCancel() = trackEvent(TrackingEvent.CheckInCancel)

    override fun trackCheckInComplete() = trackEvent(TrackingEvent.CheckInComplete)

    override fun trackCheckInStart() = trackEvent(TrackingEvent.CheckInStart)

    override fun trackConsentAccepted() = trackEvent(TrackingEvent.ConsentAccepted)

    override fun trackConsentDeclined() = trackEvent(TrackingEvent.ConsentDeclined)

    override fun trackContactOpen() = trackEvent(TrackingEvent.ContactOpen)

    override fun trackDarkModeDisabled() = trackEvent(TrackingEvent.DarkModeDisabled)

    override fun trackDarkModeEnabled() = trackEvent(TrackingEvent.DarkModeEnabled)

    override fun trackDeepLinkOpen() = trackEvent(TrackingEvent.DeepLinkOpen)

    override fun trackDocumentScanFailure() = trackEvent(TrackingEvent.DocumentScanFailure)

    override fun trackDocumentScanStart() = trackEvent(TrackingEvent.DocumentScanStart)

    override fun trackDocumentScanSuccess() = trackEvent(TrackingEvent.DocumentScanSuccess)

    override fun trackEarlyAccessOpen() = trackEvent(TrackingEvent.EarlyAccessOpen)

    override fun trackErrorShown() = trackEvent(TrackingEvent.ErrorShown)

    override fun trackFaqOpen() = trackEvent(TrackingEvent.FaqOpen)

    override fun trackFlightSearch() = trackEvent(TrackingEvent.FlightSearch)

    override fun trackFlightStatusOpen() = trackEvent(TrackingEvent.FlightStatusOpen)

    override fun trackFlightStatusSearch() = trackEvent(TrackingEvent.FlightStatusSearch)

    override fun trackHelpOpen() = trackEvent(TrackingEvent.HelpOpen)

    override fun trackHomeScreenOpen() = trackEvent(TrackingEvent.HomeScreenOpen)

    override fun trackInternalBetaOpen() = trackEvent(TrackingEvent.InternalBetaOpen)

    override fun trackLanguageChange() = trackEvent(TrackingEvent.LanguageChange)

    override fun trackLocationPermissionDenied() = trackEvent(TrackingEvent.LocationPermissionDenied)

    override fun trackLocationPermissionGranted() = trackEvent(TrackingEvent.LocationPermissionGranted)

    override fun trackLocationPermissionShown() = trackEvent(TrackingEvent.LocationPermissionShown)

    override fun trackLogin() = trackEvent(TrackingEvent.Login)

    override fun trackLogout() = trackEvent(TrackingEvent.Logout)

    override fun trackLoungeAccessShown() = trackEvent(TrackingEvent.LoungeAccessShown)

    override fun trackLoungeInfoOpen() = trackEvent(TrackingEvent.LoungeInfoOpen)

    override fun trackMaintenanceShown() = trackEvent(TrackingEvent.MaintenanceShown)

    override fun trackMealSelectionOpen() = trackEvent(TrackingEvent.MealSelectionOpen)

    override fun trackMilesBalanceOpen() = trackEvent(TrackingEvent.MilesBalanceOpen)

    override fun trackMilesHistoryOpen() = trackEvent(TrackingEvent.MilesHistoryOpen)

    override fun trackNotificationsDisabled() = trackEvent(TrackingEvent.NotificationsDisabled)

    override fun trackNotificationsEnabled() = trackEvent(TrackingEvent.NotificationsEnabled)

    override fun trackOfferClick() = trackEvent(TrackingEvent.OfferClick)

    override fun trackOffersOpen() = trackEvent(TrackingEvent.OffersOpen)

    override fun trackOfflineShown() = trackEvent(TrackingEvent.OfflineShown)

    override fun trackOnboardingComplete() = trackEvent(TrackingEvent.OnboardingComplete)

    override fun trackOnboardingSkip() = trackEvent(TrackingEvent.OnboardingSkip)

    override fun trackOnboardingStart() = trackEvent(TrackingEvent.OnboardingStart)

    override fun trackPaymentFailure() = trackEvent(TrackingEvent.PaymentFailure)

    override fun trackPaymentStart() = trackEvent(TrackingEvent.PaymentStart)

    override fun trackPaymentSuccess() = trackEvent(TrackingEvent.PaymentSuccess)

    override fun trackPrivacySettingsOpen() = trackEvent(TrackingEvent.PrivacySettingsOpen)

    override fun trackProfileOpen() = trackEvent(TrackingEvent.ProfileOpen)

    override fun trackPushPermissionDenied() = trackEvent(TrackingEvent.PushPermissionDenied)

    override fun trackPushPermissionGranted() = trackEvent(TrackingEvent.PushPermissionGranted)

    override fun trackPushPermissionShown() = trackEvent(TrackingEvent.PushPermissionShown)

    override fun trackRatingPromptAccepted() = trackEvent(TrackingEvent.RatingPromptAccepted)

    override fun trackRatingPromptDeclined() = trackEvent(TrackingEvent.RatingPromptDeclined)

    override fun trackRatingPromptShown() = trackEvent(TrackingEvent.RatingPromptShown)

    override fun trackRegistrationComplete() = trackEvent(TrackingEvent.RegistrationComplete)

    override fun trackRegistrationStart() = trackEvent(TrackingEvent.RegistrationStart)

    override fun trackRegulatoryDataOpen() = trackEvent(TrackingEvent.RegulatoryDataOpen)

    override fun trackRegulatoryDataSaved() = trackEvent(TrackingEvent.RegulatoryDataSaved)

    override fun trackSeatMapOpen() = trackEvent(TrackingEvent.SeatMapOpen)

    override fun trackSeatSelected() = trackEvent(TrackingEvent.SeatSelected)

    /**
     * Like every event, it is dropped if no screen has been tracked yet.
     */
    override fun trackSessionEnd() = trackEvent(TrackingEvent.SessionEnd)

    override fun trackSettingsOpen() = trackEvent(TrackingEvent.SettingsOpen)

    override fun trackShareApp() = trackEvent(TrackingEvent.ShareApp)

    override fun trackShortcutOpen() = trackEvent(TrackingEvent.ShortcutOpen)

    override fun trackStatusCardOpen() = trackEvent(TrackingEvent.StatusCardOpen)

    override fun trackTravelDocumentsOpen() = trackEvent(TrackingEvent.TravelDocumentsOpen)

    override fun trackTravelDocumentsSaved() = trackEvent(TrackingEvent.TravelDocumentsSaved)

    override fun trackTripAdded() = trackEvent(TrackingEvent.TripAdded)

    override fun trackTripDetailsOpen() = trackEvent(TrackingEvent.TripDetailsOpen)

    override fun trackTripListOpen() = trackEvent(TrackingEvent.TripListOpen)

    override fun trackTripRemoved() = trackEvent(TrackingEvent.TripRemoved)

    override fun trackTutorialOpen() = trackEvent(TrackingEvent.TutorialOpen)

    override fun trackUpdatePromptShown() = trackEvent(TrackingEvent.UpdatePromptShown)

    override fun trackUpgradeOpen() = trackEvent(TrackingEvent.UpgradeOpen)

    override fun trackWearableConnected() = trackEvent(TrackingEvent.WearableConnected)

    override fun trackWearableDisconnected() = trackEvent(TrackingEvent.WearableDisconnected)

    override fun trackWidgetAdded() = trackEvent(TrackingEvent.WidgetAdded)

    override fun trackWidgetRemoved() = trackEvent(TrackingEvent.WidgetRemoved)

    /** Drops the entries without a value, as the trackers take only present values. */
    private fun Map<String, String?>?.withoutNullValues(): Map<String, String> =
        orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    /**
     * Tracks an error event for the current screen.
     *
     * @param error [ErrorEvent] object representing the error event.
     * @param errorMessageParams Additional error message parameters.
     * @param boundParameters Additional parameters as a map.
     */
    fun trackErrorInternal(
        error: ErrorEvent,
        errorMessageParams: Array<out Any?>,
        boundParameters: Map<String, String> = boundTrackingParameters()
    ) {
        // Unlike the event and screen paths, the current screen is read inside the coroutine. It
        // is the top of the history when the io dispatcher runs this block, which may be a screen
        // tracked after this call.
        ioScope.launch(CoroutineDispatchers.io) {
            val currentScreen = screenHistory.peekScreen()

            // With no screen tracked, the error is dropped without a log line.
            if (currentScreen != null) {
                // The ga_event keys come from the ErrorEvent, followed by its error.errorInfo
                // keys, profile, counter and bound parameters. No null filtering is needed,
                // because the map type already excludes null values.
                val errorData = mergeMaps(
                    screenTrackingData(currentScreen),
                    mapOf(
                        "ga_eventCategory" to error.category,
                        "ga_eventAction" to error.action,
                        "ga_eventLabel" to error.label
                    ),
                    errorTrackingData(error, errorMessageParams),
                    getProfileTrackingData(),
                    boardingPassTrackingAttributes,
                    boundParameters
                )

                // Errors go through the tracker's trackEvent under the error title. There is no
                // separate error call.
                tealiumTracker.trackEvent(error.title, errorData)

                Logger.debug("track event error, title: ${error.title} errorData: $errorData")
            }
        }
    }

    // The message parameters are accepted but not part of the tracked data.
    private fun errorTrackingData(
        errorEvent: ErrorEvent,
        vararg errorMessageParams: Any?
    ): Map<String, String> {
        // Peeks again instead of taking the caller's screen, so an empty history leaves out the
        // whole error block. error.errorInfo.sourceURL holds the screen key, not currentSourceUrl.
        val currentScreen = screenHistory.peekScreen() ?: return emptyMap()

        return mapOf(
            "error.errorInfo.errorCode" to errorEvent.errorCode,
            "error.errorInfo.platform" to errorEvent.platform,
            "error.errorInfo.sourceURL" to currentScreen.key,
            "error.errorInfo.type" to errorEvent.type,
            "error.errorInfo.elementName" to errorEvent.elementName
        )
    }

    /**
     * Eight keys, three of which repeat the screen key: htmlTitle, screenId and screenName. Locale
     * and device type are read on each call, so a language change shows up in the next payload.
     */
    private fun screenTrackingData(currentScreen: ScreenRoute) = mapOf(
        "screen.attributes.htmlTitle" to currentScreen.key,
        "screen.screenInfo.screenId" to currentScreen.key,
        "screen.screenInfo.screenName" to currentScreen.key,
        "screen.screenInfo.country" to applicationLocaleProvider.country,
        "screen.screenInfo.language" to applicationLocaleProvider.language,
        "screen.screenInfo.formFactor" to deviceTypeProvider.deviceType.name,
        "metadata.entity" to generalConfig.id,
        "metadata.platform" to appPlatform
    )

    /**
     * A missing value adds no ga_eventValue key; an event with a value set gives four entries
     * instead of three.
     */
    private fun eventTrackingData(trackingEvent: TrackingEvent): Map<String, String> {
        val eventData = mapOf(
            "ga_eventCategory" to trackingEvent.category,
            "ga_eventAction" to trackingEvent.action,
            "ga_eventLabel" to trackingEvent.label
        )

        // Map plus pair builds a new map, so the shared event object is not changed.
        return trackingEvent.value?.let { eventData + ("ga_eventValue" to it) } ?: eventData
    }

    private fun getProfileTrackingData(): Map<String, String> {
        val profileData = profileTrackingDataProvider.getProfileTrackingData()
        val authState = authStateProvider.authState

        // Only AuthState.PROFILE counts as logged in; every other state is reported as logged out.
        val loginStatus = when (authState) {
            AuthState.PROFILE -> "logged in"
            else -> "logged out"
        }

        val loginType = profileData.accountType.trackingValue
        // An EMPTY account sends an empty status. Any other account sends the status constant name
        // in lowercase, so a constant named FOO_BAR gives foo_bar.
        val membershipStatus = when (profileData.accountType) {
            AccountType.EMPTY -> ""
            else -> profileData.membershipStatus.name.lowercase()
        }

        // The profile id is the ucid hashed by hashValueDigest. The raw ucid is never placed in
        // the map, and it is fetched again from ucidProvider on every call.
        return mapOf(
            "user.profile.loginStatus" to loginStatus,
            "user.profile.loginType" to loginType,
            "user.profile.membership.status" to membershipStatus,
            "user.profile.profileInfo.profileId" to ucid.sha256
        )
    }

    /**
     * Format the error data counts in a readable key value format.
     *
     * @param data [BoardingPassTrackingData] data to be formatted.
     */
    private fun formatErrorCounts(data: BoardingPassTrackingData): String = buildMap {
        // Only counts above zero appear, in the order of these calls, because buildMap keeps
        // insertion order. For example, noDcsData 2, notCheckedIn 0 and noDigitalMbp 1 give
        // noDcsData:2|noDigitalMbp:1, and all zeros give an empty label.
        this.putNonZeroCount("noDcsData", data.noDcsData)
        this.putNonZeroCount("notCheckedIn", data.notCheckedIn)
        this.putNonZeroCount("metadataNotFound", data.metadataNotFound)
        this.putNonZeroCount("htmlNotDownloaded", data.htmlNotDownloaded)
        this.putNonZeroCount("noDigitalMbp", data.noDigitalMbp)
        this.putNonZeroCount("notIxleLiaAirline", data.notIxleLiaAirline)
    }.map { "${it.key}:${it.value}" }.joinToString("|")

    private fun MutableMap<String, Int>.putNonZeroCount(key: String, value: Int) {
        // Zero and negative counts are both skipped.
        if (value > 0) {
            this[key] = value
        }
    }

    /**
     * Format the data values in a readable format.
     *
     * @param data [BoardingPassTrackingData] data to be formatted.
     */
    private fun formatDataKey(data: BoardingPassTrackingData): String = "${data.loaded}/${data.all}"

    /**
     * A null bound is replaced by BoundTrackingData.empty(), so the map always holds the same nine
     * keys and only the values vary.
     */
    override fun boundTrackingParameters(boundTrackingData: BoundTrackingData?): Map<String, String> =
        (boundTrackingData ?: BoundTrackingData.empty()).let {
            mapOf(
                "bound.bundle" to it.bundle,
                "bound.bookingClass" to it.bookingClass,
                "bound.origin" to it.origin,
                "bound.destination" to it.destination,
                "bound.departure" to it.departure,
                "bound.arrival" to it.arrival,
                "bound.passengersTotal" to it.passengersTotal,
                "bound.layover" to it.layover,
                "bound.opCarrier" to it.opCarrier
            )
        }

    /**
     * The spread operator passes the vararg array on as separate arguments to findFirstExcluding.
     */
    private fun selectScreen(vararg screens: ScreenRoute) = screenHistory.findFirstExcluding(*screens)

    /**
     * A getter, so ucidProvider is asked again on every read and nothing is cached here.
     */
    private val ucid: String
        get() = ucidProvider.getUcid().value

    /**
     * Used only for the profile id. Each read calls hashString again.
     */
    private val String.sha256: String
        get() = hashValueDigest.hashString(this)
}
