/*
 * Routes taps on more-menu sub-items to their destinations. handleUiModel compares the item's
 * resource key with fixed ResourceIds and with one key read from a ValueSource, then calls a
 * private handler, and several keys share a handler. Each handler first records its
 * TrackingManager event. All handlers but one then send a NavigationEvent built by one of the link
 * factories to AppNavigator. The privacy-options handler instead calls the more menu view through
 * uiComponent, so attachUiComponent must have run before it. The travel-classes handler chooses
 * its destination from the configured airline.
 */
package app.navigation4

import app.config2.ConfigBundle
import app.destination2.NavigationEvent
import app.more.AirportLinks
import app.more.BaggageLinks
import app.more.BenefitLinks
import app.more.ExtraServicesLinks
import app.more.LegalLinks
import app.more.MoreRouteFactory
import app.more.PlanTripLinks
import app.more.TravelInfoLinks
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking.TrackingManager
import app.values.ValueSource
import menu2.MenuItem2

/**
 * Each link factory supplies NavigationEvents for one menu area. appConfig and
 * privacyStatementTitleProvider are read on every tap, not at construction.
 */
class MainActionRouter(
    private val flyNavDirectionsFactory: AirportLinks,
    private val legalNavDirectionsFactory: LegalLinks,
    private val baggageNavDirectionsFactory: BaggageLinks,
    private val planNavDirectionsFactory: PlanTripLinks,
    private val prepareNavDirectionsFactory: TravelInfoLinks,
    private val settingsDirectionsFactory: MoreRouteFactory,
    private val extraServicesNavDirectionsFactory: ExtraServicesLinks,
    private val statusNavDirectionsFactory: BenefitLinks,
    private val navigator: AppNavigator,
    private val privacyStatementTitleProvider: ValueSource,
    private val trackingManager: TrackingManager,
    private val appConfig: ConfigBundle
) : BasePresenter() {

    fun handleUiModel(uiModel: MenuItem2.Item.SubItem) {
        // With no else branch, a key that matches nothing is ignored. Branches are tried from top
        // to bottom and only the first match runs.
        when (uiModel.key) {
            // Both terms keys share one handler, so they record the same terms-and-conditions
            // event and open the same legal page.
            ResourceIds.menu_terms_and_conditions, ResourceIds.menu_terms_of_use -> {
                openLegalOverview()
            }
            ResourceIds.menu_travel_classes -> {
                // Travel classes picks its destination from the configured airline, as traced in
                // openLxOrFallback.
                openLxOrFallback()
            }
            // Unlike the other branches, this key is read from the ValueSource on every call. If
            // it equals a key tested above, such as menu_terms_of_use, that earlier branch runs
            // and this one is skipped. If it equals a key tested below, this branch runs instead
            // of that one.
            privacyStatementTitleProvider.resourceId -> {
                openLegalPage()
            }
            ResourceIds.menu_accessibility_statement -> {
                openLegalRoot()
            }
            ResourceIds.menu_trip_search -> {
                openTripSearch()
            }
            ResourceIds.menu_conditions_of_carriage -> {
                openLegalB()
            }
            // Both California keys open the same Californian privacy page from LegalLinks.
            ResourceIds.menu_california_privacy, ResourceIds.menu_california_privacy_notice -> {
                openLegalTerms()
            }
            ResourceIds.menu_do_not_sell -> {
                openLegalC()
            }
            ResourceIds.menu_check_in_info -> {
                openFlyB()
            }
            ResourceIds.menu_at_airport -> {
                openFlyRoot()
            }
            ResourceIds.menu_on_board -> {
                openFlyOptions()
            }
            ResourceIds.menu_immigration_regulations -> {
                openPrepareA()
            }
            ResourceIds.menu_special_care -> {
                openBaggage()
            }
            ResourceIds.menu_passenger_rights -> {
                openLegalDocuments()
            }
            // Here current flight info is built by AirportLinks, whereas ActionRouter sends the
            // same key to ContactLinks.
            ResourceIds.menu_current_flight_info -> {
                openFlyC()
            }
            // Special assistance shares the special-requirements handler, so it is tracked as
            // special requirements and opens the PlanTripLinks page.
            ResourceIds.menu_special_requirements, ResourceIds.menu_special_assistance -> {
                openExtraServices()
            }
            ResourceIds.menu_pets -> {
                openPlanOption()
            }
            // Lounges reaches PlanTripLinks through openBookingDetails.
            ResourceIds.menu_lounges -> {
                openBookingDetails()
            }
            ResourceIds.menu_travel_briefing -> {
                openPlanNotes()
            }
            ResourceIds.menu_hotel_and_transfer -> {
                openPlanA()
            }
            // Extra service details opens the seat reservation destination of ExtraServicesLinks.
            ResourceIds.menu_extra_service_details -> {
                openExtraServiceDetails()
            }
            // openSettings opens the extra-services upgrade page, not a settings screen.
            ResourceIds.menu_upgrade -> {
                openSettings()
            }
            // openSettingsRoot opens the list of all extra services.
            ResourceIds.menu_all_extra_services -> {
                openSettingsRoot()
            }
            ResourceIds.menu_settings -> {
                openSettingsB()
            }
            ResourceIds.menu_more_settings -> {
                openPrepare()
            }
            ResourceIds.menu_baggage_calculator -> {
                openBaggageRoot()
            }
            // Carry-on, hand and cabin baggage are three separate branches that call one handler,
            // so all three record the carry-on event and open the carry-on page.
            ResourceIds.menu_carry_on_baggage -> {
                openDocumentsC()
            }
            ResourceIds.menu_hand_baggage -> {
                openDocumentsC()
            }
            ResourceIds.menu_cabin_baggage -> {
                openDocumentsC()
            }
            // Baggage problems and delayed, damaged and lost baggage all record the baggage
            // problems event and open its page.
            ResourceIds.menu_baggage_problems -> {
                openDocumentsA()
            }
            ResourceIds.menu_delayed_baggage -> {
                openDocumentsA()
            }
            ResourceIds.menu_damaged_baggage -> {
                openDocumentsA()
            }
            ResourceIds.menu_lost_baggage -> {
                openDocumentsA()
            }
            ResourceIds.menu_excess_baggage -> {
                openDocumentsG()
            }
            ResourceIds.menu_other_baggage -> {
                openDocumentsRoot()
            }
            ResourceIds.menu_digital_baggage_services -> {
                openDocumentsE()
            }
            // Sports baggage and sports equipment both call openStatus, which opens the sports
            // baggage page from BaggageLinks rather than a BenefitLinks page.
            ResourceIds.menu_sports_baggage -> {
                openStatus()
            }
            ResourceIds.menu_sports_equipment -> {
                openStatus()
            }
            ResourceIds.menu_electronic_bag_tag -> {
                openDocumentsF()
            }
            ResourceIds.menu_checked_baggage -> {
                openDocumentsD()
            }
            ResourceIds.menu_benefits_during_travel -> {
                openStatusB()
            }
            ResourceIds.menu_baggage_benefits -> {
                openStatusRoot()
            }
            ResourceIds.menu_exclusive_services -> {
                openStatusC()
            }
            // This is the only branch that acts through the menu view instead of the navigator.
            ResourceIds.menu_privacy_options -> {
                openPrivacyStatement()
            }
        }
    }

    private fun openSettingsRoot() {
        trackingManager.trackAllExtraServices()
        navigateTo(extraServicesNavDirectionsFactory.extraAllServices())
    }

    private fun openSettings() {
        trackingManager.trackUpgrade()
        navigateTo(extraServicesNavDirectionsFactory.upgrade())
    }

    private fun openExtraServiceDetails() {
        trackingManager.trackExtraServiceDetails()
        navigateTo(extraServicesNavDirectionsFactory.seatReservation())
    }

    private fun openLegalRoot() {
        trackingManager.trackAccessibilityStatement()
        navigateTo(legalNavDirectionsFactory.accessibilityStatement())
    }

    /**
     * The comparison is exact and case-sensitive and is read from the config on every tap. An
     * airline of "lx" opens the travel briefing from TravelInfoLinks, while any other value, "LX"
     * included, opens travel classes from PlanTripLinks. The same tracking event is sent either
     * way.
     */
    private fun openLxOrFallback() {
        trackingManager.trackTravelClasses()
        if (appConfig.general.airline == "lx") {
            navigateTo(prepareNavDirectionsFactory.travelBriefing())
        } else {
            navigateTo(planNavDirectionsFactory.travelClasses())
        }
    }

    private fun openFlyRoot() {
        trackingManager.trackAtAirport()
        navigateTo(flyNavDirectionsFactory.atAirport())
    }

    private fun openFlyOptions() {
        trackingManager.trackOnBoard()
        navigateTo(flyNavDirectionsFactory.onBoard())
    }

    private fun openFlyB() {
        trackingManager.trackCheckInInfo()
        navigateTo(flyNavDirectionsFactory.checkInInfo())
    }

    private fun openFlyC() {
        trackingManager.trackCurrentFlightInfo()
        navigateTo(flyNavDirectionsFactory.currentFlightInfo())
    }

    private fun openDocumentsRoot() {
        trackingManager.trackOtherBaggage()
        navigateTo(baggageNavDirectionsFactory.otherBaggage())
    }

    private fun openBaggageRoot() {
        trackingManager.trackBaggageCalculator()
        navigateTo(baggageNavDirectionsFactory.baggageCalculator())
    }

    private fun openStatusRoot() {
        trackingManager.trackBaggageBenefits()
        navigateTo(statusNavDirectionsFactory.baggageBenefits())
    }

    /**
     * This travel briefing is built by PlanTripLinks, whereas the "lx" branch of openLxOrFallback
     * builds one with TravelInfoLinks.
     */
    private fun openPlanNotes() {
        trackingManager.trackTravelBriefing()
        navigateTo(planNavDirectionsFactory.travelBriefing())
    }

    private fun openPlanOption() {
        trackingManager.trackPets()
        navigateTo(planNavDirectionsFactory.pets())
    }

    private fun openTripSearch() {
        trackingManager.trackTripSearch()
        // Trip search is a fixed NavigationEvent passed as it is, not one built by a factory.
        navigateTo(NavigationEvent.TripSearch)
    }

    private fun openBookingDetails() {
        trackingManager.trackLounges()
        navigateTo(planNavDirectionsFactory.lounges())
    }

    private fun openPlanA() {
        trackingManager.trackHotelAndTransfer()
        navigateTo(planNavDirectionsFactory.hotelAndTransfer())
    }

    private fun openExtraServices() {
        trackingManager.trackSpecialRequirements()
        navigateTo(planNavDirectionsFactory.specialRequirements())
    }

    /**
     * Special care is tracked here, but its page is built by TravelInfoLinks.
     */
    private fun openBaggage() {
        trackingManager.trackSpecialCare()
        navigateTo(prepareNavDirectionsFactory.specialCare())
    }

    private fun openStatus() {
        trackingManager.trackSportsBaggage()
        navigateTo(baggageNavDirectionsFactory.sportsBaggage())
    }

    private fun openPrivacyStatement() {
        trackingManager.trackPrivacyOptions()
        // uiComponent is lateinit, so this throws UninitializedPropertyAccessException unless
        // attachUiComponent has already run.
        uiComponent.getMoreMenuView().showPrivacyOptions()
    }

    private fun openLegalOverview() {
        trackingManager.trackTermsAndConditions()
        navigateTo(legalNavDirectionsFactory.termsAndConditions())
    }

    private fun openLegalDocuments() {
        trackingManager.trackPassengerRights()
        navigateTo(legalNavDirectionsFactory.passengerRights())
    }

    /**
     * Only the key supplied by the ValueSource reaches this handler.
     */
    private fun openLegalPage() {
        trackingManager.trackPrivacyStatement()
        navigateTo(legalNavDirectionsFactory.privacyStatement())
    }

    private fun openPrepare() {
        trackingManager.trackMoreSettings()
        // More settings uses secondaryRoute and Settings uses primaryRoute of the same factory.
        // Swapping the two calls swaps the screens.
        navigateTo(settingsDirectionsFactory.secondaryRoute())
    }

    private fun openPrepareA() {
        trackingManager.trackImmigrationRegulations()
        navigateTo(prepareNavDirectionsFactory.immigrationRegulations())
    }

    private fun openSettingsB() {
        trackingManager.trackSettings()
        navigateTo(settingsDirectionsFactory.primaryRoute())
    }

    private fun openLegalB() {
        trackingManager.trackConditionsOfCarriage()
        navigateTo(legalNavDirectionsFactory.conditionsOfCarriage())
    }

    private fun openLegalTerms() {
        trackingManager.trackCaliforniaPrivacy()
        navigateTo(legalNavDirectionsFactory.californiaPrivacy())
    }

    private fun openLegalC() {
        trackingManager.trackDoNotSell()
        navigateTo(legalNavDirectionsFactory.doNotSell())
    }

    private fun openDocumentsF() {
        trackingManager.trackElectronicBagTag()
        navigateTo(baggageNavDirectionsFactory.electronicBagTag())
    }

    private fun openDocumentsD() {
        trackingManager.trackCheckedBaggage()
        navigateTo(baggageNavDirectionsFactory.checkedBaggage())
    }

    private fun openDocumentsC() {
        trackingManager.trackCarryOnBaggage()
        navigateTo(baggageNavDirectionsFactory.carryOnBaggage())
    }

    private fun openDocumentsE() {
        trackingManager.trackDigitalBaggageServices()
        navigateTo(baggageNavDirectionsFactory.digitalBaggageServices())
    }

    private fun openDocumentsG() {
        trackingManager.trackExcessBaggage()
        navigateTo(baggageNavDirectionsFactory.excessBaggage())
    }

    private fun openDocumentsA() {
        trackingManager.trackBaggageProblems()
        navigateTo(baggageNavDirectionsFactory.baggageProblems())
    }

    private fun openStatusC() {
        trackingManager.trackExclusiveServices()
        navigateTo(statusNavDirectionsFactory.exclusiveServices())
    }

    private fun openStatusB() {
        trackingManager.trackBenefitsDuringTravel()
        navigateTo(statusNavDirectionsFactory.benefitsDuringTravel())
    }

    private fun navigateTo(to: NavigationEvent) {
        // This is the only place where this router calls the navigator.
        navigator.navigate(to)
    }

}
