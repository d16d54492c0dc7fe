package airportdata

import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The MDS airport service (base URL ServiceUrls.airportsUrl()). dataTimestamp is the timestamp of
 * the server's data set that the app asks for; null leaves it out.
 */
interface AirportService {

    @GET(".")
    fun getAirports(@Query("timestamp") dataTimestamp: String?): Single<AirportResponse>
}
