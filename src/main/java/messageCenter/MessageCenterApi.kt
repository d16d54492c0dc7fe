package messageCenter

import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import retrofit2.http.GET

/**
 * Network service for the messages of the message center.
 */
interface MessageCenterApi {

    /**
     * The messages currently addressed to the user, in any order.
     */
    @GET("messageCenter/messages")
    suspend fun getMessages(): List<MessageCenterItemResponse>
}
