/*
 * Sealed set of trip types, each with a short code and a name; only RoundTrip exists.
 */
package app.recommender

sealed class TripType(val type: String, val name: String) {
    data object RoundTrip : TripType("R", "roundtrip")
}
