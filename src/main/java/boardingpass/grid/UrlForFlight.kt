/*
 * Holds a pair of ids together with a URL that may be null.
 */
package boardingpass.grid

data class UrlForFlight(
    val boundAndFlightIds: Pair<String, String>,
    val url: String?,
)
