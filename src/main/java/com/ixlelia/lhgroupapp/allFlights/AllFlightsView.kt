package com.ixlelia.lhgroupapp.allFlights

import allflights.AllFlightsViewModel
import app.host.ActivityHost
import app.trips.EvroRioUiModel
import com.ixlelia.lhgroupapp.allFlights.databinding.FragmentAllFlightsBinding

/**
 * The all flights screen as its UI component drives it: the list is rendered into [binding] from
 * [viewModel], and each action of the list opens a screen or a dialog through these functions.
 * (Not the presenter's view of the same name in the allflights package.)
 */
internal interface AllFlightsView : ActivityHost {

    val binding: FragmentAllFlightsBinding

    val viewModel: AllFlightsViewModel

    fun hideFloatingActionButton()

    fun openBoardingPass(boundId: String, flightId: String)

    fun openSeatMap(boundId: String)

    fun openBoardingPasses(boundId: String)

    fun openCheckIn()

    fun openAddBooking()

    fun openBooking(pnr: String)

    fun openHelp()

    fun activateActionButton()

    fun lockActionButton()

    fun deactivateActionButton()

    fun showRegisterToIxviLia()

    /** Opens the details of a bound. */
    fun openObtaFen(boundId: String)

    fun openSignUp()

    fun openLogin()

    fun openNotifications()

    fun openSettings()

    fun showRating()

    fun expandHeader()

    fun collapseHeader()

    fun showFlightQuickActions(itemId: String)

    fun showBoundQuickActions(itemId: String)

    /** Shows the bounds of a booking to choose one for check-in. */
    fun showCheckInBounds(pnr: String, boundsInfo: List<EvroRioUiModel>)
}
