package messageCenter

import app.booking3.Bound
import app.flight.bounds.BoundByIdInteractor
import io.reactivex.rxjava3.core.Single

/**
 * Whether a stored bound has an irregularity, i.e. one of its flights carries an anomaly (the case
 * a notification opens the irregularity screen for). A bound that is not stored has none.
 */
class HasIrregInteractor(private val getBoundByIdInteractor: BoundByIdInteractor) {

    fun hasIrreg(boundId: String): Single<Boolean> =
        getBoundByIdInteractor.getBoundById(boundId)
            .first(Bound.EMPTY)
            .map { bound -> bound.hasIrregularFlight }
}
