/*
 * Maps each more-menu callback onto an analytics click event, and holds no state of its own. Each
 * call makes at most one tracker call. Most calls go to clickTracker, one goes to trackingManager,
 * and four do nothing.
 */
package app.tracking

/**
 * Sends each more-menu tap as the "more menu" click event of its entry: through [clickTracker] (one click
 * callback per entry) or, for settings, through [trackingManager]. The entries the analytics set has no
 * more-menu event for (membership, membership details, passenger details, more settings) send nothing.
 */
class MoreMenuTrackingManager(
    private val clickTracker: tracking.api.TrackingManager,
    private val trackingManager: app.tracking5.TrackingManager
) : TrackingManager {
    /**
     * Where the name of a menu entry and the name of its event differ, the line below is the only
     * place that links them.
     */
    override fun trackContact() = clickTracker.trackContactClick()

    /** The top-level current flight info entry counts as the current flight info sub-entry. */
    override fun trackFlightInfo() = clickTracker.trackCurrentFlightInfoClick()

    /**
     * Returning Unit keeps this entry silent, but the interface still needs an override for it.
     */
    override fun trackMembership() = Unit

    override fun trackMembershipDetails() = Unit

    override fun trackPassengerDetails() = Unit

    /**
     * The passenger help entry is reported as the help-and-feedback click.
     */
    override fun trackPassengerHelp() = clickTracker.trackHelpAndFeedbackClick()

    override fun trackPassengerReceipts() = clickTracker.trackPassengerReceiptsClick()

    override fun trackTermsAndConditions() = clickTracker.trackTermsAndConditionsClick()

    override fun trackTravelClasses() = clickTracker.trackTravelClassesClick()

    /**
     * The privacy statement entry reports trackPrivateStatementClick. Its California variant below
     * uses trackPrivacyStatementCaliforniaClick.
     */
    override fun trackPrivacyStatement() = clickTracker.trackPrivateStatementClick()

    override fun trackAccessibilityStatement() = clickTracker.trackAccessibilityStatementClick()

    /**
     * Trip search is reported as the flight status click.
     */
    override fun trackTripSearch() = clickTracker.trackFlightStatusClick()

    override fun trackConditionsOfCarriage() = clickTracker.trackConditionsOfCarriageClick()

    override fun trackCaliforniaPrivacy() = clickTracker.trackPrivacyStatementCaliforniaClick()

    override fun trackDoNotSell() = clickTracker.trackDoNotSellMyPersonalInfoClick()

    override fun trackCheckInInfo() = clickTracker.trackCheckInInfoClick()

    override fun trackAtAirport() = clickTracker.trackAtTheAirportClick()

    override fun trackOnBoard() = clickTracker.trackOnBoardClick()

    override fun trackImmigrationRegulations() = clickTracker.trackImmigrationRegulationsClick()

    override fun trackSpecialCare() = clickTracker.trackSpecialCareClick()

    override fun trackPassengerRights() = clickTracker.trackPassengerRightsClick()

    /**
     * Sends the same event as trackFlightInfo, so analytics cannot tell the top-level entry from
     * this sub-entry.
     */
    override fun trackCurrentFlightInfo() = clickTracker.trackCurrentFlightInfoClick()

    override fun trackSpecialRequirements() = clickTracker.trackSpecialRequirementsClick()

    override fun trackPets() = clickTracker.trackPetsClick()

    override fun trackLounges() = clickTracker.trackLoungesClick()

    override fun trackTravelBriefing() = clickTracker.trackTravelBriefingClick()

    override fun trackHotelAndTransfer() = clickTracker.trackHotelAndTransferClick()

    /** The extra-service details entry opens the seat reservation page. */
    override fun trackExtraServiceDetails() = clickTracker.trackSeatReservationClick()

    override fun trackUpgrade() = clickTracker.trackUpgradeClick()

    /**
     * The all-extra-services entry maps to the all-services-at-a-glance click.
     */
    override fun trackAllExtraServices() = clickTracker.trackAllServicesAtGlanceClick()

    /**
     * This is the only entry routed through trackingManager rather than clickTracker.
     */
    override fun trackSettings() = trackingManager.trackClickSettings()

    /**
     * More settings sends nothing, even though settings itself is tracked.
     */
    override fun trackMoreSettings() = Unit

    override fun trackBaggageCalculator() = clickTracker.trackBaggageCalculatorClick()

    override fun trackCarryOnBaggage() = clickTracker.trackCarryOnBaggageClick()

    override fun trackBaggageProblems() = clickTracker.trackBaggageProblemsClick()

    override fun trackExcessBaggage() = clickTracker.trackExcessBaggageClick()

    /**
     * Other baggage reports the baggage-others click, whose event name puts the words in reverse
     * order.
     */
    override fun trackOtherBaggage() = clickTracker.trackBaggageOthersClick()

    override fun trackDigitalBaggageServices() = clickTracker.trackDigitalBaggageServicesClick()

    override fun trackSportsBaggage() = clickTracker.trackSportsBaggageClick()

    override fun trackElectronicBagTag() = clickTracker.trackElectronicBagTagClick()

    override fun trackCheckedBaggage() = clickTracker.trackCheckedBaggageClick()

    override fun trackBenefitsDuringTravel() = clickTracker.trackBenefitsDuringTravelClick()

    override fun trackBaggageBenefits() = clickTracker.trackBaggageBenefitsClick()

    override fun trackExclusiveServices() = clickTracker.trackExclusiveServicesClick()

    /**
     * Privacy options reports the privacy settings click.
     */
    override fun trackPrivacyOptions() = clickTracker.trackPrivacySettingsClick()

    override fun trackWhatsNew() = clickTracker.trackWhatsNewClick()
}
