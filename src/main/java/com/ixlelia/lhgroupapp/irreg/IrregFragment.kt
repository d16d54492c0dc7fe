/*
 * Shows a booking list for an irregularity screen, with the injected presenter doing the list work
 * once it is bound to this fragment as its view. The fragment hands the presenter and base class
 * its bindings, an activity-scoped sync state and profile model, and a fragment-scoped
 * irregularity model. Binding happens in injectComponent, and the binding is released in
 * onDestroyView. Chatbot and check-in navigation go through the injected navigator. The search
 * text and way of entry come from the navigation arguments.
 */
package com.ixlelia.lhgroupapp.irreg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bookings.BarcodeScanningStartedCallback
import app.bookings.BookingListPresenter
import app.bookings.BookingListView
import app.bookings.IrregFragmentArgs
import app.bookings.IrregularityViewModel
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.irreg.databinding.FragmentIrregBinding
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.locale2.lazyNone
import app.destination2.CheckInDestination
import app.destination2.NavigationEvent
import javax.inject.Inject
import app.navigation7.AppNavigator
import app.profile.ProfileContentViewModel
import app.locale4.TimeTickObserver
import app.toggles.GlobalSyncStateHolder
import app.toggles.SyncRefreshHost
import app.ui.viewBinding

class IrregFragment : BarcodeScanningStartedCallback(), BookingListView, SyncRefreshHost {

    /**
     * Activity-scoped, so this sync state and the profile model below are shared with other
     * fragments of the same activity.
     */
    private val irregViewModel by activityViewModels<GlobalSyncStateHolder>()
    private val statusViewModel by activityViewModels<ProfileContentViewModel>()
    /**
     * Fragment-scoped, so this state lives only as long as this screen and backs bookingActions.
     */
    private val uiViewModel by viewModels<IrregularityViewModel>()

    override val layoutId: Int = R.layout.fragment_irreg
    override val viewBinding: FragmentIrregBinding by viewBinding(FragmentIrregBinding::bind)

    private val navArgs by navArgs<IrregFragmentArgs>()
    private val wayOfEntry by lazyNone { navArgs.wayOfEntry }
    @Inject lateinit var uiComponent: BookingListPresenter
    @Inject lateinit var navigator: AppNavigator

    override val recyclerBinding get() = viewBinding.componentRecyclerView
    override val toolbarComponent get() = viewBinding.componentCollapsingToolbar
    override val presenterState get() = viewBinding

    override val recyclerView: RecyclerView get() = viewBinding.componentRecyclerView.recyclerView

    override val bookingActions get() = uiViewModel

    /**
     * Attaches this fragment to the presenter, and the presenter stays attached until
     * onDestroyView calls onDestroy.
     */
    override fun injectComponent(savedInstanceState: Bundle?) {
        uiComponent.bind(this)
    }

    override fun openChatbot(chatbotEntryData: ChatbotEntryData) {
        navigator.navigate(NavigationEvent.OpenChatbot(chatbotEntryData))
    }

    override fun onDestroyView() {
        // The presenter is released before super tears down the view, so it never holds a view
        // that no longer exists.
        uiComponent.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the presenter is notified only once the fragment has
        // resumed.
        uiComponent.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view and viewLifecycleOwner exist before the tick observer is
        // registered.
        observeEvents()
    }

    private fun observeEvents() {
        // The observer follows the view lifecycle, and its ticks are observed with
        // viewLifecycleOwner, so no update reaches a destroyed view.
        TimeTickObserver(requireContext()).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            // Shows the current solution title again on every emission, if there is one.
            it.getTimeTicks().observe(viewLifecycleOwner) { _: Boolean ->
                bookingActions.getSolutionTitle()?.let(uiComponent::showText)
            }
        }
    }

    override val entryWay: FragmentWayOfEntry get() = wayOfEntry

    override val syncStateHolder: GlobalSyncStateHolder
        get() = irregViewModel

    override val brineNorFeatures: ProfileContentViewModel
        get() = statusViewModel

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = viewBinding.swipeRefresh

    /**
     * Passes both ids through unchanged and always uses the CHECK_IN title.
     */
    override fun showBookingDetails(boundId: String, flightId: String) {
        navigator.navigate(
            CheckInDestination(boundId, flightId, TitleId.CHECK_IN)
        )
    }

    /**
     * The bound id from the navigation arguments serves as the search text.
     */
    override val searchText get() = navArgs.boundId
}
