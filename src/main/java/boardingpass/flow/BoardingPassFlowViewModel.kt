package boardingpass.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import app.booking3.BoardingPass
import app.data.source.TripSource
import boardingpass.BoardingPassRepository
import boardingpass.data.BoardingPassDataProvider
import flattenedgrid.FlattenedGridItem
import gridprovider.FlattenedGridProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/** The stored boarding passes of the bound the boarding-pass screen shows, for each of its flights (legs). */
class BoardingPassFlowViewModel(
    private val tripSource: TripSource,
    private val boardingPassRepository: BoardingPassRepository,
) : ViewModel(), BoardingPassDataProvider, FlattenedGridProvider {

    private val boundId = MutableLiveData<String>()

    fun showBound(id: String) {
        if (boundId.value != id) boundId.value = id
    }

    override fun itemsForIndex(legIndex: Int): LiveData<List<BoardingPass>> = boundId.switchMap { id ->
        tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST).switchMap { bound ->
            val flight = bound.flightBookings.getOrNull(legIndex)?.flight ?: return@switchMap Flowable.just(emptyList())
            boardingPassRepository.getBoardingPassesForPnr(bound.tripPnr, listOf(flight))
        }.onErrorReturnItem(emptyList()).toLiveData()
    }

    override fun flattenedGridLiveData(): LiveData<List<FlattenedGridItem>> = boundId.switchMap { id ->
        tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST).switchMap { bound ->
            val legs = bound.flightBookings.mapIndexed { legIndex, booking ->
                boardingPassRepository.getBoardingPassesForPnr(bound.tripPnr, listOf(booking.flight))
                    .map { passes -> passes.map { FlattenedGridItem(legIndex, it) } }
            }
            if (legs.isEmpty()) Flowable.just(emptyList()) else Flowable.combineLatest(legs) { grid -> grid.flatMap { it as List<FlattenedGridItem> } }
        }.onErrorReturnItem(emptyList()).toLiveData()
    }
}
