/*
 * Builds a RebookingResult from a flight irregularity response, taking a LinkId from its linkId
 * and a DisruptionType from its status message.
 */
package app.booking2

import app.flight.status.DisruptionType
import app.rebooking.LinkId
import app.rebooking.RebookingResult
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlightIrreg

class FlightIrregMapper {
    /**
     * A null response is not rejected: linkId and status then reach the factory methods as null.
     */
    fun mapFlightInfo(irreg: BookingResponseFlightIrreg?): RebookingResult {
        val linkId = LinkId.create(irreg?.linkId)
        val type = DisruptionType.findByMessage(irreg?.status)
        return RebookingResult.create(type, linkId)
    }
}
