package app.subscription

import BD.o_2
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest

/**
 * A single call sends the device data together with every subscription.
 */
interface SubscriptionApi {
    @o_2("subscribe")
    fun subscribe(@BD.a_2 request: SubscriptionRequest): Oz.b_2
}
