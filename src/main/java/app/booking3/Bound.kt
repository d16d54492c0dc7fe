/*
 * Holds one bound of a trip: its flight bookings, per-bound flags, and values derived from the
 * bookings. The journey and transportType are computed once, at construction. The other derived
 * values are getters that are evaluated again on each access. The segment and id accessors need at
 * least one booking, so EMPTY cannot answer them. toString masks the PNR unless AppConfig.isDebug
 * is set.
 */
package app.booking3

import app.booking.AppConfig
import app.fastlane2.FastLane
import app.journey.IrregOption
import app.journey.Journey
import app.rebooking.LinkId
import com.ixlelia.lhgroupapp.domain.entity.cateringPreorder.CateringPreorder
import org.joda.time.DateTime
import org.joda.time.Period

data class Bound(
    val tripPnr: String,
    val flightBookings: List<FlightBooking> = emptyList(),
    val duration: Period = Period.ZERO,
    val sequence: Int = 0,
    val isGroupBooking: Boolean = false,
    val irregOptions: List<IrregOption> = emptyList(),
    val fastLane: FastLane? = null,
    val bravoLioReportingAvailable: Boolean = false,
    val cateringPreorder: CateringPreorder? = null,
    val reservationExpiryDateTime: DateTime? = null,
    val isReservationConfirmationImpossibleDueToIrregularity: Boolean = false,
    val isEligibleForUpgrade: Boolean = false,
    val isBaggageDelayed: Boolean = false,
    val airportrUrl: String? = null,
    val mbpDcsRecordLocator: String? = null,
    val co2Compensation: Co2CompensationStatus = Co2CompensationStatus.NOT_ELIGIBLE,
) {
    /**
     * This is built once from the constructor values; as a body property it is left out of the
     * data-class equals, hashCode and copy comparison.
     */
    private val journey: Journey = Journey.from(tripPnr, flightBookings)

    val journeyId = journey.journeyId

    /** The bound's id, as navigation and lists key it: the journeyId. */
    val id get() = journeyId

    // TRAIN when every booking is by train, BUS when every booking is by bus, otherwise AIRCRAFT
    val transportType = flightBookings.firstOrNull { it.flight.transportType != TransportType.TRAIN }?.let {
        // This branch runs only when some booking is not by train. A train plus a bus booking
        // contains a non-bus booking and so gives AIRCRAFT. An empty list skips the branch and
        // yields TRAIN.
        if (flightBookings.any { it.flight.transportType != TransportType.BUS }) TransportType.AIRCRAFT else TransportType.BUS
    } ?: TransportType.TRAIN

    val hasAnyFlightWithWFlag get() = flightBookings.any { it.flight.hasWFlag }

    /**
     * Data-class equality checks every constructor property, so a Bound with an empty PNR but any
     * non-default field is not empty.
     */
    val isEmpty get() = this == EMPTY

    val hasMultipleFlightBookings get() = flightBookings.size > 1

    val isNotEmpty get() = this != EMPTY

    /**
     * flatMap does not merge duplicates, so a passenger on two bookings appears twice.
     */
    val passengers: List<Passenger> get() = flightBookings.flatMap { it.passengers }

    val hasAnyCancelledFlightBooking get() = flightBookings.any { it.isCancelled }

    /**
     * Some flight of the bound carries a disruption status (cancelled or misconnected).
     */
    val hasIrregularFlight get() = flightBookings.any { it.flight.hasAnomaly }

    val lastFlightId get() = lastSegment.id

    val firstLegId get() = firstSegment.id

    /**
     * List.first() throws NoSuchElementException when flightBookings is empty, and so do
     * firstLegId and the last-segment accessors.
     */
    val firstSegment get() = flightBookings.first().flight

    val lastSegment get() = flightBookings.last().flight

    /**
     * The index must lie in 0 until flightBookings.size, or the list access throws.
     */
    fun getSegment(index: Int) = flightBookings[index].flight

    fun hasIrregOption(irregOption: IrregOption) = irregOptions.contains(irregOption)

    val hasAnyFlightWithUFlag get() = flightBookings.any { it.flight.hasUFlag }

    /**
     * This returns the link id of the first booking whose flight has a bookingRef, not the
     * reference itself, and null when no flight has one.
     */
    val firstBookingRef: LinkId? get() = flightBookings.find { it.flight.bookingRef != null }?.flightLinkId

    companion object {
        val EMPTY = Bound("")
    }

    /**
     * AppConfig.isDebug is read on every call, and only the tripPnr text differs between the two
     * strings.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug) {
            "Bound(tripPnr='$tripPnr', flightBookings=$flightBookings, duration=$duration, sequence=$sequence, isGroupBooking=$isGroupBooking, irregOptions=$irregOptions, cateringPreorder=$cateringPreorder, reservationExpiryDateTime=$reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity=$isReservationConfirmationImpossibleDueToIrregularity, isEligibleForUpgrade=$isEligibleForUpgrade, isBaggageDelayed=$isBaggageDelayed, airportrUrl=$airportrUrl)"
        } else {
            // The PNR is masked outside debug builds
            "Bound(tripPnr='\u2588\u2588\u2588\u2588\u2588', flightBookings=$flightBookings, duration=$duration, sequence=$sequence, isGroupBooking=$isGroupBooking, irregOptions=$irregOptions, cateringPreorder=$cateringPreorder, reservationExpiryDateTime=$reservationExpiryDateTime, isReservationConfirmationImpossibleDueToIrregularity=$isReservationConfirmationImpossibleDueToIrregularity, isEligibleForUpgrade=$isEligibleForUpgrade, isBaggageDelayed=$isBaggageDelayed, airportrUrl=$airportrUrl)"
        }
    }

}
