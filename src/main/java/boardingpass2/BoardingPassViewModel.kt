package boardingpass2

import Pz.c_2
import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import androidx.lifecycle.M_2
import androidx.lifecycle.m0_2
import app.booking3.Bound
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import component.BoundComponent
import logging.ErrorLog
import grid.BoardingPassGridStateUiModel
import iA.g_2
import java.io.File
import legs.ui.FlightAirportsUiModel
import legs.ui.FlightLegsViewModel
import legs.ui.LegGridItemMapper
import app.lifecycle.livedata.LiveDataFactory
import livedata.asNonNullLiveData
import livedata.map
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

    lateinit var titleId: TitleId
    var zoomLevel = 0f
    var wayOfEntry = FragmentWayOfEntry.FRAGMENT

    val navigator: BoundTrackingData = boundComponent.trackingData()

    private val selectedPassenger = M_2<BrasaRenStateUiModel>()
    private val selectedPassengerState =
        m0_2.e(selectedPassenger.asNonNullLiveData())

    /**
     * Recomputed whenever either the selected leg index or the selected passenger changes, so the
     * grid always reflects both.
     */
    val gridState: G_2<BoardingPassGridStateUiModel> = m0_2.e(
        LiveDataFactory.combine(
            selectedIndexLiveData,
            selectedPassengerState
        ) { selectedIndex, selectedPassengerUiModel ->
            boardingPassGridMapper.toGridStateUiModel(selectedIndex, selectedPassengerUiModel)
        }.asNonNullLiveData()
    )

    private val flightAirports =
        boundComponent.boundObservable()
            .S { flightAirportUiModelMapper.mapLegs(it) }
            .m()

    override val legItemsLiveData: G_2<List<FlightAirportsUiModel>>
        get() = H_2.a(flightAirports)

    val paxList: G_2<List<BrasaRenItemUiModel>> = run {
        fun mapPaxList(bound: Bound): List<BrasaRenItemUiModel> = brasaRenUiModelMapper.mapPaxList(bound)

        m0_2.e(
            H_2.a(
                boundFlow.S(::mapPaxList)
                    .f0(emptyList())
            ).asNonNullLiveData()
        )
    }

    val multiplePaxState: G_2<Boolean> = m0_2.e(m0_2.g(paxList) { paxList -> paxList.hasMultiplePassengers() })


    /**
     * Refresh stays enabled while no leg list has been emitted yet (null) as well as when it is
     * empty.
     */
    override fun isRefreshEnabled(): Boolean = legItemsLiveData.e()?.isEmpty() ?: true

    fun getSelectedPassenger(): G_2<BrasaRenStateUiModel> = selectedPassengerState

    /**
     * Falls back to the first passenger (0) before any passenger has been selected.
     */
    fun getSelectedPassengerIndex() = selectedPassengerState.e()?.selectedIndex ?: 0

    fun refreshBound(boundId: String, wayOfEntry: FragmentWayOfEntry) =
        forceRefreshBound(boundId, wayOfEntry.toPushType())

    private var pendingLoad: c_2? = null

    fun shareBoardingPass(
        file: File?,
        onSuccess: (File) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // Only the latest share request is kept; any earlier one still held in pendingLoad gets
        // a() before a new one starts.
        pendingLoad?.a()
        val load = g_2.f(
            shareBoardingPassInteractor.share(file)
                .u(coreSchedulers.mainThread),
            onFailure,
            onSuccess
        )
            .also { d -> d?.let(::addDisposable) }
        pendingLoad = load
    }

    fun subscribeRetry() {
        triggerRefreshInteractor.observeSync(SyncTrigger.BOARDING_PASS_RETRY)
            .I(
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

    fun selectPassenger(selectedPassengerIndex: Int) =
        selectedPassenger.o(gridPassengerAt(selectedPassengerIndex))

    fun selectPassengerOnGrid(selectedLegIndexOnGrid: Int, passengerIndex: Int) {
        // Only acts when the tapped leg is the selected one and the passenger differs from the
        // current one; tapping the current passenger does nothing.
        if (isSelected(selectedLegIndexOnGrid, passengerIndex)) {
            selectedPassenger.o(passengerAt(passengerIndex))
        }
    }

    fun selectLeg(selectedLegIndexOnGrid: Int) = selectedPassenger.o(legAt(selectedLegIndexOnGrid))

    /* ***************************************************************************************
                                                    PRIVATE
   *************************************************************************************** */

    private fun passengerAt(index: Int) = brasaRenUiModelMapper.passengerAt(index)

    private fun legAt(index: Int) = brasaRenUiModelMapper.legAt(index)

    private fun gridPassengerAt(index: Int) = brasaRenUiModelMapper.gridPassengerAt(index)

    /**
     * Only notification entries map to a trigger; every other way of entry passes null to
     * forceRefreshBound.
     */
    private fun FragmentWayOfEntry.toPushType() = when (this) {
        FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS, FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN -> SyncTrigger.PUSH_NOTIFICATION
        else -> null
    }

    /**
     * Before gridState has a value, null never equals an Int, so every passenger counts as not
     * selected.
     */
    private fun isNotSelectedPassenger(passengerIndex: Int): Boolean =
        gridState.e()?.brasaRenState?.selectedIndex != passengerIndex

    /**
     * With no selected leg yet, no grid index matches.
     */
    private fun isLegSelected(legIndexOnGrid: Int): Boolean =
        selectedIndexLiveData.e() == legIndexOnGrid

    private fun isSelected(legIndexOnGrid: Int, passengerIndex: Int): Boolean =
        isLegSelected(legIndexOnGrid) && isNotSelectedPassenger(passengerIndex)

    private fun List<FlightAirportsUiModel>.hasMultipleFlights() = size > 1

    /**
     * Zero or one passenger gives false, so multiplePaxState is false for an empty list.
     */
    private fun List<BrasaRenItemUiModel>.hasMultiplePassengers() = size > 1

    /**
     * Must stay below flightAirports: the legItemsLiveData getter reads it, and it would still be
     * null if this ran first. True only for two or more flights.
     */
    override val refreshingLiveData = legItemsLiveData.map { it.hasMultipleFlights() }

}
