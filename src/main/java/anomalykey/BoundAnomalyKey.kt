package anomalykey

import app.booking3.Bound
import bookings.IrregularityStatusMapper

/**
 * Identifies one anomaly state of a bound: the bound id followed by the resolved irregularity
 * status of each of its bookings, e.g. "JRN1:CANCELLED,NONE". A change of any booking's status
 * gives a new key, so an acknowledged anomaly counts as new again once it changes.
 */
class BoundAnomalyKey(bound: Bound, anomalyProvider: IrregularityStatusMapper) {

    private val key: String = bound.id + SEPARATOR +
        bound.flightBookings.joinToString(",") { anomalyProvider.resolveStatus(it).name }

    override fun toString(): String = key

    override fun equals(other: Any?): Boolean = other is BoundAnomalyKey && other.key == key

    override fun hashCode(): Int = key.hashCode()

    private companion object {
        const val SEPARATOR = ":"
    }
}
