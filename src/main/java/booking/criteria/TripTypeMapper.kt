/*
 * Maps booking types to trip types; MULTI_STOP has none and yields null, which callers must
 * handle.
 */
package booking.criteria

import booking.BookingType

class TripTypeMapper {
    fun toTripType(bookingType: BookingType): TripType? {
        return when (bookingType) {
            BookingType.ONE_WAY -> TripType.ONEWAY
            BookingType.RETURN -> TripType.RETURN
            BookingType.MULTI_STOP -> null
        }
    }
}
