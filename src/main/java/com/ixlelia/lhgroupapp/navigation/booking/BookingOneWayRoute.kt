package com.ixlelia.lhgroupapp.navigation.booking

import org.joda.time.DateTime
import java.io.Serializable

/**
 * One leg of a flight search: from origin to destination on the departure date.
 */
data class BookingOneWayRoute(
    val origin: BookingAirport,
    val destination: BookingAirport,
    val departureDate: DateTime,
) : Serializable
