/*
 * Selects which passenger-limit message, if any, the selection screen shows.
 */
package app.booking.passenger

enum class PassengerInfo {
    MAX_PASSENGERS_REACHED,
    INFANTS_TO_ADULTS_REACHED,
    NO_INFO,
}
