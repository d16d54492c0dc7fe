/*
 * Gives the boarding-pass screen two views of the bound chosen through showBound: per leg, a list
 * of each passenger's pass page or a placeholder, and a flat grid of all stored passes tagged with
 * their leg index. Both outputs switch on boundId, observe the trip, and on every new bound
 * emission re-query the repository for the relevant flights, cancelling the previous query.
 * Nothing is emitted until showBound has been called. Any error in the chain ends that stream with
 * one empty list.
 */
package boardingpass.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import app.boardingpass4.BoardingPassId
import app.boardingpass4.FlightPassengerIndexed
import app.booking3.BoardingPass
import app.booking3.Bound
import app.data.source.TripSource
import boarding.model.BaseUiModel
import boarding.placeholder.BoardingPassPlaceHolderMapper
import boardingpass.BoardingPassRepository
import boardingpass.data.BoardingPassDataProvider
import boardingpass.model.BoardingPassPlaceHolderUiModel
import boardingpass.model.BoardingPassUiModel
import flattenedgrid.FlattenedGridItem
import gridprovider.FlattenedGridProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * The stored boarding passes of the bound the boarding-pass screen shows, for each of its flights (legs): per passenger of
 * the leg its pass page, or a placeholder where no page is stored (not checked in, no digital pass, not loaded, ...).
 */
class BoardingPassFlowViewModel(
    private val tripSource: TripSource,
    private val boardingPassRepository: BoardingPassRepository,
    private val placeHolderMapper: BoardingPassPlaceHolderMapper,
) : ViewModel(), BoardingPassDataProvider, FlattenedGridProvider {

    /**
     * Shared trigger of both outputs; it stays unset until showBound runs.
     */
    private val boundId = MutableLiveData<String>()

    /**
     * A repeated id is not set again, so the trip and repository subscriptions of both outputs are
     * not rebuilt.
     */
    fun showBound(id: String) {
        if (boundId.value != id) boundId.value = id
    }

    /**
     * Each call builds a new LiveData for one leg. A leg index past the bound's bookings gives an
     * empty list; for example, index 2 of a two-flight bound makes getOrNull return null.
     */
    override fun itemsForIndex(legIndex: Int): LiveData<List<BaseUiModel>> = boundId.switchMap { id ->
        tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST).switchMap { bound ->
            val flight = bound.flightBookings.getOrNull(legIndex)?.flight ?: return@switchMap Flowable.just(emptyList())
            // Only this leg's flight is asked for, so passes of other legs of the same PNR are
            // left out.
            boardingPassRepository.getBoardingPassesForPnr(bound.tripPnr, listOf(flight)).map { passes -> items(bound, legIndex, passes) }
        }.onErrorReturnItem(emptyList()).toLiveData()
    }

    /** The leg's passengers in order, each with its stored pass page or its placeholder; then passes of no listed passenger. */
    private fun items(bound: Bound, legIndex: Int, passes: List<BoardingPass>): List<BaseUiModel> {
        // itemsForIndex has already checked that a booking exists at legIndex.
        val booking = bound.flightBookings[legIndex]
        // The airline name and code on a placeholder come from the bound's first flight, not from
        // this leg's flight.
        val firstFlight = bound.flightBookings.first().flight
        fun BoardingPass.page() = BoardingPassUiModel(BoardingPassId(data.firstName, data.lastName, iataCodeFlightNumber), html, pkpass)
        val ofPassengers = booking.passengers.mapIndexed { index, passenger ->
            val pass = passes.firstOrNull { it.data.firstName.equals(passenger.firstName, true) && it.data.lastName.equals(passenger.lastName, true) }
            // A matched pass without HTML produces a placeholder with isMetadata true; no match
            // produces isMetadata false. htmlAvailable is false in both cases, because a pass with
            // HTML never reaches this branch.
            if (pass?.html != null) pass.page()
            else BoardingPassPlaceHolderUiModel(
                placeHolderMapper.toUiModel(
                    FlightPassengerIndexed(legIndex, index, bound.id, booking.flight, firstFlight.operatingAirline.name, firstFlight.operatingAirline.iataCode, passenger),
                    isMetadata = pass != null,
                    htmlAvailable = false,
                ),
                BoardingPassPlaceHolderUiModel.FlightInfo(bound.id, booking.flight.id),
            )
        }
        // Passes whose names match no passenger of the leg. They are appended as pages even
        // without HTML. Example: passengers A and B with passes for A and C give [A page, B
        // placeholder, C page].
        val others = passes.filter { pass -> booking.passengers.none { it.firstName.equals(pass.data.firstName, true) && it.lastName.equals(pass.data.lastName, true) } }
        return ofPassengers + others.map { it.page() }
    }

    /**
     * Builds one repository stream per booking, each mapping its passes to grid items carrying
     * that booking's index.
     */
    override fun flattenedGridLiveData(): LiveData<List<FlattenedGridItem>> = boundId.switchMap { id ->
        tripSource.observeTrip(id).toFlowable(BackpressureStrategy.LATEST).switchMap { bound ->
            val legs = bound.flightBookings.mapIndexed { legIndex, booking ->
                boardingPassRepository.getBoardingPassesForPnr(bound.tripPnr, listOf(booking.flight))
                    .map { passes -> passes.map { FlattenedGridItem(legIndex, it) } }
            }
            // combineLatest over no sources emits nothing, so a bound without bookings yields an
            // empty grid directly. Otherwise no grid appears until every leg has emitted once, and
            // items keep leg order. The cast is needed because the combiner receives untyped
            // values.
            if (legs.isEmpty()) Flowable.just(emptyList()) else Flowable.combineLatest(legs) { grid -> grid.flatMap { it as List<FlattenedGridItem> } }
        }.onErrorReturnItem(emptyList()).toLiveData()
    }
}
