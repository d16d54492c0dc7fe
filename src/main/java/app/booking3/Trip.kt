/*
 * Models one booking record: its PNR, its creation time and its ordered bounds, each holding
 * flight bookings. The getters find the first and last bound, segment and leg by walking the
 * bounds in order, so they all need a non-empty bounds list. toString hides the PNR unless the app
 * runs in debug mode.
 */
package app.booking3

import app.booking.AppConfig
import org.joda.time.DateTime

class Trip(
    val pnr: String,
    val pnrCreationDate: DateTime,
    val bounds: List<Bound>
) {
    /**
     * Taken from the last leg's departure, so for a trip with several bounds it reflects the final
     * flight, not the first.
     */
    val departureDate: DateTime
        get() {
            return lastLeg.departure.dateTime
        }

    val firstBound: Bound
        get() {
            return bounds.first()
        }

    val firstSegment: FlightBooking
        get() {
            return firstBound.flightBookings.first()
        }

    val allSegments: List<FlightBooking>
        get() {
            // Keeps bound order, then booking order within each bound.
            return bounds.flatMap { it.flightBookings }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trip) return false

        return pnr == other.pnr &&
                pnrCreationDate == other.pnrCreationDate &&
                bounds == other.bounds
    }

    val lastBound: Bound
        get() {
            return bounds.last()
        }

    val lastLeg: Flight
        get() {
            return lastBound.lastSegment
        }

    /**
     * Combines the same three fields as equals, using the usual 31 multiplier, so equal trips hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + pnrCreationDate.hashCode()
        result = 31 * result + bounds.hashCode()
        return result
    }

    val isEligible: Boolean
        get() {
            return firstBound.isGroupBooking
        }

    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            buildString {
                append("Trip(")
                append("pnr='$pnr', ")
                append("pnrCreationDate='$pnrCreationDate', ")
                append("bounds=")
                append(bounds)
                append(")")
            }
        } else {
            buildString {
                append("Trip(")
                // Prints five mask characters in place of the PNR, whatever its length.
                append("pnr='${BLANK_CHAR.toString().repeat(5)}', ")
                append("pnrCreationDate='$pnrCreationDate', ")
                append("bounds=")
                append(bounds)
                append(")")
            }
        }
    }

    companion object {
        private const val BLANK_CHAR = '\u2588'

        private val EMPTY =
            Trip(
                "",
                DateTime.parse("2000-01-01T00:00+00:00"),
                emptyList()
            )
    }
}
