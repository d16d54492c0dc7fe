/*
 * Reasons attached to a booking that was added without miles.
 */
package booking

enum class BookingError {
    GENERAL,
    NAME_MISMATCH,
}
