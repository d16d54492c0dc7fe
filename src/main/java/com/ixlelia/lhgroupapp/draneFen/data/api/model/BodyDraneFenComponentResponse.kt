/*
 * Holds a body payload as a free-form string-keyed map, with an Encoding read from the wire
 * strings JSON or URL that names its format.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class BodyDraneFenComponentResponse(
    @Json(name = "payload") val payload: Map<String, Any>,
    @Json(name = "encoding") val encoding: Encoding,
) {

    @JsonClass(generateAdapter = false)
    enum class Encoding(val value: String) {
        @Json(name = "JSON")
        JSON("JSON"),

        @Json(name = "URL")
        URL("URL")
    }
}
