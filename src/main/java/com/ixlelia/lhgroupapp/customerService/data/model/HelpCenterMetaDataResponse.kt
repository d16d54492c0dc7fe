package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The membership status the menu was made for, as the server names it.
 */
@JsonClass(generateAdapter = true)
data class HelpCenterMetaDataResponse(
    @Json(name = "targetCustomerStatus") val targetCustomerStatus: String? = null,
)
