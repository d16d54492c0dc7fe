package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * The GET request method (as GetMethodSduiResponse2): no fields of its own.
 */
data class GetMethodDraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "get",
) : RequestMethodDraneFenComponentResponse
