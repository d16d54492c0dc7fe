package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Form input value.
 */
data class FormInputResultSduiResponse2(
    @Json(name = "formInput")
    val formInput: String,
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: Any?,
)
