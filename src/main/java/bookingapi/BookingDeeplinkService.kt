package bookingapi

import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The booking back end's deep-link resolver: turns a flight search (market, legs, passengers,
 * cabin, promo code) into the web-booking URL to open. The path is this project's choice; the
 * tree does not name it.
 */
interface BookingDeeplinkService {
    @POST("booking/deeplink")
    fun resolve(@Body request: DradeMexRequest): Single<DradeMexResponse>
}
