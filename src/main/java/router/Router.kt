package router

import androidx.fragment.app.Fragment
import app.quickactions.QuickActionsSheet
import calendar.AllFlightsContract

/**
 * Connects a flight screen with its quick actions: a quick-actions sheet attached after [attach]
 * (also one the fragment manager restores after the screen was recreated, whose handlers were not
 * saved) gets export and share, carried out by [sharedViewModel] on the flights of the contract
 * bound with [bind].
 */
class Router(
    private val provider: RouterProvider,
    private val sharedViewModel: SharedViewModel,
) {

    private var attached = false

    /** Call from the screen's onAttach, before its children attach. */
    fun attach() {
        attached = true
    }

    fun attachFragment(childFragment: Fragment) {
        if (!attached || childFragment !is QuickActionsSheet) return
        childFragment.onExportClick = { id -> sharedViewModel.openExternalUrl(id, childFragment.requireActivity()) }
        childFragment.onShareClick = { id ->
            provider.trackingManager.trackClickShare()
            sharedViewModel.openLinkInApp(id, childFragment.requireActivity())
        }
    }

    fun bind(contract: AllFlightsContract) {
        sharedViewModel.bind(contract)
    }
}
