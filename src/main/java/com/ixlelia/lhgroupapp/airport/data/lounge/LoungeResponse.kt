package com.ixlelia.lhgroupapp.airport.data.lounge

/**
 * The lounges of the master data (LoungeService, the bundled init/lounges.json): per airport its
 * departure lounges, with opening hours per weekday (MON..SUN, times HH:mm), and the data set's
 * timestamp. An update with no lounges brings nothing new.
 */
data class LoungeResponse(
    val timestamp: String,
    val lounges: List<AirportLounges> = emptyList(),
) {
    data class AirportLounges(
        val iataCode: String,
        val departureLounges: List<DepartureLounge> = emptyList(),
    )

    data class DepartureLounge(
        val name: String,
        val type: String? = null,
        val access: List<String>? = null,
        val openingHours: Map<String, List<OpeningHours>>? = null,
        val description: String? = null,
        val location: String? = null,
        val membership: List<String>? = null,
        val highlights: List<String>? = null,
    )

    data class OpeningHours(
        val openingTime: String? = null,
        val closingTime: String? = null,
    )
}
