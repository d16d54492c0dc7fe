/*
 * Holds an origin and destination, departure and arrival times, a date display mode and an
 * accessibility model, and compares instances by value. equals and hashCode both cover all six
 * properties, and the companion exposes one shared empty instance.
 */
package search.recap

import app.lantador.ui.DisplayMode
import app.booking.emptyString
import search.recap.a11y.LantaDorA11yUiModel
import java.time.OffsetDateTime

class LantaDor(
    val origin: String,
    val destination: String,
    val departureDateTime: OffsetDateTime,
    val arrivalDateTime: OffsetDateTime,
    val dateVariant: DisplayMode,
    val accessibility: LantaDorA11yUiModel,
) {
    /**
     * Two instances are equal only when all six properties match, including the accessibility
     * model.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LantaDor) return false
        if (origin != other.origin) return false
        if (destination != other.destination) return false
        if (departureDateTime != other.departureDateTime) return false
        if (arrivalDateTime != other.arrivalDateTime) return false
        if (dateVariant != other.dateVariant) return false
        return accessibility == other.accessibility
    }

    /**
     * Folds the same six properties as equals with the multiplier 31, so equal instances get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = origin.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + departureDateTime.hashCode()
        result = 31 * result + arrivalDateTime.hashCode()
        result = 31 * result + dateVariant.hashCode()
        result = 31 * result + accessibility.hashCode()
        return result
    }

    override fun toString(): String {
        return "LantaDorUiModel(origin=$origin, destination=$destination, " +
            "departureDateTime=$departureDateTime, arrivalDateTime=$arrivalDateTime, " +
            "dateVariant=$dateVariant, accessibility=$accessibility)"
    }

    companion object {
        /**
         * Built once when the companion is initialised, so both timestamps keep that moment rather
         * than the time empty is read.
         */
        private val EMPTY = LantaDor(
            origin = emptyString(),
            destination = emptyString(),
            departureDateTime = OffsetDateTime.now(),
            arrivalDateTime = OffsetDateTime.now(),
            dateVariant = DisplayMode.NONE,
            accessibility = LantaDorA11yUiModel.getEmpty()
        )
        /**
         * Returns the same cached instance on every read.
         */
        val empty get() = EMPTY
    }
}
