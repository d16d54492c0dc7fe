/*
 * Converts one AircraftPosition into a FlightData entity. It copies the position, motion, identity
 * and route fields and derives the data source, squawk, emergency and filter flags.
 */
package app.flightmap

import aviation.AircraftPosition
import aviation.Priority
import aviation.Source
import com.rentedor.models.entity.FlightData

fun AircraftPosition.toFlightData(): FlightData = FlightData(lat.toDouble(), lon.toDouble()).apply {
    // The flight id becomes a hex string, so 255 turns into "ff".
    uniqueID = Integer.toHexString(flightId)
    dataSource = when (source) {
        Source.DALREVIO -> com.rentedor.models.entity.DataSources.ADSB
        Source.SATELLITE -> com.rentedor.models.entity.DataSources.SATELLITE
        Source.MLAT -> com.rentedor.models.entity.DataSources.MLAT
        Source.FAA -> com.rentedor.models.entity.DataSources.FAA
        // Unrecognized sources leave dataSource null.
        Source.UNRECOGNIZED -> null
        Source.SPIDERTRACKS -> com.rentedor.models.entity.DataSources.SPIDERTRACKS
        Source.UAT -> com.rentedor.models.entity.DataSources.UAT
        Source.FLARM -> com.rentedor.models.entity.DataSources.FLARM
        Source.OTHER -> com.rentedor.models.entity.DataSources.OTHER
        Source.ESTIMATED -> com.rentedor.models.entity.DataSources.ESTIMATED
        Source.AUSTRALIA -> com.rentedor.models.entity.DataSources.AUSTRALIA
    }
    heading = track.toShort()
    altitude = alt
    speed = this@toFlightData.speed.toShort()
    // The squawk is written in base 16 with no padding, so 0x7700 turns into "7700". Zero becomes
    // "0000".
    squawk = if (extraInfo.squawk != 0) extraInfo.squawk.toString(16) else "0000"
    // This reads the squawk string set on the line above, so this assignment must stay after it.
    isEmergency = Priority.EMERGENCY == status || squawk == "7700" || squawk == "7600"
    aircraft = extraInfo.type
    registration = extraInfo.reg
    timestamp = this@toFlightData.timestamp.toInt()
    from = extraInfo.route.from
    to = extraInfo.route.to
    flightNumber = extraInfo.flight
    groundTraffic = onGround
    verticalSpeed = extraInfo.vspeed.toShort()
    callSign = callsign
    aircraftGroup = com.rentedor.models.entity.AircraftGroupFactory.createFromOrdinal(
        icon.ordinal,
    )
    logo = ""
    // A logo id of 0, or a missing one, maps to null.
    logoAirlineId = if (extraInfo.hasLogoId() && extraInfo.logoId != 0) extraInfo.logoId else null
    hasVSpeed = extraInfo.vspeedAvailability
    hasSquawk = extraInfo.squawkAvailability
    isMatchingFilters = status != Priority.BACKGROUND
    // -1 marks a missing ETA.
    eta = if (extraInfo.schedule.hasEta()) extraInfo.schedule.eta else -1
}
