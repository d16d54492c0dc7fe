/*
 * Holds one help-center option parsed from JSON, which may carry a link, a list of links, a phone
 * number, texts or a service key.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi rejects input lacking type; a missing priority becomes Int.MAX_VALUE, and a missing
 * isProfileHandoverEnabled becomes false while an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterOptionResponse(
    @Json(name = "priority") val priority: Int = Int.MAX_VALUE,
    @Json(name = "type") val type: String,
    @Json(name = "link") val link: String? = null,
    @Json(name = "links") val links: List<HelpCenterOptionLinkResponse>? = null,
    @Json(name = "linkTitle") val linkTitle: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "phoneType") val phoneType: String? = null,
    @Json(name = "websiteCategory") val websiteCategory: String? = null,
    @Json(name = "serviceKey") val serviceKey: String? = null,
    @Json(name = "isProfileHandoverEnabled") val isProfileHandoverEnabled: Boolean? = false
)
