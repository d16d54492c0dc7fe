package com.ixlelia.lhgroupapp.core.api.midavia

import com.squareup.moshi.Json

/**
 * The answer of the "midavia" endpoint: the address of the page to show, empty when there is none.
 */
data class MidaviaResponse(
    @Json(name = "url")
    val url: String,
)
