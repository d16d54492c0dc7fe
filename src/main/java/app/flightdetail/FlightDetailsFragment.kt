/*
 * Shows the details of one flight leg inside a parent fragment and turns presenter requests into
 * navigation events. It reads the leg index from its arguments and shares its view model with the
 * parent fragment. When the view is bound it binds the presenter and then starts the leg's
 * requests; `onViewStateRestored` and `onViewUnbound` pair the presenter's `onResume` and
 * `onPause`. Each `open...` callback forwards to `AppNavigator`, so `uiComponent` and `navigator`
 * must be assigned before these lifecycle methods run.
 */
package app.flightdetail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.destination2.CheckInDestination
import app.destination2.NavigationEvent
import app.destination2.ReservationDestination
import app.navigation7.AppNavigator
import app.tracking5.ScreenRoute
import app.ui.viewBinding
import app.locale2.lazyNone
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel
import com.ixlelia.lhgroupapp.flightdetail.databinding.FragmentFlightDetailsBinding
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import flightdetail.ui.LayoutRes
import ui.fragment.isFragmentAlive

internal class FlightDetailsFragment : BaseFlightDetailsFragment(), FlightDetailView {

    /**
     * Read once on first access; if there are no arguments or the key is absent, the index is 0.
     */
    private val legIndex: Int by lazyNone {
        arguments?.getInt("LEG_INDEX_ON_GRID", 0) ?: 0
    }

    /**
     * Scoped to the parent fragment, so every leg fragment under the same parent gets the same
     * view model instance.
     */
    private val flightDetailViewModel: FlightDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override val viewModel: FlightDetailViewModel
        get() = flightDetailViewModel

    private val binding by viewBinding(FragmentFlightDetailsBinding::bind)

    override val layoutId = LayoutRes.fragmentFlightDetails

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override val selectedLegIndex: Int
        get() = legIndex

    /**
     * Both lateinit properties throw `UninitializedPropertyAccessException` if a lifecycle
     * callback or navigation runs before they are set.
     */
    lateinit var uiComponent: FlightDetailPresenter
    lateinit var navigator: AppNavigator

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        uiComponent.onResume()
    }

    /**
     * The presenter is bound before requests start for the leg.
     */
    override fun onViewBound(savedInstanceState: Bundle?) {
        uiComponent.bind(this)
        loadFlightDetails()
    }

    /**
     * The presenter is paused before the base class unbinds the view.
     */
    override fun onViewUnbound(savedInstanceState: Bundle?) {
        uiComponent.onPause()
        super.onViewUnbound(savedInstanceState)
    }

    override fun isRecyclerReady(): Boolean = isFragmentAlive

    override fun openLink(url: String) {
        navigator.navigate(NavigationEvent.Link(url))
    }

    override fun openWebPage(url: String) {
        navigator.navigate(NavigationEvent.WebPage(url))
    }

    override fun openManageBooking(pnr: String) {
        // The pending route is stored on the shared view model before navigating, so the parent
        // can see where the user went.
        flightDetailViewModel.setPendingNavigation(ScreenRoute.ManageMyBooking)
        navigator.navigate(ReservationDestination.ManageBooking(pnr))
    }

    override fun openFlightStatus(flightNumber: String) {
        navigator.navigate(NavigationEvent.FlightStatus(flightNumber, CysaTixRootEntry.FLIGHT_DETAILS))
    }

    /**
     * The pair's first and second values are passed to the destination in that order.
     */
    override fun openCheckIn(boundsAndFlightIds: Pair<String, String>) {
        navigator.navigate(CheckInDestination(boundsAndFlightIds.first, boundsAndFlightIds.second, TitleId.EDIT_SEAT))
    }

    override fun openFlightDetails(airportIata: String, boundId: String) =
        navigator.navigate(NavigationEvent.Airport(airportIata, boundId))

    /**
     * A null airline or city name is sent as an empty string.
     */
    override fun openRotations(operatingNumber: String, operatingAirline: String?, dateMillis: Long, departureAirportCityName: String?) {
        navigator.navigate(
            NavigationEvent.Rotations(operatingNumber, operatingAirline.orEmpty(), dateMillis, departureAirportCityName.orEmpty(), RotationsRootEntry.FLIGHT_DETAILS)
        )
    }

    override fun openCyroZo(boundId: String, flightId: String) {
        navigator.navigate(NavigationEvent.CyroZo(boundId, flightId))
    }

    private fun loadFlightDetails() {
        flightDetailViewModel.startCysaTixRequests(selectedLegIndex)
    }

    companion object
}
