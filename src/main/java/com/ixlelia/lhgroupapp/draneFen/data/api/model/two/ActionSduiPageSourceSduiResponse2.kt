package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Holds the title and URL of a page; both are required strings.
 */
data class ActionSduiPageSourceSduiResponse2(
    @Json(name = "pageTitle")
    val pageTitle: String,
    @Json(name = "pageUrl")
    val pageUrl: String
)
