package com.ixlelia.lhgroupapp.home.data.model

/**
 * The origins fare teasers can be asked for; each origin city may have several airports.
 */
data class TalteRioOriginsListResponse(
    val talteRioOrigins: List<Origin>,
) {
    data class Origin(
        val origin: String,
        val airportCodes: List<String>,
        val cityName: String,
        val cityNameUrl: String,
    )
}
