/*
 * Maps a BookingCriteria into BoundTrackingData for search tracking, with every field filled as a
 * String. toSearchTrackingData is the only public entry, and each field comes from a private
 * helper. Most helpers branch on the booking type, reading singleRoute for one-way and return
 * trips and multiStopRoute for multi-stop ones. Fields that do not apply to a type get the NOT_SET
 * marker, and carrierCodes always does. Airport codes are lower-cased with Locale.US, so the
 * output does not change with the device locale.
 */
package booking.search.ui

import booking.BookingClass
import booking.BookingType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import tracking.BoundTrackingData
import java.util.Locale

private const val NOT_SET = "(not set)"

@Suppress("StringShouldBeRawString")
class BookingCriteriaMapper {
    fun toSearchTrackingData(bookingCriteria: BookingCriteria): BoundTrackingData {
        // Passenger total is the sum of the three counts: for example, 2 adults, 1 child and 1
        // infant give "4".
        return BoundTrackingData(
            bundle = bookingClassName(bookingCriteria.bookingClass),
            bookingClass = bookingClassCode(bookingCriteria.bookingClass),
            origin = originCode(bookingCriteria),
            destination = destinationCode(bookingCriteria),
            departure = formatDepartureDate(bookingCriteria),
            arrival = formatSingleReturnDate(bookingCriteria),
            passengersTotal = (bookingCriteria.adults + bookingCriteria.children + bookingCriteria.infants).toString(),
            layover = viaStopCodes(bookingCriteria),
            carrierCodes = NOT_SET
        )
    }

    /**
     * Only RETURN trips have an arrival value; ONE_WAY and MULTI_STOP both reach the else branch
     * and report NOT_SET.
     */
    private fun formatSingleReturnDate(criteria: BookingCriteria) = when (criteria.type) {
        BookingType.RETURN -> criteria.singleReturnDate.toString("YYYY-MM-dd")
        else -> NOT_SET
    }

    /**
     * This when has no else branch, so adding a BookingClass constant stops compilation here and
     * in bookingClassCode until both map it.
     */
    private fun bookingClassName(bookingClass: BookingClass) = when (bookingClass) {
        BookingClass.ECONOMY -> "economy"
        BookingClass.PREMIUM_ECONOMY -> "premium economy"
        BookingClass.BUSINESS -> "business"
        BookingClass.FIRST_CLASS -> "first"
    }

    private fun bookingClassCode(bookingClass: BookingClass) = when (bookingClass) {
        BookingClass.ECONOMY -> "y"
        BookingClass.PREMIUM_ECONOMY -> "e"
        BookingClass.BUSINESS -> "c"
        BookingClass.FIRST_CLASS -> "f"
    }

    private fun formatDepartureDate(criteria: BookingCriteria) = when (criteria.type) {
        BookingType.ONE_WAY, BookingType.RETURN -> criteria.singleRoute.departureDate.toString("YYYY-MM-dd")
        // Multi-stop trips use the first leg's departure; first() throws NoSuchElementException on
        // an empty multiStopRoute, and originCode does the same.
        BookingType.MULTI_STOP -> criteria.multiStopRoute.first().departureDate.toString("YYYY-MM-dd")
    }

    private fun destinationCode(criteria: BookingCriteria) = when (criteria.type) {
        BookingType.ONE_WAY, BookingType.RETURN -> criteria.singleRoute.destination.iataCode.lowercase(Locale.US)
        // A multi-stop route has no single destination, so NOT_SET is reported here and the stops
        // go into layover instead.
        BookingType.MULTI_STOP -> NOT_SET
    }

    private fun viaStopCodes(criteria: BookingCriteria) = when (criteria.type) {
        BookingType.ONE_WAY, BookingType.RETURN -> NOT_SET
        // Skips the first leg and joins the destination of each later leg: for example, legs a→b,
        // b→c and c→d give "c|d", and a single-leg route gives an empty string.
        BookingType.MULTI_STOP -> criteria.multiStopRoute.drop(1)
            .joinToString(separator = "|") { it.destination.iataCode.lowercase(Locale.US) }
    }

    private fun originCode(criteria: BookingCriteria): String {
        return when (criteria.type) {
            BookingType.ONE_WAY, BookingType.RETURN -> criteria.singleRoute.origin.iataCode.lowercase(Locale.US)
            BookingType.MULTI_STOP -> criteria.multiStopRoute.first().origin.iataCode.lowercase(Locale.US)
        }
    }
}
