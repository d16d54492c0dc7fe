/*
 * Declares the single type label that every request-method model must expose.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

interface RequestMethodDraneFenComponentResponse {
    @Json(name = "type")
    val type: String
}
