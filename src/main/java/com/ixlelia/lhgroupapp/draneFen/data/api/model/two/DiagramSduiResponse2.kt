/*
 * Holds a caption plus currentValue and maxValue; it is not an ItemSduiResponse2 and has no type.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class DiagramSduiResponse2(
            @Json(name = "caption")
            val caption: String,

            @Json(name = "currentValue")
            val currentValue: Int,

            @Json(name = "maxValue")
            val maxValue: Int
)
