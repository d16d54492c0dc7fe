/*
 * Assembles a rounded card that describes a connection, using a previous booking and a current
 * booking. createChange picks the variant. A booking without a transfer gets
 * CardData.Rounded.Second, and one with a transfer gets Rounded.First, which adds the walking-time
 * label. Both variants take all their text from BookingStringFormatter and build the same
 * airport-map destination. Both also pass the same changedData list to the card and to the
 * gate-change marking.
 */
package sysavik

import app.booking3.FlightBooking
import app.cards.CardData
import app.config2.FeatureFlags2
import app.destination2.AirportMapAction
import app.flightupdate.SysaVikHistory
import com.ixlelia.lhgroupapp.IataCodeChecker

class SysaVikMapper(
    private val stringProvider: BookingStringFormatter,
    private val featureConfig: FeatureFlags2,
    private val supportedAirports: IataCodeChecker,
) {
    /**
     * True only if the origin IATA code is supported and the airport map flag is on; the flag is
     * not queried for an unsupported airport.
     */
    private fun isAirportFeatureEnabled(currentBooking: FlightBooking) =
        supportedAirports.isSupportedAirport(currentBooking.flight.origin.iataCode) &&
            featureConfig.isAirportMapEnabled()

    private fun buildGateInfo(
        iataCode: String,
        departureGate: String?,
        arrivalGate: String?
    ) =
        if (departureGate != null && arrivalGate != null) {
            // Gates are shown only when both are known, the departure gate from the current
            // booking and the arrival gate from the previous one. Otherwise the map shows just the
            // airport.
            AirportMapAction.AirportMapWithGates(
                airportIataCode = iataCode,
                arrivalGate = arrivalGate,
                departureGate = departureGate,
            )
        } else {
            AirportMapAction.AirportMap(
                airportIataCode = iataCode,
            )
        }

    /**
     * The id is the origin code formatted through the originLabel resource, not the raw IATA code,
     * and the description falls back to aircraft wording when previousBooking is null.
     */
    private fun buildChange(
        previousBooking: FlightBooking?,
        currentBooking: FlightBooking,
        changedData: List<SysaVikHistory>
    ) = CardData.Rounded.Second(
        id = stringProvider.getOriginCode(currentBooking),
        title = stringProvider.getOriginCity(currentBooking),
        description = stringProvider.getPreviousVehicleText(previousBooking),
        subtitle = stringProvider.getChangedGateText(currentBooking, changedData),
        footer = stringProvider.getDepartureTimeLabel(currentBooking),
        shouldShowDestination = isAirportFeatureEnabled(currentBooking),
        destination = buildGateInfo(
            iataCode = currentBooking.flight.origin.iataCode,
            departureGate = currentBooking.flight.departure.gate,
            arrivalGate = previousBooking?.flight?.arrival?.gate,
        ),
        changedData = changedData,
    )

    /**
     * Unlike buildChange, this puts the changed-gate text in badge and the departure time in
     * subtitle, which leaves footer free for the walking time.
     */
    private fun buildWalkingTimeChange(
        previousBooking: FlightBooking?,
        currentBooking: FlightBooking,
        changedData: List<SysaVikHistory>
    ) = CardData.Rounded.First(
        id = stringProvider.getOriginCode(currentBooking),
        title = stringProvider.getOriginCity(currentBooking),
        description = stringProvider.getPreviousVehicleText(previousBooking),
        badge = stringProvider.getChangedGateText(currentBooking, changedData),
        subtitle = stringProvider.getDepartureTimeLabel(currentBooking),
        footer = stringProvider.getWalkingTimeLabel(currentBooking),
        shouldShowDestination = isAirportFeatureEnabled(currentBooking),
        destination = buildGateInfo(
            iataCode = currentBooking.flight.origin.iataCode,
            departureGate = currentBooking.flight.departure.gate,
            arrivalGate = previousBooking?.flight?.arrival?.gate,
        ),
        changedData = changedData,
    )

    fun createChange(
        previousBooking: FlightBooking?,
        currentBooking: FlightBooking,
        changedData: List<SysaVikHistory>
    ) =
        if (currentBooking.transfer == null) {
            // Without a transfer there is no walking time to show, so the card without a
            // walking-time slot is used.
            buildChange(previousBooking, currentBooking, changedData)
        } else {
            buildWalkingTimeChange(previousBooking, currentBooking, changedData)
        }
}
