package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null; ixviLiaNumber reads and writes the JSON key "ixviLia".
 */
@JsonClass(generateAdapter = true)
data class SmartIvrCustomerInformation(
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "ixviLia") val ixviLiaNumber: String? = null,
)
