package flightactions

import androidx.fragment.app.Fragment
import app.flightstatus.FlightStatusResultListViewModel
import app.quickactions.QuickActionsSheet
import com.ixlelia.lhgroupapp.flightstatus.results.resultList.FlightStatusResultListActions

/**
 * Connects the flight status result list with its quick actions. A quick-actions sheet attached
 * after [onAttach] (also one the fragment manager restores after the screen was recreated, whose
 * handlers were not saved) gets book now, export and share, carried out by [navigationViewModel]
 * on the flights of the list bound in [onViewCreated].
 */
class FlightStatusResultListPresenter(
    private val view: FlightStatusResultListActions,
    private val navigationViewModel: NavigationViewModel,
) {

    private var attached = false

    /** Call from the screen's onAttach, before its children attach. */
    fun onAttach() {
        attached = true
    }

    fun onChildAttached(childFragment: Fragment) {
        if (!attached || childFragment !is QuickActionsSheet) return
        childFragment.onBookNowClick = { id -> navigationViewModel.onBookNowClicked(id, childFragment.requireActivity()) }
        childFragment.onExportClick = { id -> navigationViewModel.onExportClicked(id, childFragment.requireActivity()) }
        childFragment.onShareClick = { id ->
            view.trackingManager.trackClickShare()
            navigationViewModel.onShareClicked(id, childFragment.requireActivity())
        }
    }

    fun onViewCreated(viewModel: FlightStatusResultListViewModel) {
        navigationViewModel.bind(viewModel)
    }
}
