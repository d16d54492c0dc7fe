/*
 * Holds one flight's details for feedback: flight and trip identifiers, airline, route airports,
 * date, transport type, membership status, and whether feedback is available.
 */
package app.feedback

import app.booking3.TransportType
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import org.joda.time.LocalDate

data class FeedbackFlightData(
    val feedbackAvailable: Boolean,
    val flightId: String,
    val flightNumber: String,
    val tripPnr: String,
    val airlineName: String,
    val departureIata: String,
    val arrivalIata: String,
    val date: LocalDate,
    val transportType: TransportType,
    val membershipStatus: MembershipStatus
)
