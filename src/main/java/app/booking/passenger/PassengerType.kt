/*
 * The four passenger categories that the state counts separately.
 */
package app.booking.passenger

enum class PassengerType {
    ADULT,
    YOUNG_ADULT,
    CHILD,
    INFANT,
}
