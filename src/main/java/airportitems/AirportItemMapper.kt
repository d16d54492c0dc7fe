package airportitems

import airport.model.AirportItemUiModel
import airportformat.AirportDisplayNameFormatter
import airportlist.AirportListItem
import airportlist.AllAirportsItem
import airportlist.SingleAirportItem
import airportlist.SubGroupAirportItem
import app.airport2.Airport
import app.airport2.LocationKind

/**
 * Turns the airports into the chooser's rows, ordered by city. With [showCityGroup] (the booking
 * choosers) a city with several airports gets a row of its own for all of them, followed by one row
 * per airport; otherwise every airport is a row of its own.
 */
class AirportItemMapper(private val displayNameFormatter: AirportDisplayNameFormatter) {

    fun map(airports: List<Airport>, showCityGroup: Boolean): List<AirportListItem> =
        airports
            .sortedWith(compareBy({ it.cityName }, { it.displayTitle }))
            .groupBy { it.city.code }
            .values
            .flatMap { cityAirports ->
                if (showCityGroup && cityAirports.size > 1) {
                    listOf<AirportListItem>(AllAirportsItem(cityItem(cityAirports.first()))) +
                        cityAirports.map { SubGroupAirportItem(airportItem(it)) }
                } else {
                    cityAirports.map { SingleAirportItem(airportItem(it)) }
                }
            }

    private fun airportItem(airport: Airport): AirportItemUiModel {
        val displayValue = displayNameFormatter.format(airport)
        return AirportItemUiModel(
            iataCode = airport.iataCode,
            cityCode = airport.city.code,
            countryCode = airport.countryCode,
            name = if (airport.countryName.isEmpty()) displayValue else "$displayValue, ${airport.countryName}",
            shortName = displayValue,
            displayValue = displayValue,
            airportType = LocationKind.AIRPORT,
        )
    }

    private fun cityItem(airport: Airport): AirportItemUiModel {
        val displayValue = "${airport.cityName} (${airport.city.code})"
        return AirportItemUiModel(
            iataCode = airport.city.code,
            cityCode = airport.city.code,
            countryCode = airport.countryCode,
            name = if (airport.countryName.isEmpty()) displayValue else "$displayValue, ${airport.countryName}",
            shortName = displayValue,
            displayValue = displayValue,
            airportType = LocationKind.CITY,
        )
    }
}
