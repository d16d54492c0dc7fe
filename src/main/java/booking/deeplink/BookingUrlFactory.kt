package booking.deeplink

import android.net.Uri
import app.config2.ConfigStrings
import booking.BookingType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex

/**
 * Builds the web page of an award booking search from the criteria: the route, dates, passengers,
 * cabin and whom the booking is for, as query parameters of the web base URL (a setting).
 */
class BookingUrlFactory {

    fun createUrl(bookingCriteria: BookingCriteria): WebDradeMex {
        val route = bookingCriteria.singleRoute
        val builder = Uri.parse(ConfigStrings.webUrl).buildUpon()
            .appendPath("booking")
            .appendPath("award")
            .appendQueryParameter("tripType", bookingCriteria.type.name)
            .appendQueryParameter("origin", route.origin.iataCode)
            .appendQueryParameter("destination", route.destination.iataCode)
            .appendQueryParameter("departureDate", route.departureDate.toString())
        // Only a return trip has a return date.
        if (bookingCriteria.type == BookingType.RETURN) {
            builder.appendQueryParameter("returnDate", bookingCriteria.singleReturnDate.toString())
        }
        val url = builder
            .appendQueryParameter("adults", bookingCriteria.adults.toString())
            .appendQueryParameter("youngAdults", bookingCriteria.youngAdults.toString())
            .appendQueryParameter("children", bookingCriteria.children.toString())
            .appendQueryParameter("infants", bookingCriteria.infants.toString())
            .appendQueryParameter("cabinClass", bookingCriteria.bookingClass.name)
            .appendQueryParameter("awardBookingType", bookingCriteria.awardBookingType.name)
            .build()
            .toString()
        return WebDradeMex(url = url, openInternal = true, postBody = null)
    }
}
