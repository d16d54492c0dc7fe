/*
 * Builds the irregular-booking summary for a cancelled bound. observeCancellation loads the bounds
 * under the same trip PNR, keeps those that share the cancelled bound's first booking reference,
 * and picks one of two builders. With no linked bounds it builds a result without rebooking.
 * Otherwise the result also reports the bookings of another linked bound that match the cancelled
 * bound's link. Both builders classify only the cancelled bound's own bookings through
 * anomalyProvider, and the boarding passes are passed through as given.
 */
package app.cancel

import app.booking3.BoardingPass
import app.booking3.Bound
import app.booking3.FlightBooking
import app.booking3.IrregularBookingsData
import app.flight.bounds.BoundsByPnrInteractor
import app.flight.status.ReservationStatus
import app.rebooking.LinkId
import bookings.IrregularityStatusMapper
import io.reactivex.rxjava3.core.Single
import logging.ErrorLog

class CancelledBoundProcessor(
        private val getBoundByPnrInteractor: BoundsByPnrInteractor,
        private val anomalyProvider: IrregularityStatusMapper
) {

    fun observeCancellation(
            cancelledBound: Bound,
            boardingPasses: List<BoardingPass>
    ): Single<IrregularBookingsData> {
        // Only the first emission is used, and an empty source gives no bounds. Any error is logged and gives
        // the single-bound result for the cancelled bound, keeping the passed boarding passes.
        return getBoundByPnrInteractor.getBoundsByPnr(cancelledBound.tripPnr)
                .first(emptyList())
                .map { allBounds ->
                    val linkedBounds = findLinkedBounds(cancelledBound, allBounds)
                    // The link filter also matches the cancelled bound itself when it is in the
                    // loaded list, so a non-empty list can hold no other bound; that case gets no
                    // rebooked bookings.
                    if (linkedBounds.isEmpty()) {
                        buildSingleBoundResult(cancelledBound, boardingPasses)
                    } else {
                        buildLinkedBoundResult(cancelledBound, linkedBounds, boardingPasses)
                    }
                }
                .onErrorReturn {
                    ErrorLog.report(it)
                    buildSingleBoundResult(cancelledBound, boardingPasses)
                }
    }

    private fun findLinkedBounds(
            bound: Bound,
            allBounds: List<Bound>
    ): List<Bound> {
        // A bound without a first booking reference links to nothing, which sends
        // observeCancellation to the single-bound result.
        val linkRef = bound.firstBookingRef ?: return emptyList()
        return allBounds.filter { it.firstBookingRef == linkRef }
    }

    private fun buildSingleBoundResult(
            bound: Bound,
            boardingPasses: List<BoardingPass>
    ): IrregularBookingsData {
        val bookings = bound.flightBookings

        return IrregularBookingsData(
                misconnectedBookings = bookings.filter {
                    anomalyProvider.resolveStatus(it) == ReservationStatus.MISCONNECTED
                },
                cancelledBookings = bookings.filter {
                    anomalyProvider.resolveStatus(it).isCancelled
                },
                affectedBookings = filterConnectingBookings(bookings),
                rebookedBookings = emptyList(),
                rebookedBoundId = null,
                boardingPasses = boardingPasses
        )
    }

    private fun buildLinkedBoundResult(
            cancelledBound: Bound,
            linkedBounds: List<Bound>,
            boardingPasses: List<BoardingPass>
    ): IrregularBookingsData {
        // Picks the first linked bound that is not equal to the cancelled one, in the order the
        // source returned them, as the rebooked bound, or null if there is none.
        val rebookedBound = linkedBounds.firstOrNull { it != cancelledBound }

        val amendmentBookings = filterBookingsByLink(
                cancelledBound.firstBookingRef,
                rebookedBound?.flightBookings.orEmpty()
        )

        val bookings = cancelledBound.flightBookings

        return IrregularBookingsData(
                misconnectedBookings = bookings.filter {
                    anomalyProvider.resolveStatus(it) == ReservationStatus.MISCONNECTED
                },
                cancelledBookings = bookings.filter {
                    anomalyProvider.resolveStatus(it).isCancelled
                },
                affectedBookings = filterConnectingBookings(bookings),
                rebookedBookings = amendmentBookings,
                rebookedBoundId = if (amendmentBookings.isNotEmpty() && rebookedBound != null)
                    rebookedBound.mbpDcsRecordLocator
                else
                    null,
                boardingPasses = boardingPasses
        )
    }

    /**
     * Keeps a booking if its status is a severe anomaly, or if it has a transfer and the next
     * booking is misconnected. For [A with transfer, B MISCONNECTED], A is kept by the second
     * test, while B, being last, is kept only if its own status is severe.
     */
    private fun filterConnectingBookings(
            bookings: List<FlightBooking>
    ): List<FlightBooking> =
            bookings.filterIndexed { index, _ ->
                anomalyProvider.resolveStatus(bookings[index]).isSevereAnomaly ||
                        isMisconnectionAt(index, bookings)
            }

    /**
     * The lastIndex check runs first, so bookings[index + 1] is never read past the end; an empty
     * list never reaches this call.
     */
    private fun isMisconnectionAt(index: Int, bookings: List<FlightBooking>): Boolean =
            index != bookings.lastIndex
                    && bookings[index].transfer != null
                    && anomalyProvider.resolveStatus(bookings[index + 1]) ==
                    ReservationStatus.MISCONNECTED

    private fun filterBookingsByLink(
            linkId: LinkId?,
            bookings: List<FlightBooking>
    ): List<FlightBooking> =
            if (linkId == null) emptyList()
            else bookings.filter { it.matchesLink(linkId) }

    private fun emptyResult(throwable: Throwable) =
            IrregularBookingsData(
                    misconnectedBookings = emptyList(),
                    cancelledBookings = emptyList(),
                    affectedBookings = emptyList(),
                    rebookedBookings = emptyList(),
                    rebookedBoundId = null,
                    boardingPasses = emptyList()
            )
}
