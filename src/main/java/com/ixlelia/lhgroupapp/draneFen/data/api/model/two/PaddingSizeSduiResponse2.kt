/*
 * Lists padding sizes and converts them to and from strings.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PaddingSizeSduiResponse2(val value: String) {
    @Json(name = "LARGE") LARGE("LARGE"),
    @Json(name = "MEDIUM") MEDIUM("MEDIUM"),
    @Json(name = "NONE") NONE("NONE"),
    @Json(name = "SMALL") SMALL("SMALL");

    /**
     * toString returns value, which encode and decode both rely on.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Gives the value string for a constant and null for anything else.
         */
        fun encode(data: Any?): String? = if (data is PaddingSizeSduiResponse2) "$data" else null

        /**
         * Null input returns null. Other input matches a constant itself or its value, ignoring
         * case: "small" gives SMALL, "tiny" gives null.
         */
        fun decode(data: Any?): PaddingSizeSduiResponse2? = data?.let {
            val string = "$it".lowercase()
            values().firstOrNull {
                it == data || "$it".lowercase() == string
            }
        }
    }
}
