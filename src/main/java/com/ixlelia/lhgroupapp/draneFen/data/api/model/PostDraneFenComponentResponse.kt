/*
 * Holds a Moshi-mapped response whose only field is a required body string.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class PostDraneFenComponentResponse(
    @Json(name = "body") val body: String,
)
