/*
 * Carries the device details sent in a subscription request, serialized to JSON by a
 * Moshi-generated adapter under the given field names.
 */
package com.ixlelia.lhgroupapp.notification.data.subscription.api

import app.subscription.ConsentState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * deviceType and provider fall back to "phone" and "FCM" when omitted. Only language,
 * countryRegion, osVersion, appVersion, pushNotificationToken and consents enter the subscription
 * checksum.
 */
@JsonClass(generateAdapter = true)
data class DeviceData(
    @Json(name = "language") val language: String,
    @Json(name = "countryRegion") val countryRegion: String,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "osVersion") val osVersion: String,
    @Json(name = "deviceName") val deviceName: String,
    @Json(name = "deviceType") val deviceType: String = "phone",
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "pushNotificationToken") val pushNotificationToken: String?,
    @Json(name = "appId") val appId: String,
    @Json(name = "provider") val provider: String = "FCM",
    @Json(name = "consents") val consents: Map<String, ConsentState>
)
