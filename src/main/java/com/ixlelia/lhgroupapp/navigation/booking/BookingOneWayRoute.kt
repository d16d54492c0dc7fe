package com.ixlelia.lhgroupapp.navigation.booking

import org.joda.time.LocalDate
import java.io.Serializable

/**
 * One leg of a flight search: from origin to destination on the departure date.
 */
data class BookingOneWayRoute(
    val origin: BookingAirport,
    val destination: BookingAirport,
    val departureDate: LocalDate,
) : Serializable {

    /**
     * True when the origin carries no usable three-letter airport or city code.
     */
    fun haveIncorrectOriginCode(): Boolean = origin.iataCode.length != IATA_CODE_LENGTH

    private companion object {
        const val IATA_CODE_LENGTH = 3
    }
}
