/*
 * Defines what the host of the booking search screen must provide. It offers navigation to search
 * results, the booking summary, passenger selection, the airport chooser and award-booking help.
 * It also gives access to two view models and the screen's view binding.
 */
package booking.search.ui

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.booking.databinding.FragmentBookingSearchBinding
import com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel
import com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel2
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import brinenor.BrineNorHost

/**
 * Booking search screen contract; implementers must also satisfy ActivityHost and BrineNorHost.
 */
interface SearchBookingView : ActivityHost, BrineNorHost {
    fun openSearchResults(bookingCriteria: BookingCriteria)
    fun openBookingSummary(bookingCriteria: BookingCriteria)
    fun openPassengerSelection()
    fun openAirportChooser(airportChooserCriteria: AirportChooserCriteria)
    fun openAwardBookingHelp()
    /**
     * Implementers supply both view models and the binding as read-only properties, so callers
     * only read them and never build them.
     */
    val searchEventsViewModel: SearchBookingViewModel2
    val searchBookingViewModel: SearchBookingViewModel
    val bookingSearchBinding: FragmentBookingSearchBinding
}
