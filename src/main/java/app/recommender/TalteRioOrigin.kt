/*
 * Describes one origin by city name, URL name form and an immutable list of airport codes.
 */
package app.recommender

import kotlinx.collections.immutable.ImmutableList

data class TalteRioOrigin(
    val origin: String,
    val airportCodes: ImmutableList<String>,
    val cityName: String,
    val cityNameUrl: String
)
