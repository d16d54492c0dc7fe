/*
 * Adapts the screen-facing tracking.api.TrackingManager interface onto the app-wide
 * app.tracking5.TrackingManager. Both types share the simple name TrackingManager, and the import
 * binds that name to the interface being implemented, so the wrapped dependency is written with
 * its full package path. Every override is a one-line pass-through that keeps no state of its own.
 * As a result, calls can come in any order, and the class behaves exactly as trackEvent does on
 * the injected instance.
 */
package tracking

import app.tracking5.TrackingEvent
import tracking.api.TrackingManager

/**
 * Turns each TrackingManager click callback into exactly one TrackingEvent on the injected
 * app.tracking5.TrackingManager. Nothing is filtered, batched or deduplicated here, so every call produces its own
 * event, including repeats. Each method sends the Click event named after it; keep that pairing
 * when adding a callback.
 */
class EventTracker(private val trackingManager: app.tracking5.TrackingManager) : TrackingManager {
  /**
   * Each override below has the same shape: no arguments, a Unit result and a single trackEvent
   * call, with no try/catch, so anything thrown by trackEvent reaches the caller.
   */
  override fun trackSeatReservationClick() {
    trackingManager.trackEvent(TrackingEvent.ClickSeatReservation)
  }

  override fun trackTermsAndConditionsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickTermsAndConditions)
  }

  override fun trackSpecialRequirementsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickSpecialRequirements)
  }

  override fun trackPassengerReceiptsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickPassengerReceipts)
  }

  /**
   * Sends ClickStarBiometrics only and starts no biometric flow itself.
   */
  override fun trackStarBiometricsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickStarBiometrics)
  }

  override fun trackConditionsOfCarriageClick() {
    trackingManager.trackEvent(TrackingEvent.ClickConditionsOfCarriage)
  }

  /**
   * ClickPrivateStatement is a separate event from ClickPrivacyStatementCalifornia and
   * ClickDoNotSellMyPersonalInfo, and swapping them would merge distinct clicks in the collected
   * data.
   */
  override fun trackPrivateStatementClick() {
    trackingManager.trackEvent(TrackingEvent.ClickPrivateStatement)
  }

  override fun trackExclusiveServicesClick() {
    trackingManager.trackEvent(TrackingEvent.ClickExclusiveServices)
  }

  /**
   * Each baggage callback maps to its own event rather than to a shared baggage event, so counts
   * stay separable by topic.
   */
  override fun trackBaggageProblemsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickBaggageProblems)
  }

  override fun trackHotelAndTransferClick() {
    trackingManager.trackEvent(TrackingEvent.ClickHotelAndTransfer)
  }

  override fun trackElectronicBagTagClick() {
    trackingManager.trackEvent(TrackingEvent.ClickElectronicBagTag)
  }

  override fun trackSportsBaggageClick() {
    trackingManager.trackEvent(TrackingEvent.ClickSportsBaggage)
  }

  override fun trackFlightStatusClick() {
    trackingManager.trackEvent(TrackingEvent.ClickFlightStatus)
  }

  /**
   * Only records the click; nothing here opens the other app.
   */
  override fun trackGoToStarAllianceAppClick() {
    trackingManager.trackEvent(TrackingEvent.ClickGoToStarAllianceApp)
  }

  override fun trackBaggageOthersClick() {
    trackingManager.trackEvent(TrackingEvent.ClickBaggageOthers)
  }

  /**
   * Records the tap on the settings entry; it neither reads nor changes the choices held in
   * PrivacySettingsUiModel.
   */
  override fun trackPrivacySettingsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickPrivacySettings)
  }

  override fun trackAllServicesAtGlanceClick() {
    trackingManager.trackEvent(TrackingEvent.ClickAllServicesAtGlance)
  }

  override fun trackBenefitsDuringTravelClick() {
    trackingManager.trackEvent(TrackingEvent.ClickBenefitsDuringTravel)
  }

  override fun trackTravelClassesClick() {
    trackingManager.trackEvent(TrackingEvent.ClickTravelClasses)
  }

  override fun trackFlightIrregularitiesClick() {
    trackingManager.trackEvent(TrackingEvent.ClickFlightIrregularities)
  }

  /**
   * Kept as its own event, separate from ClickPrivacySettings.
   */
  override fun trackDoNotSellMyPersonalInfoClick() {
    trackingManager.trackEvent(TrackingEvent.ClickDoNotSellMyPersonalInfo)
  }

  override fun trackWhatsNewClick() {
    trackingManager.trackEvent(TrackingEvent.ClickWhatsNew)
  }

  /**
   * The event is passed as a bare constant, so no per-call data such as a route or weight is
   * attached.
   */
  override fun trackBaggageCalculatorClick() {
    trackingManager.trackEvent(TrackingEvent.ClickBaggageCalculator)
  }

  override fun trackOnBoardClick() {
    trackingManager.trackEvent(TrackingEvent.ClickOnBoard)
  }

  /**
   * No flight reference is passed, so the event cannot say which flight was open when the tap
   * happened.
   */
  override fun trackCurrentFlightInfoClick() {
    trackingManager.trackEvent(TrackingEvent.ClickCurrentFlightInfo)
  }

  override fun trackUpgradeClick() {
    trackingManager.trackEvent(TrackingEvent.ClickUpgrade)
  }

  override fun trackLoungesClick() {
    trackingManager.trackEvent(TrackingEvent.ClickLounges)
  }

  override fun trackTravelBriefingClick() {
    trackingManager.trackEvent(TrackingEvent.ClickTravelBriefing)
  }

  override fun trackExcessBaggageClick() {
    trackingManager.trackEvent(TrackingEvent.ClickExcessBaggage)
  }

  override fun trackHelpAndFeedbackClick() {
    trackingManager.trackEvent(TrackingEvent.ClickHelpAndFeedback)
  }

  override fun trackImmigrationRegulationsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickImmigrationRegulations)
  }

  override fun trackSpecialCareClick() {
    trackingManager.trackEvent(TrackingEvent.ClickSpecialCare)
  }

  override fun trackContactClick() {
    trackingManager.trackEvent(TrackingEvent.ClickContact)
  }

  override fun trackBaggageBenefitsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickBaggageBenefits)
  }

  override fun trackRegionAndLanguageClick() {
    trackingManager.trackEvent(TrackingEvent.ClickRegionAndLanguage)
  }

  override fun trackPassengerRightsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickPassengerRights)
  }

  override fun trackDigitalBaggageServicesClick() {
    trackingManager.trackEvent(TrackingEvent.ClickDigitalBaggageServices)
  }

  override fun trackAccessibilityStatementClick() {
    trackingManager.trackEvent(TrackingEvent.ClickAccessibilityStatement)
  }

  override fun trackCheckInInfoClick() {
    trackingManager.trackEvent(TrackingEvent.ClickCheckInInfo)
  }

  override fun trackPetsClick() {
    trackingManager.trackEvent(TrackingEvent.ClickPets)
  }

  /**
   * Separate from ClickPrivateStatement above; one method per event keeps the two statements
   * apart.
   */
  override fun trackPrivacyStatementCaliforniaClick() {
    trackingManager.trackEvent(TrackingEvent.ClickPrivacyStatementCalifornia)
  }

  override fun trackCarryOnBaggageClick() {
    trackingManager.trackEvent(TrackingEvent.ClickCarryOnBaggage)
  }

  override fun trackImprintClick() {
    trackingManager.trackEvent(TrackingEvent.ClickImprint)
  }

  override fun trackAtTheAirportClick() {
    trackingManager.trackEvent(TrackingEvent.ClickAtTheAirport)
  }

  /**
   * Only reports the tap; this call removes no profile data.
   */
  override fun trackDeleteProfileClick() {
    trackingManager.trackEvent(TrackingEvent.ClickDeleteProfile)
  }

  /**
   * A new interface callback without a default body needs a matching override here, because Kotlin
   * will not compile this class until every abstract member is implemented.
   */
  override fun trackCheckedBaggageClick() {
    trackingManager.trackEvent(TrackingEvent.ClickCheckedBaggage)
  }
}
