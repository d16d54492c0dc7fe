/*
 * Turns a list of flight bookings into irregularity flight cards. For each booking, three injected
 * mappers build the date/operator, airport and flight-info parts, and the card combines them with
 * the bound id.
 */
package app.irregularity.screen

import app.airport.AirportInfoUiModelMapper
import app.booking3.FlightBooking
import app.dateoperator.DateOperatorUiMapper
import app.flightinfo.mapping.FlightInfoUiModelMapper
import app.irregular.model.IrregFlightCardUiModel

class AnomalyBookingMapper(
    private val dateOperatorUiModelMapper: DateOperatorUiMapper,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
) {

    /**
     * Output keeps the input order, one card per booking. An empty list gives an empty list. Every
     * card gets the same boundId, so callers pass bookings from a single bound.
     */
    fun mapBookings(boundId: String, severeAnomalyBookings: List<FlightBooking>): List<IrregFlightCardUiModel> {
        val result = severeAnomalyBookings.size
        // Presized to the input count, since exactly one card is added per booking.
        val anomalyBookingCards = ArrayList<IrregFlightCardUiModel>(result)
        for (item in severeAnomalyBookings) {
            // The date/operator part is built from item.flight, while the other two mappers take
            // the whole booking.
            val model = dateOperatorUiModelMapper.toUiModel(item.flight)

            val uiModelFlight = flightInfoUiModelMapper.mapBooking(item)
            val uiModelAirport = airportInfoUiModelMapper.mapBooking(item)

            val anomalyBookingCard =
                IrregFlightCardUiModel(id = boundId, dateOperatorUiModel = model, airportInfoUiModel = uiModelAirport, flightInfoUiModel = uiModelFlight)

            anomalyBookingCards.add(anomalyBookingCard)
        }

        return anomalyBookingCards
    }
}
