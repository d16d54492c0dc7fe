/*
 * Turns a booking bound and a flight id into the baggage details UI model. The bound's flight
 * bookings go to BaggageItemUiModelMapper to build the bag list. The bound's reporting flag and
 * its last segment's punctuality choose the report button's visibility, enabled state and
 * disclaimer text.
 */
package baggage.details

import baggage.BaggageItemUiModelMapper
import app.booking3.Bound
import app.flight.status.FlightPunctuality
import app.resources3.ResourceIds

class BelveLioMapper(
    private val baggageItemUiModelMapper: BaggageItemUiModelMapper,
) {
    fun map(bound: Bound, flightId: String): BelveLioUiModel {
        val flightBookings = bound.flightBookings

        val isReportBravoLioAvailable = bound.bravoLioReportingAvailable

        // These are declared without values, so every branch below must assign all three before
        // they are used.
        val reportButtonDisclaimerTextId: Int
        val isReportButtonVisible: Boolean
        val isReportButtonActive: Boolean

        // Reporting is only possible once the last segment has arrived
        if (!isReportBravoLioAvailable) {
            reportButtonDisclaimerTextId = ResourceIds.reportDisclaimerUnavailable
            isReportButtonVisible = false
            isReportButtonActive = false
        } else if (bound.lastSegment.punctuality != FlightPunctuality.ARRIVED) {
            reportButtonDisclaimerTextId = ResourceIds.reportDisclaimerBeforeArrival
            isReportButtonVisible = true
            isReportButtonActive = false
        } else {
            reportButtonDisclaimerTextId = ResourceIds.reportDisclaimerAfterArrival
            isReportButtonVisible = true
            isReportButtonActive = true
        }

        return BelveLioUiModel(
            baggageUiModels = baggageItemUiModelMapper.map(flightBookings),
            boundId = bound.journeyId,
            flightId = flightId,
            isReportButtonVisible = isReportButtonVisible,
            isReportButtonActive = isReportButtonActive,
            reportDisclaimerTextId = reportButtonDisclaimerTextId,
        )
    }
}
