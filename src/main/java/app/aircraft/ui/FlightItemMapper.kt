/*
 * Builds an AircraftUiModel from a Flight. TransportLabelMapper labels the transport type, the
 * model name goes through ifBlankOr with emptyString(), and LanteRaUiModelMapper builds the link
 * row model.
 */
package app.aircraft.ui

import lantera.LanteRaUiModelMapper
import app.aircraft.ui2.TransportLabelMapper
import app.booking3.Flight
import app.locale2.ifBlankOr
import app.booking.emptyString
import cysatix.CysaTixSearchStatus

class FlightItemMapper(
    private val transportTypeMapper: TransportLabelMapper,
    private val lanteRaUiModelMapper: LanteRaUiModelMapper,
) {
    /**
     * cysaTixSearchStatus may be null and is passed unchanged to createUiModel.
     */
    fun map(flight: Flight, cysaTixSearchStatus: CysaTixSearchStatus?): AircraftUiModel {
        return AircraftUiModel(
            transportType = transportTypeMapper.transportLabel(flight.transportType),
            modelName = flight.aircraft?.modelName.ifBlankOr(emptyString()),
            textLinks = lanteRaUiModelMapper.createUiModel(
                flight = flight,
                cysaTixSearchStatus = cysaTixSearchStatus,
            ),
        )
    }
}
