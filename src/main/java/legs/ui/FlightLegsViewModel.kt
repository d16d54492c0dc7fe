/*
 * Holds state for a pager of flight legs: the selected index, a one-shot event carrying a given
 * flight's position within the current bound, and refresh requests sent through SyncCoordinator.
 * Subclasses supply the leg items, the refresh flag and the refreshing state. getLegLiveData
 * derives the leg for one page from those leg items. Bound data and events come from
 * BoundComponent, and every subscription opened here is passed to addDisposable.
 */
package legs.ui

import io.reactivex.rxjava3.core.Flowable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.booking3.Bound
import app.booking3.FlightBooking
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import app.event.PublishEvent
import app.lifecycle.livedata.asNonNullLiveData
import androidx.lifecycle.map
import logging.Logger
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.viewmodel.BaseViewModel
import component.BoundComponent
import app.boundevent.BoundEvent

public abstract class FlightLegsViewModel(
    private val boundComponent: BoundComponent,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val coreSchedulers: DispatcherProvider
) : BaseViewModel() {

    private var selectedIndex: MutableLiveData<Int> = MutableLiveData()
    /**
     * distinctUntilChanged drops repeated values, so setting the same index twice notifies
     * observers only once.
     */
    public val selectedIndexLiveData: LiveData<Int> = selectedIndex.asNonNullLiveData().distinctUntilChanged()

    public abstract val refreshingLiveData: LiveData<Boolean>

    public abstract val isRefreshEnabled: Boolean

    public val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    private val flightIndexEvents = MutableLiveData<PublishEvent<Int>>()

    private val boundFlow = boundComponent.observeBound()
    public val eventsLiveData: LiveData<PublishEvent<BoundEvent>> = boundComponent.events

    public val flightIndexLiveData: LiveData<PublishEvent<Int>> =
        flightIndexEvents.asNonNullLiveData().distinctUntilChanged()

    public abstract val legItemsLiveData: LiveData<List<FlightAirportsUiModel>>

    /**
     * Calls setValue directly, which LiveData allows only on the main thread; subscribeToFlight
     * delivers results there through observeOn.
     */
    private fun postFlightIndex(flightId: String, bound: Bound) {
        val index = indexOfFlight(flightId, bound.flightBookings)
        flightIndexEvents.setValue(PublishEvent(index))
    }

    /**
     * A null booking list or an unknown ID falls back to 0. For example, a missing ID makes
     * indexOfFirst return -1, takeIf turns that into null, and the elvis operator yields 0, so the
     * first leg is chosen.
     */
    private fun indexOfFlight(flightId: String, flightsBooking: List<FlightBooking>?): Int {
        return flightsBooking
            ?.map(FlightBooking::flight)
            ?.indexOfFirst { it.id == flightId }
            ?.takeIf { it >= 0 }
            ?: 0
    }

    /**
     * getOrNull returns null for an out-of-range index instead of throwing.
     */
    private fun findLegAt(index: Int, legs: List<FlightAirportsUiModel>): FlightAirportsUiModel? = legs.getOrNull(index)

    public fun setSelectedIndex(index: Int) {
        selectedIndex.setValue(index)
    }

    public fun getBoundFlow(): Flowable<Bound> = boundFlow

    /**
     * Every call opens a new subscription. The bound is observed on the computation scheduler and
     * each emission is handled on the main thread.
     */
    public fun subscribeToFlight(flightId: String) {
        val disposableItem = boundComponent.observeBound()
            .subscribeOn(coreSchedulers.computation)
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ bound -> postFlightIndex(flightId, bound) }, { ErrorLog.report(it) })
        addDisposable(disposableItem)
    }

    /**
     * The bound is selected before any sync is observed. A non-null trigger observes the sync for
     * that trigger; otherwise the ongoing sync state is observed. In both cases, errors are
     * reported to ErrorLog.
     */
    public fun forceRefreshBound(boundId: String, useHardRefreshTrigger: SyncTrigger? = null) {
        boundComponent.selectBound(boundId)
        if (useHardRefreshTrigger != null) {
            Logger.log("LegGrid hardTriggerRefresh")
            val disposableItem = triggerRefreshInteractor.observeSync(useHardRefreshTrigger)
                .subscribe({ onHardRefreshTriggered() }, { ErrorLog.report(it) })
            addDisposable(disposableItem)
        } else {
            Logger.log("LegGrid softTriggerRefresh")
            val disposableItem = triggerRefreshInteractor.observeSyncState()
                .subscribe({ onSoftRefreshTriggered() }, { ErrorLog.report(it) })
            addDisposable(disposableItem)
        }
    }

    public fun startObservingBound() {
        addDisposable(boundComponent.startObserving())
    }

    private fun onSoftRefreshTriggered() = Unit

    private fun onHardRefreshTriggered() = Unit

    /**
     * Recomputed whenever legItemsLiveData changes, and emits null while the list has no entry at
     * the given position.
     */
    public fun getLegLiveData(position: Int): LiveData<FlightAirportsUiModel?> =
        legItemsLiveData.map { findLegAt(position, it) }
}
