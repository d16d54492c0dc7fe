package app.ui.flightcard.preview

import app.aircraft.ui.AircraftUiModel
import app.airport.AirportInfoUiModel
import app.dateoperator.DateOperatorUiModel
import app.flightinfo.mapping.FlightInfoUiModel
import app.resource.DrawableIds
import app.ui.flightcard.FlightCardUiModel
import cysatix.CysaTixSearchUiModel
import flight.number.sampleFlight
import lantera.LanteRaUiModel
import ui.terminals.TerminalsUiModel

/**
 * Preview card built from the placeholders of its parts: a flight on a known date with terminals,
 * gates and the rotations link shown.
 */
fun flightCard(): FlightCardUiModel = FlightCardUiModel(
    flightId = "LH400-2024-05-01-FRA-JFK",
    airportInfo = AirportInfoUiModel.DEFAULT_MODEL,
    flightInfo = FlightInfoUiModel.EMPTY,
    dateOperator = DateOperatorUiModel(departureFlightDate = "Wed, 01 May", flightNumber = sampleFlight()),
    aircraft = AircraftUiModel(
        transportType = "Aircraft",
        modelName = "Airbus A340-300",
        textLinks = LanteRaUiModel(
            showRotationsButton = true,
            showOnBoardWifi = false,
            onBoardWifiUrl = "",
            inFlightEntertainmentUrl = "",
            showInFlightEntertainment = false,
            operatingAirlineForTracking = "LH",
            cysaTixSearchUiModel = CysaTixSearchUiModel(isLoading = false, isAircraftTrackingActive = false, wasFlightFound = false),
        ),
    ),
    terminals = TerminalsUiModel(
        departureIcon = DrawableIds.departureIcon,
        arrivalIcon = DrawableIds.arrivalIcon,
        terminalLabel = "Terminal",
        gateLabel = "Gate",
        departureTerminal = "1",
        departureGate = "B44",
        arrivalTerminal = "1",
        arrivalGate = "-",
        showDisclaimer = false,
        disclaimer = "",
        showJalleVo = true,
    ),
)
