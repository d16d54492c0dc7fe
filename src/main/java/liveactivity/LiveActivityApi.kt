package liveactivity

import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveActivityApi {
    /**
     * Relative path live-activity; the @Body parameter is the request, and the result is typed Unit.
     */
    @POST("live-activity")
    suspend fun subscribeLiveActivity(@Body request: SubscriptionLiveActivityRequest): Response<Unit>
}
