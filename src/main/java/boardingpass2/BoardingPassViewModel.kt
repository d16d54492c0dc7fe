/*
 * Holds the boarding pass screen state: the bound's flight legs, its passenger list, and the
 * selected leg and passenger combined into one grid state. Selection calls ask the passenger
 * mapper for a new passenger state and write it to selectedPassenger. gridState then combines that
 * with the inherited selected leg index. Sharing a pass file and listening for retry triggers run
 * as Rx subscriptions registered through addDisposable. Field order matters because several
 * LiveData values are built from fields declared above them.
 */
package boardingpass2

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map as mapLiveData
import app.booking3.Bound
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import component.BoundComponent
import logging.ErrorLog
import boardingpass.model.BoardingPassGridStateUiModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.File
import legs.ui.FlightAirportsUiModel
import legs.ui.FlightLegsViewModel
import legs.ui.LegGridItemMapper
import app.lifecycle.livedata.LiveDataFactory
import app.lifecycle.livedata.asNonNullLiveData
import androidx.lifecycle.map
import mapper.BoardingPassGridMapper
import mapper.PaxSelectorUiModelMapper
import brasaren.model.BrasaRenItemUiModel
import brasaren.model.BrasaRenStateUiModel
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.dispatch.DispatcherProvider
import tracking.BoundTrackingData

class BoardingPassViewModel(
    boundComponent: BoundComponent,
    boardingPassGridMapper: BoardingPassGridMapper,
    private val brasaRenUiModelMapper: PaxSelectorUiModelMapper,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val shareBoardingPassInteractor: CameraSessionHandle,
    flightAirportUiModelMapper: LegGridItemMapper,
    private val coreSchedulers: DispatcherProvider
) : FlightLegsViewModel(boundComponent, triggerRefreshInteractor, coreSchedulers) {

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var titleId: TitleId
    val scrollEnabledLiveData = MutableLiveData<Boolean>()
    var zoomLevel = 0f
    var wayOfEntry = FragmentWayOfEntry.FRAGMENT

    val trackingData: BoundTrackingData = boundComponent.trackingData()

    private val selectedPassenger = MutableLiveData<BrasaRenStateUiModel>()
    /**
     * Equal consecutive states are dropped, so writing the same passenger state again does not
     * recompute gridState.
     */
    private val selectedPassengerState =
        selectedPassenger.asNonNullLiveData().distinctUntilChanged()

    /**
     * Recomputed when either the leg index or the passenger state changes; an equal result is not
     * emitted again.
     */
    val gridState: LiveData<BoardingPassGridStateUiModel> = (
        LiveDataFactory.combine(
            selectedIndexLiveData,
            selectedPassengerState
        ) { selectedIndex, selectedPassengerUiModel ->
            boardingPassGridMapper.toGridStateUiModel(selectedIndex, selectedPassengerUiModel)
        }.asNonNullLiveData()
    ).distinctUntilChanged()

    private val flightAirports =
        boundComponent.observeBound()
            .map { flightAirportUiModelMapper.mapLegs(it) }
            .distinctUntilChanged()

    override val legItemsLiveData: LiveData<List<FlightAirportsUiModel>> =
        flightAirports.toLiveData()

    val paxList: LiveData<List<BrasaRenItemUiModel>> = run {
        fun mapPaxList(bound: Bound): List<BrasaRenItemUiModel> = brasaRenUiModelMapper.mapPaxList(bound)

        (
            getBoundFlow().map(::mapPaxList)
                    .onErrorReturnItem(emptyList())
            .toLiveData().asNonNullLiveData()
        ).distinctUntilChanged()
    }

    /**
     * True only for two or more passengers.
     */
    val multiplePaxState: LiveData<Boolean> = paxList.mapLiveData { paxList -> paxList.hasMultiplePassengers() }.distinctUntilChanged()


    /**
     * Refresh stays enabled while legs are not loaded yet or the loaded list is empty.
     */
    override val isRefreshEnabled: Boolean get() = legItemsLiveData.value?.isEmpty() ?: true

    fun getSelectedPassenger(): LiveData<BrasaRenStateUiModel> = selectedPassengerState

    /**
     * Falls back to 0 while no passenger state exists.
     */
    fun getSelectedPassengerIndex() = selectedPassengerState.value?.selectedPassengerIndex ?: 0

    fun refreshBound(boundId: String, wayOfEntry: FragmentWayOfEntry) =
        forceRefreshBound(boundId, wayOfEntry.toPushType())

    private var pendingLoad: Disposable? = null

    fun shareBoardingPass(
        file: File?,
        onSuccess: (File) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Only the latest share request is kept; any earlier one still held in pendingLoad gets
        // dispose() before a new one starts.
        pendingLoad?.dispose()
        // Results arrive on the main thread; subscribeBy takes the error callback first, then the
        // success one.
        val load = shareBoardingPassInteractor.share(file)
                .observeOn(coreSchedulers.mainThread)
                .subscribeBy(
            onFailure,
            onSuccess
        )
            .also { d -> d?.let(::addDisposable) }
        pendingLoad = load
    }

    fun subscribeRetry() {
        // Errors from the retry stream are reported and end this subscription; each call adds
        // another subscription.
        triggerRefreshInteractor.observeSync(SyncTrigger.BOARDING_PASS_RETRY)
            .subscribe(
                { onRetry() },
                { ErrorLog.report(it) }
            ).let(::addDisposable)
    }

    // Nothing to do once the retry has completed
    private fun onRetry() {
    }

    /* ***************************************************************************************
                                            DELEGATE TO MAPPER
   *************************************************************************************** */

    fun selectPassenger(selectedPassengerIndex: Int) {
        // Takes the passenger's grid state from the mapper without checking which leg is selected.
        selectedPassenger.value = gridPassengerAt(selectedPassengerIndex)
    }

    fun selectPassengerOnGrid(selectedLegIndexOnGrid: Int, passengerIndex: Int) {
        // Only acts when the given leg is the selected one and the passenger differs from the
        // current one; tapping the current passenger again changes nothing.
        if (isSelected(selectedLegIndexOnGrid, passengerIndex)) {
            selectedPassenger.value = passengerAt(passengerIndex)
        }
    }

    /** Back on the screen: the passenger selection starts over (the first passenger). */
    fun resetGridState() {
        selectedPassenger.value = BrasaRenStateUiModel.Empty
    }

    fun selectLeg(selectedLegIndexOnGrid: Int) {
        // The mapper's state for the leg replaces the passenger selection.
        selectedPassenger.value = legAt(selectedLegIndexOnGrid)
    }

    /* ***************************************************************************************
                                                    PRIVATE
   *************************************************************************************** */

    private fun passengerAt(index: Int) = brasaRenUiModelMapper.passengerAt(index)

    private fun legAt(index: Int) = brasaRenUiModelMapper.legAt(index)

    private fun gridPassengerAt(index: Int) = brasaRenUiModelMapper.gridPassengerAt(index)

    private fun FragmentWayOfEntry.toPushType() = when (this) {
        // Only the two notification entries refresh as a push notification; every other entry
        // passes null.
        FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS, FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN -> SyncTrigger.PUSH_NOTIFICATION
        else -> null
    }

    private fun isNotSelectedPassenger(passengerIndex: Int): Boolean =
        gridState.value?.brasaRenState?.selectedPassengerIndex != passengerIndex

    private fun isLegSelected(legIndexOnGrid: Int): Boolean =
        selectedIndexLiveData.value == legIndexOnGrid

    private fun isSelected(legIndexOnGrid: Int, passengerIndex: Int): Boolean =
        isLegSelected(legIndexOnGrid) && isNotSelectedPassenger(passengerIndex)

    /**
     * Used for refreshingLiveData: one flight gives false, two give true.
     */
    private fun List<FlightAirportsUiModel>.hasMultipleFlights() = size > 1

    private fun List<BrasaRenItemUiModel>.hasMultiplePassengers() = size > 1

    /**
     * Must stay below legItemsLiveData, which is built from flightAirports; it would still be
     * null if this ran first. True only for two or more flights.
     */
    override val refreshingLiveData = legItemsLiveData.map { it.hasMultipleFlights() }

}
