/*
 * Holds one subscription's type and key; its string form shows the key only when AppConfig.isDebug
 * is true and masks it otherwise.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.booking.AppConfig

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "type")
    val type: String,
    @Json(name = "key")
    val key: String,
) {
    override fun toString(): String {
        return if (AppConfig.isDebug) {
            "Subscription(type='$type', key=$key)"
        } else {
            "Subscription(type='$type', key=█████)"
        }
    }
}
