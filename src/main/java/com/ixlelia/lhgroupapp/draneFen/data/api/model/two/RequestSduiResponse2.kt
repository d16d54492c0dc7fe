/*
 * Contract for a request: a method object, a type string and a string-to-string header map.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

interface RequestSduiResponse2 {
    @Json(name = "method")
    val method: RequestMethodSduiResponse2

    @Json(name = "type")
    val type: String

    @Json(name = "headers")
    val headers: Map<String, String>
}
