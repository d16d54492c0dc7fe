package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The help center menu as the server sends it; metadata and messages may be absent.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterMenuResponse(
    @Json(name = "menu") val menu: List<HelpCenterMenuItemResponse>,
    @Json(name = "metadata") val metadata: HelpCenterMetaDataResponse? = null,
    @Json(name = "messages") val messages: List<HelpCenterMessageResponse>? = null,
)
