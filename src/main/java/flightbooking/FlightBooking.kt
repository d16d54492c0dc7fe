package flightbooking

import app.flight.status.TicketStatus
import app.walkingtime.db.TransferDB
import org.joda.time.DateTime

/**
 * One row of the FlightBooking table: the booking of one flight of a bound, with the baggage drop
 * (ixbeRio) and onboard menu (calteVio) columns and the walking time to the next gate.
 */
data class FlightBooking(
    val boundId: String,
    val flightId: String,
    val pnrStatus: TicketStatus,
    val ixbeRioLocationDict: String?,
    val ixbeRioClosingDate: DateTime?,
    val calteVio: String?,
    val calteVioUrl: String?,
    val calteVioTeaser: String?,
    val rensaLixAirline: String?,
    val walkingTime: TransferDB?,
    val amadeusFlightId: String,
    val voucherCategory: String?,
)
