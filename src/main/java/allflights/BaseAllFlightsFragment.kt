package allflights

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import actionbutton.ActionButtonViewModel
import app.datasync.DataSyncViewModel
import booking.BookingViewModel
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import filters.FiltersViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import messagecenter.MessageCenterSeenStateDataSource
import rating.RatingViewModel
import shared.AllFlightsSharedViewModel
import sorting.SortingViewModel
import sync.SyncStatusViewModel
import tracking.TrackingManager
import ui.fragment.BaseFragment

/**
 * Base of the all flights screen: inflates [layoutId], sets up the toolbar and the views once the
 * view exists, drives the pull to refresh from [refreshingState], and saves the view state with
 * the screen state.
 */
internal abstract class BaseAllFlightsFragment : BaseFragment() {

    abstract val binding: ViewBinding
    abstract val layoutId: Int
    abstract val screenName: String
    abstract val viewModel: AllFlightsViewModel
    abstract val swipeRefreshLayout: SwipeRefreshLayout
    abstract val refreshingState: LiveData<Boolean>
    abstract val dataSyncView: DataSyncView
    abstract var trackingManager: TrackingManager

    abstract val actionButtonViewModel: ActionButtonViewModel
    abstract val syncStatusViewModel: SyncStatusViewModel
    abstract val dataSyncViewModel: DataSyncViewModel
    abstract val sharedViewModel: AllFlightsSharedViewModel
    abstract val filtersViewModel: FiltersViewModel
    abstract val bookingViewModel: BookingViewModel
    abstract val sortingViewModel: SortingViewModel
    abstract val ratingViewModel: RatingViewModel

    @Inject
    lateinit var messageCenterSeenState: MessageCenterSeenStateDataSource

    override val layoutResId: Int
        get() = layoutId

    /** The fragment-scoped view models come from the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        swipeRefreshLayout.setOnRefreshListener { viewModel.reload() }
        observeData(refreshingState) { swipeRefreshLayout.isRefreshing = it }
        initViews(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view state is only there while the view exists.
        if (view != null) saveViewState(outState)
        super.onSaveInstanceState(outState)
    }

    /** Sets up the screen's views; runs once per view, after the toolbar. */
    open fun initViews(savedInstanceState: Bundle?) {
    }

    /** Saves the state of the views into the screen state (see [stateBundle]). */
    open fun saveViewState(savedInstanceState: Bundle?) {
    }

    open fun setupToolbar() {
    }

    /** Observes [data] for as long as the fragment's view lives. */
    fun <T> observeData(data: LiveData<T>, observer: (T) -> Unit) {
        data.observe(observationOwner()) { observer(it) }
    }

    fun observationOwner(): LifecycleOwner = viewLifecycleOwner

    /** The screen state, kept across recreation. */
    fun stateBundle(): Bundle = screenStateBundle

    fun reloadRequest(): ReloadRequest = ReloadRequest(stateBundle())

    /** The message center as the toolbar shows it. */
    fun notificationCenter(): NotificationCenter = NotificationCenter(messageCenterSeenState)

    class NotificationCenter(private val seenState: MessageCenterSeenStateDataSource) {
        /** True while the new-messages indicator is on, read once from its stored flag. */
        fun hasUnread(): Boolean = runBlocking { seenState.observeIndicatorVisible().first() }
    }
}
