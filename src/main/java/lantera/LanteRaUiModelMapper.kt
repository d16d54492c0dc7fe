/*
 * Turns a Flight and an optional tracking search status into a LanteRaUiModel, reading the current
 * time once to compute the flight state fed to the tracking mapper.
 */
package lantera

import app.booking3.Flight
import app.datetime.CurrentDateTime
import bookings.FlightStateCalculator
import cysatix.CysaTixSearchMapper
import cysatix.CysaTixSearchStatus

class LanteRaUiModelMapper(
    private val cysaTixSearchUiModelMapper: CysaTixSearchMapper,
    private val flightBookingPhaseLogic: FlightStateCalculator,
    private val timeProvider: CurrentDateTime,
) {
    fun createUiModel(
        flight: Flight,
        cysaTixSearchStatus: CysaTixSearchStatus?,
    ): LanteRaUiModel {
        // A previous flight enables the rotations link; the same value is passed as isFirstLeg
        // below.
        val showRotationsButton = flight.previousFlight != null
        val flightStatus =
            flightBookingPhaseLogic.getFlightState(
                flight,
                timeProvider.now,
                false
            )
        val cysaTixSearchUiModel = cysaTixSearchUiModelMapper.map(
            searchStatus = cysaTixSearchStatus,
            isFirstLeg = showRotationsButton,
            flightStatus = flightStatus
        )

        // isNullOrBlank hides the link for null, empty or whitespace URLs: a URL of a single space
        // gives false here, while orEmpty below still stores that space unchanged.
        val showOnBoardWifi = !flight.onBoardWifiUrl.isNullOrBlank()
        val showInFlightEntertainment = !flight.inflightEntertainmentUrl.isNullOrBlank()

        // uppercase uses the invariant locale, so "lh" becomes "LH" regardless of device language.
        return LanteRaUiModel(
            showRotationsButton = showRotationsButton,
            showOnBoardWifi = showOnBoardWifi,
            onBoardWifiUrl = flight.onBoardWifiUrl.orEmpty(),
            operatingAirlineForTracking = flight.operatingAirline.iataCode.uppercase(),
            cysaTixSearchUiModel = cysaTixSearchUiModel,
            inFlightEntertainmentUrl = flight.inflightEntertainmentUrl.orEmpty(),
            showInFlightEntertainment = showInFlightEntertainment,
        )
    }
}
