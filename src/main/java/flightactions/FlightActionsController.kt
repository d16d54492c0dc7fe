package flightactions

import androidx.fragment.app.Fragment
import app.quickactions.QuickActionsSheet
import calendar.AllFlightsContract

/**
 * Gives the quick-actions sheets of a screen's list their share and export actions, carried out by
 * [viewModel] on the flights of the list bound with [bind]. Sheets attached before [attach] (that
 * is, before the host itself is attached) are left alone.
 */
class FlightActionsController(
    private val host: Fragment,
    private val viewModel: FlightActionsViewModel,
) {

    private var attached = false

    /** Call from the host's onAttach, before its children attach. */
    fun attach() {
        attached = true
    }

    fun onChildFragmentAttached(childFragment: Fragment) {
        if (!attached || childFragment !is QuickActionsSheet) return
        childFragment.onShareClick = { id -> viewModel.shareFlight(id, host.requireActivity()) }
        childFragment.onExportClick = { id ->
            viewModel.exportFlight(id, FlightSource.MY_FLIGHTS, host.requireActivity())
        }
    }

    fun bind(contract: AllFlightsContract) {
        viewModel.bind(contract)
    }
}
