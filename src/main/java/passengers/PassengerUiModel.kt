package passengers

import app.flight.status.TicketStatus
import booking2.BoundVisibility

/**
 * One passenger of one flight of a bound, as the passenger section shows it. index is the flight's
 * position in the bound, passengerIndex the passenger's position after sorting by name.
 */
data class PassengerUiModel(
    val index: Int,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val seat: String?,
    val bookingClass: String,
    val upgradeBookingClass: String?,
    val bookingPnr: String,
    val status: TicketStatus,
    val boundPnr: String,
    val boundVisibility: BoundVisibility,
    val passengerIndex: Int,
    val passengersCount: Int,
) {
    // The names the passenger section's rows read the same fields by.
    val legPositionOnGrid get() = index
    val flightClass get() = bookingClass
    val ongoingFlightClassUpgrade get() = upgradeBookingClass
    val hasOngoingFlightClassUpgrade get() = upgradeBookingClass != null
    val editButtonState get() = boundVisibility
    val pnr get() = bookingPnr
    val nonAmadeusPnr get() = boundPnr
    val pnrStatus get() = status
    val numberOfPassengers get() = passengersCount
}
