package app.profile.trips

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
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
    @GET("bookingDetails/profile")
    fun getBookingDetails(): Single<BookingProfileResponse>

    /**
     * Add booking to user Profile
     */
    @POST("booking/addToProfile")
    @ErrorBody(type = BookingProfileServiceError::class)
    suspend fun addBookingToProfile(@Body request: AddBookingToProfileRequest): AddBookingWithMilesResponse
}
