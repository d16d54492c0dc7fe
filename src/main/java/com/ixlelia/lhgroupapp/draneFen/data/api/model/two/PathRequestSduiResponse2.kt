/*
 * Holds a request sent to a path on a chosen backend, with its method and headers. Headers default
 * to an empty map.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class PathRequestSduiResponse2(
    @Json(name = "method") override val method: RequestMethodSduiResponse2,
    @Transient @Json(name = "type") override val type: String = "pathRequest",
    @Json(name = "backendId") val backendId: BackendId,
    @Json(name = "path") val path: String,
    @Json(name = "headers") override val headers: Map<String, String> = emptyMap()
) : RequestSduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class BackendId(val value: String) {
        @Json(name = "apigee") apigee("apigee"),
        @Json(name = "ddlShared") ddlShared("ddlShared")
    }
}
