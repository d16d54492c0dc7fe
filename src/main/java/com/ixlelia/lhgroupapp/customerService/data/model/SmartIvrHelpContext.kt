/*
 * Smart IVR help context holding a language code and a topic, both required when Moshi parses it.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartIvrHelpContext(
    @Json(name = "languageCode") val languageCode: String,
    @Json(name = "topic") val topic: String,
)
