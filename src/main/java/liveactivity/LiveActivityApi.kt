package liveactivity

import BD.a_2
import BD.o_2
import com.ixlelia.lhgroupapp.notification.data.api.model.SubscriptionLiveActivityRequest
import wD.w_2

interface LiveActivityApi {
    /**
     * Relative path live-activity; the a_2 parameter is the request, and the result is typed Unit.
     */
    @o_2("live-activity")
    suspend fun subscribeLiveActivity(@a_2 request: SubscriptionLiveActivityRequest): w_2<Unit>
}
