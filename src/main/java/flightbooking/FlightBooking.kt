package flightbooking

import app.booking.sha1
import app.flight.status.TicketStatus
import app.walkingtime.db.TransferDB
import org.joda.time.DateTime

/**
 * One row of the FlightBooking table: the booking of one flight of a bound, with the baggage drop
 * (ixbeRio) and onboard menu (calteVio) columns and the walking time to the next gate. The id is
 * derived from the bound and the flight, so the same flight of the same bound keeps the same row;
 * Room sets it again from the stored column when reading.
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
) {
    var id: String = "$boundId:$flightId".sha1()
}
