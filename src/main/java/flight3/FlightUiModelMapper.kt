/*
 * Builds the rotations screen model for one flight: a localized title from the arrival airport's
 * display title, plus a card assembled from three sub-mappers that each read the same Flight.
 */
package flight3

import app.airport.AirportInfoUiModelMapper
import app.booking3.Flight
import app.dateoperator.DateOperatorUiMapper
import app.flightinfo.mapping.FlightInfoUiModelMapper
import app.locale2.StringResources
import app.resources3.ResourceIds
import app.rotations3.RotationsCardUiModel
import app.rotations3.RotationsUiModel

class FlightUiModelMapper(
  private val dateOperatorUiModelMapper: DateOperatorUiMapper,
  private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
  private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
  private val stringProvider: StringResources
) {
  fun map(flight: Flight): RotationsUiModel {
    val title = stringProvider.getFormatted(
      ResourceIds.rotationsTitle,
      flight.arrivalAirport.displayTitle
    )
    val dateOperatorInfo = dateOperatorUiModelMapper.toUiModel(flight)
    val flightInfo = flightInfoUiModelMapper.mapFlight(flight)
    val airportInfo = airportInfoUiModelMapper.mapFlight(flight)

    // The positional arguments must stay in date/operator, airport, flight-info order, which
    // differs from the order in which these values are computed above.
    val card = RotationsCardUiModel(
      dateOperatorInfo,
      airportInfo,
      flightInfo
    )
    return RotationsUiModel(title, card)
  }
}
