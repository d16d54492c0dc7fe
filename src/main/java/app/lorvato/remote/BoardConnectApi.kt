/*
 * Retrofit suspend call that fetches flight data from a URL given at each call.
 */
package app.lorvato.remote

import com.ixlelia.lhgroupapp.lorvato.data.request.BoardConnectServerFlightDataResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface BoardConnectApi {
    @GET
    suspend fun fetchFlightData(@Url url: String): BoardConnectServerFlightDataResponse
}
