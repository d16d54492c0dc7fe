/*
 * Pairs a DeviceData with a list of Subscription objects; its string form reuses theirs, so
 * subscription keys stay masked outside debug builds.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
    @Json(name = "deviceData")
    val deviceData: DeviceData,
    @Json(name = "subscriptions")
    val subscriptions: List<Subscription>,
) {
    override fun toString(): String {
        return "SubscriptionRequest(deviceData=$deviceData, subscriptions=$subscriptions)"
    }
}
