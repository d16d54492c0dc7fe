/*
 * Maps a carrier code string to the drawable id of that airline's logo.
 */
package carrier

import app.resource.DrawableIds

fun airlineLogo(airlineCode: String): Int {
    // Matching is exact and case-sensitive, and an unknown code throws rather than returning a
    // fallback.
    return when (airlineCode) {
        Airline.LUFTHANSA.carriedCode -> DrawableIds.logoLh
        Airline.SWISS.carriedCode -> DrawableIds.logoLx
        Airline.AUSTRIAN.carriedCode -> DrawableIds.logoOs
        Airline.BRUSSELS.carriedCode -> DrawableIds.logoSn
        Airline.RIALTO.carriedCode -> DrawableIds.logoAz
        else -> throw Exception("Unknown airline code: $airlineCode")
    }
}
