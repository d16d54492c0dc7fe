package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Request body for form submission.
 */
data class FormSubmitBodySduiResponse2(
    @Json(name = "inputs")
    val inputs: List<FormInputResultSduiResponse2>,
    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null,
)
