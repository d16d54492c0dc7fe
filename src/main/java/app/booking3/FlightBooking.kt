/*
 * Models one flight segment of a booking and derives status, check-in and baggage summaries from
 * its Flight and Passenger list. The effective status combines the booking's pnrStatus with the
 * flight's own cancellation flag. The private status flags are computed once from that status when
 * the object is built. The baggage and check-in helpers walk the passengers again on every call
 * rather than caching. Equality and hashing cover all nine constructor properties, and toString
 * hides the trip PNR outside debug builds.
 */
package app.booking3

import app.availability.Availability
import app.booking.AppConfig
import app.flight.status.TicketStatus
import app.locale2.isNotNull
import app.rebooking.LinkId
import baggage.Baggage
import transfer.Transfer

class FlightBooking(
    val tripPnr: String,
    val pnrStatus: TicketStatus,
    val flight: Flight,
    val passengers: List<Passenger>,
    val ixbeRio: IxbeRio,
    val calteVio: Availability,
    val transfer: Transfer?,
    val amadeusFlightId: String,
    val voucherCategory: String?
) {

    /**
     * Summary returned by checkInStatus; for an empty passenger list it is ALL.
     */
    enum class CheckInStatus {
        NONE, SOME, ALL
    }

    val flightLinkId: LinkId?
        get() = flight.linkId

    /**
     * Initialized during construction after the constructor properties, so flight and pnrStatus
     * are already set when effectiveStatus() runs here.
     */
    private val confirmed = effectiveStatus() === TicketStatus.CONFIRMED

    private val cancelledOrNotPossible =
        effectiveStatus() === TicketStatus.CANCELLED || effectiveStatus() === TicketStatus.NOT_POSSIBLE

    private val flown = effectiveStatus() === TicketStatus.FLOWN

    /**
     * Builds a new list on each call, keeping passenger order; a passenger with null baggage adds
     * nothing, so one passenger with null and one with two bags give size 2.
     */
    fun allBaggage(): List<Baggage> {
        val allBaggage = ArrayList<Baggage>()
        passengers.forEach { passenger ->
            val passengerBaggage = passenger.baggage ?: emptyList()
            allBaggage.addAll(passengerBaggage)
        }
        return allBaggage
    }

    /**
     * Walks all passengers through allBaggage on each call.
     */
    fun baggageCount(): Int = allBaggage().size

    // A cancelled flight takes precedence over the booking's own status
    fun effectiveStatus(): TicketStatus = if (flight.isCancelled) TicketStatus.CANCELLED else pnrStatus

    /**
     * Property form of effectiveStatus(); for example flight.isCancelled true with pnrStatus
     * CONFIRMED gives CANCELLED, and a flight that is not cancelled returns pnrStatus unchanged.
     */
    val effectiveStatus: TicketStatus
        get() = effectiveStatus()


    fun checkInStatus(): CheckInStatus {
        // all() is true on an empty list, so a booking with no passengers reports ALL; with 3
        // passengers of which 1 is checked in, all fails, any succeeds and SOME is returned.
        return if (passengers.all { it.isCheckedIn() })
            CheckInStatus.ALL
        else {
            if (passengers.any { it.isCheckedIn() })
                CheckInStatus.SOME
            else
                CheckInStatus.NONE
        }
    }

    fun checkedInPassengerCount(): Int = passengers.count { it.isCheckedIn() }

    /**
     * Throws NoSuchElementException when passengers is empty.
     */
    fun firstPassenger(): Passenger = passengers.first()

    /**
     * A null flightLinkId never matches, since Kotlin == with a null left side is true only for a
     * null argument.
     */
    fun matchesLink(linkId: LinkId): Boolean = flightLinkId == linkId

    /**
     * Returns false when there is no baggage, otherwise true once any bag has checkedIn set.
     */
    fun anyBaggageFlagged() =
        allBaggage().run { if (isEmpty()) false else any { it.checkedIn } }!!

    /**
     * True when any passenger's upgradeBookingClass passes isNotNull; an empty list returns false.
     */
    fun anyPassengerFlagged(): Boolean = if(passengers.isEmpty()) false else passengers.any { it.upgradeBookingClass.isNotNull }

    /**
     * Reads the value fixed at construction, true for CANCELLED or NOT_POSSIBLE, which includes
     * any booking whose flight is cancelled.
     */
    val isCancelled: Boolean
        get() = cancelledOrNotPossible


    /**
     * Requires AIRCRAFT transport and a code from aircraftCodes on either the operating or the
     * marketing flight number; for example marketing LH operated under another code still yields
     * true.
     */
    val isSpecialAircraft: Boolean
        get() = flight.transportType == TransportType.AIRCRAFT && aircraftCodes.any { it == flight.operatingFlightNumber.airlineIata || it == flight.marketingFlightNumber.airlineIata }


    /**
     * Two bookings with the same tripPnr but different passengers or transfer are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FlightBooking) return false

        if (tripPnr != other.tripPnr) return false
        if (pnrStatus != other.pnrStatus) return false
        if (flight != other.flight) return false
        if (passengers != other.passengers) return false
        if (ixbeRio != other.ixbeRio) return false
        if (calteVio != other.calteVio) return false
        if (transfer != other.transfer) return false
        if (amadeusFlightId != other.amadeusFlightId) return false
        if (voucherCategory != other.voucherCategory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tripPnr.hashCode()
        result = 31 * result + pnrStatus.hashCode()
        result = 31 * result + flight.hashCode()
        result = 31 * result + passengers.hashCode()
        result = 31 * result + ixbeRio.hashCode()
        result = 31 * result + calteVio.hashCode()
        result = 31 * result + (transfer?.hashCode() ?: 0)
        result = 31 * result + amadeusFlightId.hashCode()
        result = 31 * result + (voucherCategory?.hashCode() ?: 0)
        return result
    }

    /**
     * Outside debug builds tripPnr is replaced by a fixed string; pnrStatus and amadeusFlightId
     * appear in neither form.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug())
            "FlightBooking(tripPnr='$tripPnr', flight=$flight, passengers=$passengers, ixbeRio=$ixbeRio, calteVio=$calteVio, transfer=$transfer, voucherCategory=$voucherCategory)"
        else
            "FlightBooking(tripPnr='█████', flight=$flight, passengers=$passengers, ixbeRio=$ixbeRio, calteVio=$calteVio, transfer=$transfer, voucherCategory=$voucherCategory)"
    }

    companion object {
        /**
         * Airline IATA codes matched by isSpecialAircraft.
         */
        private val aircraftCodes = arrayOf("LX", "SN", "OS", "LH", "EN", "VL", "WK")
    }
}
