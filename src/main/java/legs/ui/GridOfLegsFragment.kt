/*
 * Base screen for showing a set of flight legs in two pagers: a leg selector strip (gridPager) and
 * the main content pager. Each pager has its own LegPagerAdapter, built from the same four
 * providers with different text. The selected leg lives in a private field that setPagerPosition
 * writes, markNotInitialState saves, and onViewStateRestored reads back and pushes to the view
 * model. View model refresh state and leg count drive the loading overlays and the selector's
 * visibility.
 */
package legs.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.boundevent.BoundEvent
import app.boundevent.BoundEventComponent
import app.boundevent.EventHost
import app.datasync.DataSyncScreen
import app.datasync.DataSyncViewModel
import datasync.DataSyncUiController
import app.destination2.NavigationEvent
import app.event.PublishEvent
import app.navigation7.AppNavigator
import app.toggles.GlobalSyncStateHolder
import app.toggles.RefreshHost
import app.ui.extensions.setVisibleOrGone
import app.ui.viewBinding
import app.uilegacy.R
import app.uilegacy.databinding.FragmentGridOfLegsBinding
import ui.fragment.BaseFragment

abstract class GridOfLegsFragment : BaseFragment(),
    DataSyncScreen,
    PagerHost,
    RefreshHost,
    EventHost {

    protected open val binding by viewBinding(FragmentGridOfLegsBinding::bind)

    override val toolbar get() = binding.componentCollapsingToolbar

    override val mainPager get() = binding.contentPager

    override val gridPager get() = binding.legSelection.legSelector

    override val appBar get() = binding.appBarLayout

    override val swipeRefreshLayout get() = binding.swipeRefresh

    override val dataSyncView get() = toolbar.syncStatus

    /**
     * Subclasses supply the concrete view model, and loading, leg items, selection and bound
     * events all read from it.
     */
    abstract override val viewModel: FlightLegsViewModel

    /**
     * selectedLegIndex exposes selectedLegIndexOnGrid; restore and save logic below go through
     * it.
     */
    override val selectedLegIndex get() = selectedLegIndexOnGrid

    override val layoutResId = R.layout.fragment_grid_of_legs

    /**
     * Each of these must be assigned before its first read, or the lateinit access throws: the
     * four providers in onCreate, the two components in onScreenCreated, and the navigator on
     * retry.
     */
    lateinit var dataSyncUiController: DataSyncUiController
    lateinit var boundEventComponent: BoundEventComponent
    lateinit var boardingPassLegSelectorFragmentProvider: BoardingPassLegSelectorFragmentProvider
    lateinit var boardingPassLegFragmentProvider: BoardingPassLegFragmentProvider
    lateinit var flightDetailsLegSelectorFragmentProvider: FlightDetailsLegSelectorFragmentProvider
    lateinit var flightDetailsLegFragmentProvider: FlightDetailsLegFragmentProvider
    lateinit var globalNavigator: AppNavigator

    // View models shared with the hosting activity
    override val presenter: DataSyncViewModel by activityViewModels()

    override val syncStateHolder: GlobalSyncStateHolder by activityViewModels()

    /**
     * This has the same class as syncStateHolder and comes from the same activity store, so
     * activityViewModels returns one shared instance, which onRefreshRequested refreshes.
     */
    private val singleEventSplitHolder: GlobalSyncStateHolder by activityViewModels()

    override lateinit var gridPagerAdapter: LegPagerAdapter

    override lateinit var mainPagerAdapter: LegPagerAdapter

    /**
     * Starts at 0, so 0 also counts as "not set yet" for the restore check in onViewStateRestored.
     */
    private var selectedLegIndexOnGrid = 0

    override val boundEventsLiveData: LiveData<PublishEvent<BoundEvent>>
        get() = viewModel.eventsLiveData

    override fun isDataSyncEnabled(): Boolean = viewModel.isRefreshEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both adapters share the child fragment manager and the same providers; only the text
        // differs (subtitleText here, titleText for the main pager).
        gridPagerAdapter = LegPagerAdapter(
            childFragmentManager,
            subtitleText,
            boardingPassLegSelectorFragmentProvider,
            boardingPassLegFragmentProvider,
            flightDetailsLegFragmentProvider,
            flightDetailsLegSelectorFragmentProvider
        )
        mainPagerAdapter = LegPagerAdapter(
            childFragmentManager,
            titleText,
            boardingPassLegSelectorFragmentProvider,
            boardingPassLegFragmentProvider,
            flightDetailsLegFragmentProvider,
            flightDetailsLegSelectorFragmentProvider
        )
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        // Both components get this fragment before the view model observers below are registered.
        dataSyncUiController.attach(this)

        boundEventComponent.attach(this)

        observeLoading()

        observeLegSelectorVisibility()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        binding.appBarLayout.restoreState("GRID_OF_LEGS_TAG", screenStateBundle)
        // restore the selected leg when the view is recreated
        if (selectedLegIndex == 0) {
            setPagerPosition(savedInstanceState?.getInt("selectedLegIndexOnGrid")
                ?: 0
            )
        }
        // This runs whether or not the bundle was read, so observers of the view model's selection
        // always see the restored index.
        viewModel.setSelectedIndex(selectedLegIndex)
    }

    override fun markNotInitialState(savedInstanceState: Bundle?) {
        binding.appBarLayout.saveState("GRID_OF_LEGS_TAG", screenStateBundle)
        // The index is written under the same key that onViewStateRestored reads, and is not saved
        // when the bundle is null.
        savedInstanceState?.putInt("selectedLegIndexOnGrid", selectedLegIndex)
        super.markNotInitialState(savedInstanceState)
    }

    private fun observeLoading() {
        viewModel.refreshingLiveData.observeViewLifecycle { isRefreshing ->
            with(binding) {
                contentOverlay.setVisibleOrGone(isRefreshing)
                loadingContainer.loadingOverlay.setVisibleOrGone(isRefreshing)
            }
        }
    }

    private fun observeLegSelectorVisibility() {
        // The selector strip and its separator appear only with two or more legs; a single leg or
        // an empty list hides both.
        viewModel.legItemsLiveData.map { it.size > 1 }.observeViewLifecycle { isVisible ->
            with(binding) {
                legSelection.legSelector.setVisibleOrGone(isVisible)
                legSelectorSeparator.setVisibleOrGone(isVisible)
            }
        }
    }

    override fun onRetryClicked() = globalNavigator.navigate(NavigationEvent.Start())

    override fun onRefreshRequested() = singleEventSplitHolder.refresh()

    override fun setPagerPosition(position: Int) {
        // Only records the index; it does not move either pager or notify the view model.
        selectedLegIndexOnGrid = position
    }

    companion object
}
