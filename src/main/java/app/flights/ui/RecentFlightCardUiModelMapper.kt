package app.flights.ui

import app.airport.AirportInfoUiModelMapper
import app.booking3.Bound
import app.upcoming.BoundUiModelMapper
import bookingcard.BookingCardUiModel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import format.DateTimeFormatter

/**
 * Builds the recent flight cards, one per bound in input order. A finished flight shows no status
 * for the day, so the class-and-stops line gets MembershipStatus.NONE.
 */
class RecentFlightCardUiModelMapper(
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val boundUiModelMapper: BoundUiModelMapper,
    private val dateTimeFormatter: DateTimeFormatter,
) {
    fun toUiModels(bounds: List<Bound>): List<RecentFlightUiModel> = bounds.map { toUiModel(it) }

    private fun toUiModel(bound: Bound): RecentFlightUiModel {
        val firstFlight = bound.firstSegment
        val departureDate = dateTimeFormatter.formatDate(firstFlight.departure.scheduledLocalTime)
        return RecentFlightUiModel(
            boundId = bound.journeyId,
            header = BookingCardUiModel(bound.tripPnr, departureDate),
            classAndStopsInfo = boundUiModelMapper.toCardModel(bound, MembershipStatus.NONE),
            airportInfo = airportInfoUiModelMapper.mapBound(bound),
            footerStart = departureDate,
            footerEnd = firstFlight.flightNumber.toString(),
        )
    }
}
