/*
 * Connects the grid fragment's RecyclerView to GridPresenter. attach stores the host, builds the
 * scroller and sets nested scrolling, attaches the list presenter, and observes grid state and the
 * selected index. Those LiveData changes go to GridPresenter, which calls back here to scroll,
 * stop, add listeners or report the centered passenger.
 */
package boardingpass.grid

import android.content.Context
import app.resources2.contextBoolean
import com.ixlelia.lhgroupapp.R
import app.lifecycle.livedata.asNonNullLiveData
import app.ui.component.PluginHost
import app.ui.extensions.isAtTop
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import boardingpass.model.BoardingPassGridStateUiModel
import boardingpass.ui.BoardingPassPresenter
import javax.inject.Inject
import androidx.core.view.ViewCompat

class BoardingPassGridPresenter @Inject constructor(
    private val uiController: GridPresenter,
    private val listUiComponent: BoardingPassPresenter,
    private val activePassengerController: CenterPositionFinder,
) : PluginHost<CaptureResultBase>() {

    /**
     * Both are set in attach; any scroll method called before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smoothScroller: LinearSmoothScroller
    private lateinit var recyclerView: RecyclerView

    override fun onInitialized() {
        // Hands this presenter to GridPresenter so its callbacks can reach the scroll methods
        // below.
        controller.attachUiComponent(this)
    }

    protected val controller: GridPresenter get() = uiController

    /**
     * setHost comes first because observeState reads host. recyclerView is set before
     * initSmoothScroller, which needs its context.
     */
    fun attach(host: CaptureResultBase) {
        setHost(host)
        recyclerView = host.recyclerView
        initSmoothScroller()
        configureLayout()
        listUiComponent.attachView(host)
        observeState()
    }

    /**
     * Nested scrolling is on or off according to the display_horizontal_divider_in_grid boolean
     * resource.
     */
    private fun configureLayout() {
        recyclerView.context.also { context ->
            ViewCompat.setNestedScrollingEnabled(recyclerView, context.contextBoolean(R.bool.display_horizontal_divider_in_grid))
        }
    }

    private fun initSmoothScroller() {
        smoothScroller = SmoothScroller(recyclerView.context)
    }

    private fun observeState() {
        host.passViewModel.apply {
            // Both observers are bound to the host's lifecycle owner; null selected indexes are
            // filtered out before changeSelectedLegIndex.
            gridState.observe(host.lifecycleOwner, ::updateLegState)
            selectedIndexLiveData.asNonNullLiveData().observe(host.lifecycleOwner, ::changeSelectedLegIndex)
        }
    }

    private fun changeSelectedLegIndex(selectedLegIndexOnGrid: Int) {
        controller.updateSelection(selectedLegIndexOnGrid, host.boardingPassIndex)
    }

    private fun updateLegState(gridStateUiModel: BoardingPassGridStateUiModel) {
        controller.onGridStateChanged(host.boardingPassIndex, gridStateUiModel)
    }

    fun restoreState() {
        listUiComponent.refreshAdapterItems()
    }

    fun prepareState() {
        listUiComponent.refreshAdapterItems()
    }

    fun scrollToPosition(passengerIndex: Int) {
        recyclerView.scrollToPosition(passengerIndex)
    }

    /**
     * Adds a new listener on every call. It sends each scroll-state change and scroll step to
     * GridPresenter.
     */
    fun addScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                controller.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                controller.onScrolled()
            }
        })
    }

    /**
     * Asks CenterPositionFinder which item sits at the list's vertical middle and records it as
     * this leg's selected passenger.
     */
    fun reportCenterPosition() {
        val position = activePassengerController.findCenterPosition(recyclerView)
        host
            .passViewModel
            .selectPassengerOnGrid(host.boardingPassIndex, position)
    }

    /**
     * Does nothing when the RecyclerView has no layout manager.
     */
    fun smoothScrollTo(passengerIndex: Int) {
        smoothScroller.targetPosition = passengerIndex
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun updateScrollEnabled() {
        val scrollEnabled = host.passViewModel.scrollEnabledLiveData

        // postValue delivers the value asynchronously: true while the list is scrolled away from
        // its top.
        scrollEnabled.postValue(recyclerView.isAtTop().not())
    }

    fun stopScrolling() {
        recyclerView.stopScroll()
    }

    /**
     * Returns 300 ms for any distance and snaps the target item to the top edge.
     */
    class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateTimeForScrolling(dx: Int): Int = 300

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    companion object
}
