/*
 * Implements the feature-level TrackingManager by translating each call to the central
 * app.tracking5.TrackingManager, to which it also delegates all central members by interface
 * delegation. Most methods forward to a dedicated central method or a predefined central event. A
 * few build a Named event from literal title, category, action and label strings. Some feature
 * calls share one central call: unsupported and failed app links both send AppLinkError, and both
 * endpoint-gone calls send the no-longer-supported error.
 */
package tracking

import app.errors.ErrorEvent
import app.tracking5.TrackingEvent as AppTrackingEvent

/**
 * Sends the feature screens' tracking calls through the central tracking manager, so each event
 * carries the same screen, profile and bound data as the central ones.
 */
class FeatureTrackingManager(
    private val trackingManager: app.tracking5.TrackingManager
) : TrackingManager, app.tracking5.TrackingManager by trackingManager {

    /**
     * The event's action is the tracked title and its type the ga action; its attributes travel
     * as metadata.
     */
    override fun trackEvent(event: TrackingEvent) {
        // A null label becomes an empty string and null attributes become an empty map, so the
        // Named event never carries nulls.
        trackingManager.trackEvent(
            AppTrackingEvent.Named(
                title = event.action,
                category = event.category,
                action = event.type,
                label = event.label.orEmpty(),
                metadata = event.attributes.orEmpty()
            )
        )
    }

    override fun trackShortcutBoardingPass() = trackingManager.trackEvent(AppTrackingEvent.ClickBoardingPassShortcut)

    /**
     * Unlike its neighbours, this goes through trackEvent above, so the feature event
     * ClickCheckInShortcut is converted to a Named event.
     */
    override fun trackShortcutCheckIn() = trackEvent(TrackingEvent.ClickCheckInShortcut)

    override fun trackManageMyBookingLink() = trackingManager.trackEvent(AppTrackingEvent.OpenAppByManageMyBookingAppLink)

    override fun trackPartnerAppLink() = trackingManager.trackEvent(AppTrackingEvent.OpenAppByCheckInAppLink)

    override fun trackUnsupportedAppLink() = trackingManager.trackEvent(AppTrackingEvent.AppLinkError)

    /**
     * This sends the same event as trackUnsupportedAppLink, so the two cannot be told apart in the
     * data.
     */
    override fun trackAppLinkFailure() = trackingManager.trackEvent(AppTrackingEvent.AppLinkError)

    override fun trackMissingPnr() = trackingManager.trackPnrEmptyBookingRef()

    override fun trackInvalidPnr() = trackingManager.trackPnrInvalidBookingRefFormat()

    override fun trackInvalidFirstName() = trackingManager.trackPnrEmptyFirstName()

    override fun trackInvalidLastName() = trackingManager.trackPnrEmptyLastName()

    override fun trackEntryNotFoundError() = trackingManager.trackPnrBookingNotFound()

    override fun trackPnrCancelledError() = trackingManager.trackPnrBookingCancelled()

    override fun trackGenericLoginError() = trackingManager.trackPnrGenericError()

    override fun trackEndpointGoneError() = trackingManager.trackNoLongerSupportedError()

    override fun trackPnrProceed() = trackingManager.trackPnrProceed()

    /**
     * The strings are passed positionally, so they must follow Named's parameter order.
     */
    override fun trackLoginClosed() = trackingManager.trackEvent(AppTrackingEvent.Named("click close button", "pnr retrieval", "click", "close button", emptyMap()))

    override fun trackCredentialsCleared() = trackingManager.trackEvent(AppTrackingEvent.Named("clear credentials", "pnr retrieval", "click", "clear credentials", emptyMap()))

    override fun trackAlternativeCheckIn() = trackingManager.trackEvent(AppTrackingEvent.ClickAlternativeCheckIn)

    override fun trackEntryNotFound() = trackingManager.trackFlightStatusNoFlightsFound()

    /**
     * Sends the same error as trackEndpointGoneError.
     */
    override fun trackEndpointGone() = trackingManager.trackNoLongerSupportedError()

    override fun trackServerError() = trackingManager.trackFlightStatusGenericError()

    override fun trackByNumberScreen() = trackingManager.trackFlightStatusSearchNumberScreen()

    override fun trackByRouteScreen() = trackingManager.trackFlightStatusSearchRouteScreen()

    /**
     * Tracks the screen through the generic trackScreen route rather than a dedicated method.
     */
    override fun trackByAirportScreen() = trackingManager.trackScreen(app.tracking5.ScreenRoute.FlightStatusSearchAirport)

    /**
     * An already-logged-in error is reported as the PNR processing error.
     */
    override fun trackAlreadyLoggedInError() = trackingManager.trackPnrProcessingError()

    override fun trackShortcutEntry() = trackingManager.trackEvent(AppTrackingEvent.ClickFlightStatusShortcut)

    override fun trackValidationError() = trackingManager.trackFlightStatusBadAirportCode()

    /**
     * Copies the error event's fields into a Named event, with its error code as the single
     * metadata entry under "errorCode".
     */
    override fun trackNumberValidationError() = ErrorEvent.FlightStatusEmptyFlightNumber.let {
        trackingManager.trackEvent(AppTrackingEvent.Named(it.title, it.category, it.action, it.label, mapOf("errorCode" to it.errorCode)))
    }

    /**
     * A resume is recorded as the passenger selection screen.
     */
    override fun trackResume() = trackingManager.trackPassengerSelectionScreen()

    override fun trackSystemSettingsOn() = trackingManager.trackClickDalveTroUseSystemSettings()

    override fun trackSystemSettingsOff() = trackingManager.trackClickDalveTroDoNotUseSystemSettings()

    override fun trackContinueClick() = trackingManager.trackEvent(AppTrackingEvent.Named("click country switcher continue", "country switcher", "click", "continue", emptyMap()))

    override fun trackCalteVioOpened() = trackingManager.trackCalteVioContScreen()

    override fun trackCalteVioShared() = trackingManager.trackEvent(AppTrackingEvent.Named("click share", "caltevio", "click", "share", emptyMap()))

    override fun trackServiceCardClicked() = trackingManager.trackEvent(AppTrackingEvent.Named("click dsc number copied profile", "digital service card", "click", "digital service card number copied profile", emptyMap()))

    /**
     * Adding the service card to Google Wallet is sent as the central wallet click event.
     */
    override fun trackAddToGoogleWallet() = trackingManager.trackEvent(AppTrackingEvent.ClickAddDigitalServiceCardToWallet)
}
