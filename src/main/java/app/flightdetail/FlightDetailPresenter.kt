/*
 * Links a FlightDetailView host to FlightDetailUiController and the leg list adapter component.
 * bind sets the host that the other methods read. It restores adapter state from the host's saved
 * bundle, then observes the selected leg's flow and the selected index. Received models are passed
 * to the controller, which calls back into showUiModel and the item animator methods. onResume and
 * onPause restore and save list state through the adapter component.
 */
package app.flightdetail

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.livedata.asNonNullLiveData
import app.resource.AnimIds
import app.resources2.viewBoolean
import app.ui.component.PluginHost
import flight.details.ui.FlightDetailsCallbacks
import flight.details.ui.FlightDetailsLegAdapterUiModel
import flight.details.ui.FlightDetailsScreenActions

class FlightDetailPresenter(
    val uiController: FlightDetailUiController,
    private val adapterUiComponent: FlightDetailsLegAdapter,
) : PluginHost<FlightDetailView>() {
    /**
     * Holds the event and click handlers that bind passes to restoreLegActions; each handler
     * forwards to the uiController method assigned below.
     */
    private val adapter = FlightDetailsScreenActions().apply {
        onEvent = uiController::onEditIconClick
        onRefresh = uiController::onManageMyBookingClick

        callbacks = FlightDetailsCallbacks().apply {
            onPassengerDetailsClick = uiController::onCardLongClick
            onFlightClick = uiController::onBelveLioClick
            onLegClick = uiController::onRotationsClick
            onBaggageClick = uiController::onJalleVoClick
            onBannerClick = uiController::onInflightEntertainmentClick
            onManageClick = uiController::onWifiClick
            onRefreshClick = uiController::onLiveAircraftTrackingClick
        }
    }

    /**
     * Registers this presenter with the controller, whose handlers then reach the host and the
     * list through it.
     */
    override fun onInitialized() {
        uiController.attachUiComponent(this)
    }

    fun removeItemAnimator() {
        host.recyclerView.itemAnimator = null
    }

    fun bind(host: FlightDetailView) {
        setHost(host)

        // A missing saved state is replaced by an empty Bundle, so restoring also runs when there
        // is nothing saved yet.
        adapterUiComponent.restoreLegActions(
            recyclerView = host.recyclerView,
            bundle = host.savedState ?: Bundle(),
            flightDetailsLegActions = adapter
        )

        observeSelectedLeg()
        bindContentDescription()
        attachScrollListener()
    }

    private fun attachScrollListener() {
        host.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                uiController.onScrolled()
            }
        })
    }

    private fun bindContentDescription() {
        // Turns nested scrolling on the list on or off from a boolean resource read through
        // viewBoolean.
        ViewCompat.setNestedScrollingEnabled(
            host.recyclerView,
            host.recyclerView.viewBoolean(AnimIds.DEFAULT)
        )
    }

    private fun observeSelectedLeg() {
        val viewModel = host.viewModel

        // Observes the leg flow for this fragment's own index for as long as the host lifecycle
        // allows; each model goes to onUiModelReceived.
        viewModel.getLegFlow(host.selectedLegIndex).asNonNullLiveData().observe(
            host.lifecycleOwner,
            uiController::onUiModelReceived
        )

        // distinctUntilChanged stops a repeated index from re-running the accessibility switch;
        // for example, index 2 emitted twice is handled once.
        viewModel.selectedIndexLiveData.distinctUntilChanged()
            .observe(host.lifecycleOwner) { index ->
                val selectedLegIndex = host.selectedLegIndex
                // Only the list of the selected leg is exposed to accessibility services.
                if (index == selectedLegIndex) {
                    host.recyclerView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    uiController.onSelectedLegIndexOnGrid(selectedLegIndex)
                } else {
                    host.recyclerView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
            }
    }

    /**
     * The animator is installed on a later pass of the view's message queue, after the list has
     * taken the new model, and only if the host reports the recycler ready; onUiModelReceived
     * removes it first, so the update itself is not animated.
     */
    fun postItemAnimator() = with(host) {
        recyclerView.post {
            if (isRecyclerReady()) recyclerView.itemAnimator = PassengerSectionItemAnimator()
        }
    }

    fun onResume() {
        adapterUiComponent.restoreListState()
    }

    fun onPause() {
        adapterUiComponent.saveListState()
    }

    /**
     * Publishes to the shared view model's loadingState whether the list has scrolled away from
     * its top.
     */
    fun setScrolled(isScrolled: Boolean) {
        host.viewModel.loadingState.value = isScrolled
    }

    fun showUiModel(uiModel: FlightDetailsLegAdapterUiModel) {
        adapterUiComponent.showUiModel(uiModel)
    }
}
