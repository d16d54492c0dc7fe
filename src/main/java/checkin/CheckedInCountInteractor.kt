package checkin

import app.booking3.Bound
import app.flight.bounds.BoundByIdInteractor
import io.reactivex.rxjava3.core.Single

/**
 * Counts the checked-in passengers of a bound: the most checked in on any of its flights (a
 * passenger checked in for the whole journey counts once). A bound without flights counts 0.
 */
class CheckedInCountInteractor(private val boundByIdInteractor: BoundByIdInteractor) {
    fun execute(boundId: String): Single<Int> =
        boundByIdInteractor.getBoundById(boundId)
            .firstOrError()
            .map { bound: Bound -> bound.flightBookings.maxOfOrNull { it.checkedInPassengerCount() } ?: 0 }
}
