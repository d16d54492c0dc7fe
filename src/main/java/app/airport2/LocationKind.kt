/*
 * Distinguishes whether a location refers to a city or an airport.
 */
package app.airport2

enum class LocationKind {
    CITY,
    AIRPORT
}
