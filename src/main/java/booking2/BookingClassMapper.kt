/*
 * Turns a booking class into display text from its name, with a string resource, fetched once at
 * construction, supplied as the alternative.
 */
package booking2

import app.booking3.BookingClass
import app.locale2.StringResources
import app.locale2.ifBlankOr
import app.resources3.ResourceIds

class BookingClassMapper(private val stringProvider: StringResources) {

    private val label = stringProvider.getFormatted(ResourceIds.bookingClassFallback)

    fun formatBookingClass(bookingClass: BookingClass) = bookingClass.name.ifBlankOr(label)

}
