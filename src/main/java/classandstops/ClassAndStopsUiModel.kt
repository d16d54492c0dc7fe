package classandstops

import app.booking3.BookingClass
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

/**
 * The class-and-stops line of a bound card: the booking class, the number of stops, the airlines
 * of the later legs, the airline icon and the flight numbers (operatingFlightNumber is null when
 * the flight is operated under its own number), and the member's status for the day.
 */
data class ClassAndStopsUiModel(
    val bookingClass: BookingClass,
    val stopsCount: Int,
    val availableServices: String,
    val icon: Int,
    val flightNumber: String,
    val operatingFlightNumber: String?,
    val statusForADay: MembershipStatus,
)
