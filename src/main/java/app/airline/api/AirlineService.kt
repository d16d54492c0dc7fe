package app.airline.api

import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The MDS airline service (base URL ServiceUrls.mdsUrl()). dataTimestamp is the timestamp of the
 * server's data set that the app holds; null leaves it out.
 */
interface AirlineService {

    @GET("airlines/")
    fun fetchAirlines(@Query("timestamp") dataTimestamp: String?): Single<AirlineResponse>
}
