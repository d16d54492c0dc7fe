package com.ixlelia.lhgroupapp.navigation.booking

import app.airport2.LocationKind
import java.io.Serializable

/**
 * One end of a searched route: the airport or city code, its country, the text shown for it and
 * whether it is an airport or a city.
 */
data class BookingAirport(
    val iataCode: String,
    val countryCode: String,
    val displayValue: String,
    val type: LocationKind,
) : Serializable
