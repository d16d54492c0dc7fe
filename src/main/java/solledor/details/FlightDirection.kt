/*
 * Distinguishes arrival from departure for a clicked call-to-action.
 */
package solledor.details

enum class FlightDirection {
    ARRIVAL,
    DEPARTURE,
}
