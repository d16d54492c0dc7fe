package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Submit action of the form.
 */
data class FormSubmitSduiResponse2(
    @Json(name = "request")
    val request: RequestSduiResponse2,
    @Json(name = "title")
    val title: String,
    @Json(name = "tracking")
    val tracking: TrackingSduiResponse2,
)
