package com.ixlelia.lhgroupapp.home.data.model

/**
 * The airport a market's searches start from when the user has chosen none.
 */
data class DefaultAirportResponse(
    val marketDefaultAirport: MarketDefaultAirport,
) {
    data class MarketDefaultAirport(
        val iataCode: String,
        val name: String,
    )
}
