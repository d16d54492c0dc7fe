/*
 * Collects the marketing airline, operating airline, route airports and times of one flight from
 * an internal CabData record. Only the constructor fills these fields, except progress, which has
 * a public setter and is written later by FR24Flight.setProgress. FR24Flight builds a fresh
 * instance each time it receives CabData, so progress starts null again after every such update.
 */
package com.dalrevio.sdk.entity

import com.dalrevio.sdk.internal.entity.CabData

@Suppress("SpellCheckingInspection")
class FR24ExtendedInfo() {
    var airlineName : String? = null
        private set
    var airlineIcao : String? = null
        private set
    var airlineIIata : String? = null
        private set

    /*
    Airline operating the flight, which will be different to the airline above
    in case of a CodeShare.
     */
    var airlineOperatedByName : String? = null
        private set
    var airlineOperatedByIcao : String? = null
        private set
    var airlineOperatedByIata : String? = null
        private set

    var airportFrom : FR24Airport? = null
        private set
    var airportTo : FR24Airport? = null
        private set
    var airportDiverted : FR24Airport? = null
        private set

    var departureTimestamp : Long = 0
        private set
    var scheduledDepartureTimestamp : Long = 0
        private set
    var scheduledArrivalTimestamp : Long = 0
        private set
    var estimatedArrivalTimestamp : Long = 0
        private set

    /**
     * Left null by the constructor and stays null until a caller sets it.
     */
    var progress : Float? = null

    internal constructor(
        cabdata: CabData,
    ) : this() {


        // Empty names and codes are turned into null, the same rule FR24Airport applies.
        airlineName = cabdata.airline.name.takeUnless { it.isEmpty() }
        airlineIcao = cabdata.airline.icaoCode.takeUnless { it.isEmpty() }
        airlineIIata = cabdata.airline.iataCode.takeUnless { it.isEmpty() }

        airlineOperatedByName = cabdata.operatedBy.takeUnless { it.isEmpty() }
        airlineOperatedByIcao = cabdata.operatedByIcao.takeUnless { it.isEmpty() }
        airlineOperatedByIata = cabdata.operatedByIata.takeUnless { it.isEmpty() }

        // Each airport is built only when both cabdata.airport and that leg are present, so any of
        // the three can be null on its own.
        airportFrom = cabdata.airport?.origin?.let { FR24Airport(it) }
        airportTo = cabdata.airport?.destination?.let { FR24Airport(it) }
        // The real leg is the one exposed as the diverted airport.
        airportDiverted = cabdata.airport?.real?.let { FR24Airport(it) }

        // Timestamps are copied as they are, with no unit conversion or empty check.
        departureTimestamp = cabdata.time.departureTimeReal
        scheduledDepartureTimestamp = cabdata.time.departureTimeScheduled
        scheduledArrivalTimestamp = cabdata.time.arrivalTimeScheduled
        estimatedArrivalTimestamp = cabdata.time.arrivalTimeEstimated
    }

    /**
     * Nested airports print with two tabs under these one-tab lines, and an absent airport prints
     * as null.
     */
    override fun toString(): String {
        return "\n\tAirline name: $airlineName" +
                "\n\tAirline ICAO: $airlineIcao" +
                "\n\tAirline IATA: $airlineIIata" +
                "\n\tOperated-by name: $airlineOperatedByName" +
                "\n\tOperated-by ICAO: $airlineOperatedByIcao" +
                "\n\tOperated-by IATA: $airlineOperatedByIata" +
                "\n\tAirport from: ${airportFrom?.toString()}" +
                "\n\tAirport to: ${airportTo?.toString()}" +
                "\n\tAirport diverted: ${airportDiverted?.toString()}" +
                "\n\tDeparture ts: $departureTimestamp" +
                "\n\tScheduled dep. ts: $scheduledDepartureTimestamp" +
                "\n\tScheduled arr. ts: $scheduledArrivalTimestamp" +
                "\n\tEstimated arr. ts: $estimatedArrivalTimestamp" +
                "\n\tProgress: $progress"
    }

}
