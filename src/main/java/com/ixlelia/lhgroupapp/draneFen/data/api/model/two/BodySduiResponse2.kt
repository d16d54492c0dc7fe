/*
 * Pairs an untyped payload map with an Encoding tag, either JSON or URL.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads payload numbers as Double, so 3 arrives as 3.0.
 */
data class BodySduiResponse2(

    @Json(name = "encoding")
    val encoding: Encoding,

    @Json(name = "payload")
    val payload: kotlin.collections.Map<kotlin.String, kotlin.Any>

) {

    /**
     * Values: JSON,URL
     */
    @JsonClass(generateAdapter = false)
    enum class Encoding(val value: kotlin.String){
        @Json(name = "JSON") JSON("JSON"),
        @Json(name = "URL") URL("URL");
    }
}
