/*
 * Retrofit endpoint that POSTs a subscription request as the body to the subscribe path; the
 * Completable only reports completion or error.
 */
package app.subscription

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import com.ixlelia.lhgroupapp.notification.data.subscription.api.SubscriptionRequest

interface SubscriptionApi {
    @POST("subscribe")
    fun subscribe(@Body request: SubscriptionRequest): Completable
}
