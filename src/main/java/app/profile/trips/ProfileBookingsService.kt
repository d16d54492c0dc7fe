package app.profile.trips

import BD.a_2
import BD.f_2
import BD.o_2
import Oz.s_2
import networking.errors.ErrorBody
import com.ixlelia.lhgroupapp.core.api.booking.BookingProfileResponse
import com.ixlelia.lhgroupapp.core.api.booking.profile.AddBookingToProfileRequest
import com.ixlelia.lhgroupapp.core.api.booking.profile.BookingProfileServiceError
import com.ixlelia.lhgroupapp.profile.data.bookings.addbooking.AddBookingWithMilesResponse

/**
 * Network service for the bookings of the user's profile
 */
interface ProfileBookingsService {

    /**
     * Execute a REST call for list of booking for profile
     */
    @f_2("bookingDetails/profile")
    fun getBookingDetails(): s_2<BookingProfileResponse>

    /**
     * Add booking to user Profile
     */
    @o_2("booking/addToProfile")
    @ErrorBody(type = BookingProfileServiceError::class)
    suspend fun addBookingToProfile(@a_2 request: AddBookingToProfileRequest): AddBookingWithMilesResponse
}
