/*
 * Retrofit suspend GET of lounges, passing the timestamp as the modification_after query.
 */
package app.lounge3

import retrofit2.http.GET
import retrofit2.http.Query
import com.ixlelia.lhgroupapp.airport.data.lounge.LoungeResponse

interface LoungeService {

    @GET("lounges")
    suspend fun fetchLounges(@Query("modification_after") timestamp: String): LoungeResponse
}
