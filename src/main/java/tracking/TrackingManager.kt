package tracking

/**
 * Tracking calls of the feature screens: every call of the central [app.tracking5.TrackingManager]
 * plus the screens' own named events and the events of this package's [TrackingEvent]. Implemented
 * by [FeatureTrackingManager], which sends them all through the central tracking manager.
 */
interface TrackingManager : app.tracking5.TrackingManager {

    fun trackEvent(event: TrackingEvent)

    fun trackShortcutBoardingPass()

    fun trackShortcutCheckIn()

    fun trackManageMyBookingLink()

    fun trackPartnerAppLink()

    fun trackUnsupportedAppLink()

    fun trackAppLinkFailure()

    // PNR login screen

    fun trackMissingPnr()

    fun trackInvalidPnr()

    fun trackInvalidFirstName()

    fun trackInvalidLastName()

    fun trackEntryNotFoundError()

    fun trackPnrCancelledError()

    fun trackGenericLoginError()

    fun trackEndpointGoneError()

    fun trackAlternativeCheckIn()

    /** Early access switched off again (the add-booking screen shown). */
    fun trackEarlyAccessReset() = trackEvent(app.tracking5.TrackingEvent.Named("reset early access", "add booking", "click", "early access reset", emptyMap()))

    fun trackPnrProceed()

    fun trackLoginClosed()

    fun trackCredentialsCleared()

    // flight status search

    fun trackEntryNotFound()

    fun trackEndpointGone()

    fun trackServerError()

    fun trackByNumberScreen()

    fun trackByRouteScreen()

    fun trackByAirportScreen()

    fun trackAlreadyLoggedInError()

    fun trackShortcutEntry()

    fun trackValidationError()

    fun trackNumberValidationError()

    // passenger selection

    fun trackResume()

    // dark mode settings

    fun trackSystemSettingsOn()

    fun trackSystemSettingsOff()

    fun trackContinueClick()

    // onboard menu

    fun trackCalteVioOpened()

    fun trackCalteVioShared()
    // digital service card

    fun trackServiceCardClicked()

    fun trackAddToGoogleWallet()
}
