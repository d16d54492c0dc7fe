/*
 * Routes taps on non-expandable more-menu entries to their destinations. handleUiModel matches the
 * entry's resource key and calls one private handler. Each handler records a TrackingManager
 * event, then either sends a NavigationEvent to AppNavigator or calls the more menu view obtained
 * from the uiComponent inherited from BasePresenter. The handlers that use the view depend on
 * attachUiComponent having been called first.
 */
package app.navigation4

import app.destination2.NavigationEvent
import app.destination2.NavigationTarget
import app.help.webview.WebViewUrlBuilder
import app.more.ContactLinks
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking.TrackingManager
import menu2.MenuItem2

internal class ActionRouter(
    private val navDirectionsFactory: ContactLinks,
    private val trackingManager: TrackingManager,
    private val passengerReceiptsUrlCreator: WebViewUrlBuilder,
    private val navigator: AppNavigator
) : BasePresenter() {

    /**
     * Keys not listed here are ignored. Each branch sends its tracking event before acting, and
     * the last three act through uiComponent instead of the navigator.
     */
    fun handleUiModel(uiModel: MenuItem2.Item.NonExpandableItem) {
        when (uiModel.key) {
            ResourceIds.menu_contact -> {
                openFirstScreen()
            }
            ResourceIds.menu_current_flight_info -> {
                openSecondScreen()
            }
            ResourceIds.menu_membership -> {
                openThirdScreen()
            }
            ResourceIds.menu_membership_details -> {
                openFourthScreen()
            }
            ResourceIds.menu_passenger_details -> {
                openPassengerDetails()
            }
            ResourceIds.menu_passenger_form -> {
                openPassengerForm()
            }
            ResourceIds.menu_passenger_help -> {
                openPassengerHelp()
            }
            ResourceIds.menu_passenger_receipts -> {
                openPassengerReceipts()
            }
            ResourceIds.titledMenuItemText -> {
                openWhatsNew()
            }
        }
    }

    private fun openFirstScreen() {
        trackingManager.trackContact()
        navigateTo(navDirectionsFactory.contact())
    }

    private fun openSecondScreen() {
        trackingManager.trackFlightInfo()
        navigateTo(navDirectionsFactory.currentFlightInfo())
    }

    private fun openThirdScreen() {
        trackingManager.trackMembership()
        navigateTo(navDirectionsFactory.membershipLink())
    }

    private fun openFourthScreen() {
        trackingManager.trackMembershipDetails()
        navigateTo(navDirectionsFactory.membershipTarget())
    }


    private fun openPassengerDetails() {
        trackingManager.trackPassengerDetails()
        // Passenger details sends a newly created NavigationEventStart instead of a destination
        // built by ContactLinks.
        navigateTo(NavigationEvent.NavigationEventStart())
    }

    private fun openPassengerForm() {
        trackingManager.trackPassengerDetails()
        // PassengerForm is passed to navigateTo, which takes only a NavigationEvent, so this
        // target is a NavigationEvent subtype.
        navigateTo(NavigationTarget.PassengerForm())
    }

    private fun openPassengerHelp() {
        trackingManager.trackPassengerHelp()
        // uiComponent is lateinit, so reaching this branch before attachUiComponent throws
        // UninitializedPropertyAccessException.
        uiComponent.getMoreMenuView().showPassengerHelp()
    }

    private fun openPassengerReceipts() {
        trackingManager.trackPassengerReceipts()
        // The receipts URL is built anew on every tap, so it reflects the builder's state at that
        // moment.
        uiComponent.getMoreMenuView().openWebPage(passengerReceiptsUrlCreator.buildUrl())
    }

    /** The titled entry: the what's-new page, which the more menu's view opens. */
    private fun openWhatsNew() {
        trackingManager.trackWhatsNew()
        uiComponent.getMoreMenuView().navigateBack()
    }

    private fun navigateTo(to: NavigationEvent) {
        // Every navigator-based handler in this router goes through this one call.
        navigator.navigate(to)
    }
}
