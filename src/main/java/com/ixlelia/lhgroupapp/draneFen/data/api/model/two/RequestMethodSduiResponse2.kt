/*
 * Contract for request methods, each exposing a JSON type string.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

interface RequestMethodSduiResponse2 {
    @Json(name = "type")
    val type: String
}
