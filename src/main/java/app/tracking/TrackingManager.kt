/*
 * Declares one callback with no parameters for each more-menu entry or sub-entry. Each
 * implementation decides which analytics event, if any, each callback sends;
 * MoreMenuTrackingManager maps them onto click events.
 */
package app.tracking

/**
 * The taps on the more menu's entries and sub-entries that the menu routers (app.navigation4) report, one
 * call per entry, sent before the entry opens its target.
 */
interface TrackingManager {
    /**
     * No method takes arguments, so the only information about a tap is which method is called.
     */
    fun trackContact()

    /**
     * trackFlightInfo is the top-level entry and trackCurrentFlightInfo is the sub-entry; an
     * implementation may send one event for both.
     */
    fun trackFlightInfo()

    fun trackMembership()

    fun trackMembershipDetails()

    fun trackPassengerDetails()

    fun trackPassengerHelp()

    fun trackPassengerReceipts()

    fun trackTermsAndConditions()

    fun trackTravelClasses()

    fun trackPrivacyStatement()

    fun trackAccessibilityStatement()

    fun trackTripSearch()

    fun trackConditionsOfCarriage()

    fun trackCaliforniaPrivacy()

    fun trackDoNotSell()

    fun trackCheckInInfo()

    fun trackAtAirport()

    fun trackOnBoard()

    fun trackImmigrationRegulations()

    fun trackSpecialCare()

    fun trackPassengerRights()

    fun trackCurrentFlightInfo()

    fun trackSpecialRequirements()

    fun trackPets()

    fun trackLounges()

    fun trackTravelBriefing()

    fun trackHotelAndTransfer()

    fun trackExtraServiceDetails()

    fun trackUpgrade()

    fun trackAllExtraServices()

    /**
     * trackSettings and trackMoreSettings are separate entries. Adding an entry means adding a
     * method here and an override in every implementation.
     */
    fun trackSettings()

    fun trackMoreSettings()

    fun trackBaggageCalculator()

    fun trackCarryOnBaggage()

    fun trackBaggageProblems()

    fun trackExcessBaggage()

    fun trackOtherBaggage()

    fun trackDigitalBaggageServices()

    fun trackSportsBaggage()

    fun trackElectronicBagTag()

    fun trackCheckedBaggage()

    fun trackBenefitsDuringTravel()

    fun trackBaggageBenefits()

    fun trackExclusiveServices()

    fun trackPrivacyOptions()

    fun trackWhatsNew()
}
