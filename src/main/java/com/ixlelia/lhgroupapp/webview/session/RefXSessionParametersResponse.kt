package com.ixlelia.lhgroupapp.webview.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Session parameters response model.
 *
 * @property id [String]
 * @property generatedTime [String]
 */
@JsonClass(generateAdapter = true)
data class RefXSessionParametersResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "generatedTime") val generatedTime: String?,
)
