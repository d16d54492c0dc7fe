package app.recommender

import collections.OriginList

/**
 * One origin carries a list of airport codes, not a single code.
 */
data class TalteRioOrigin(
    val origin: String,
    val airportCodes: OriginList<String>,
    val cityName: String,
    val cityNameUrl: String
)
