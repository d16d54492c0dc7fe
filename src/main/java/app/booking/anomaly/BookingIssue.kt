/*
 * The issue kinds a bound can be classified as; NONE means none found.
 */
package app.booking.anomaly

enum class BookingIssue {
    CANCELLED,
    REBOOKING,
    MISCONNECTED,
    MISCONNECTED_AND_CANCELLED,
    MISCONNECTED_WITH_REBOOKING,
    MISCONNECTED_AND_CANCELLED_WITH_REBOOKING,
    NONE,
}
