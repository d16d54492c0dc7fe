package app.airport.model

import app.airport2.Airport

class AirportUiModelMapper {

    /**
     * The name shown under the code is the airport's city.
     */
    fun map(airport: Airport): AirportUiModel =
        AirportUiModel(code = airport.iataCode, name = airport.cityName)
}
