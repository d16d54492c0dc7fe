/*
 * Declares forty-six parameterless click callbacks, one per more-menu entry, none with a default
 * body, so every implementation must supply each of them. It extends nothing, so it is unrelated
 * to the TrackingManager of package tracking despite the shared simple name, and code that uses
 * both must tell them apart by package.
 */
package tracking.api

/**
 * Click callbacks of the more menu entries, one per entry.
 */
interface TrackingManager {
    /**
     * The callbacks are in no alphabetical order; adding an entry means adding a method here and a
     * body in every implementation.
     */
    fun trackSeatReservationClick()

    fun trackTermsAndConditionsClick()

    fun trackSpecialRequirementsClick()

    fun trackPassengerReceiptsClick()

    fun trackStarBiometricsClick()

    fun trackConditionsOfCarriageClick()

    fun trackPrivateStatementClick()

    fun trackExclusiveServicesClick()

    fun trackBaggageProblemsClick()

    fun trackHotelAndTransferClick()

    fun trackElectronicBagTagClick()

    fun trackSportsBaggageClick()

    fun trackFlightStatusClick()

    fun trackGoToStarAllianceAppClick()

    fun trackBaggageOthersClick()

    fun trackPrivacySettingsClick()

    fun trackAllServicesAtGlanceClick()

    fun trackBenefitsDuringTravelClick()

    fun trackTravelClassesClick()

    fun trackFlightIrregularitiesClick()

    fun trackDoNotSellMyPersonalInfoClick()

    fun trackWhatsNewClick()

    fun trackBaggageCalculatorClick()

    fun trackOnBoardClick()

    fun trackCurrentFlightInfoClick()

    fun trackUpgradeClick()

    fun trackLoungesClick()

    fun trackTravelBriefingClick()

    fun trackExcessBaggageClick()

    fun trackHelpAndFeedbackClick()

    fun trackImmigrationRegulationsClick()

    fun trackSpecialCareClick()

    fun trackContactClick()

    fun trackBaggageBenefitsClick()

    fun trackRegionAndLanguageClick()

    fun trackPassengerRightsClick()

    fun trackDigitalBaggageServicesClick()

    fun trackAccessibilityStatementClick()

    fun trackCheckInInfoClick()

    fun trackPetsClick()

    /**
     * Separate from trackPrivacySettingsClick and trackPrivateStatementClick; each entry has its
     * own callback.
     */
    fun trackPrivacyStatementCaliforniaClick()

    fun trackCarryOnBaggageClick()

    fun trackImprintClick()

    fun trackAtTheAirportClick()

    fun trackDeleteProfileClick()

    fun trackCheckedBaggageClick()
}
