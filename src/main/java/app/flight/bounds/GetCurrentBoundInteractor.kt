package app.flight.bounds

import app.booking3.Bound
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

/**
 * The bound the traveller is on or heading to next: the earliest of the upcoming bounds, or null
 * when none is upcoming.
 */
class GetCurrentBoundInteractor(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val earliestBoundSelector: EarliestBoundSelector,
) {

    operator fun invoke(): Flow<Bound?> =
        getBoundsInteractor.getBounds()
            .asFlow()
            .map(earliestBoundSelector::findEarliestBound)
}
