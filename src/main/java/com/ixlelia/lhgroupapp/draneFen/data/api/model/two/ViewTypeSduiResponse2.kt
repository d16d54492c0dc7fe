/*
 * Enumerates the two view kinds a server-driven view can declare, each carrying its wire string,
 * with companion helpers that turn raw values into entries and back.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class ViewTypeSduiResponse2(val value: String) {
    @Json(name = "CONTAINER") CONTAINER("CONTAINER"),
    @Json(name = "PAGE") PAGE("PAGE");

    override fun toString(): String = value

    companion object {
        // Matches the entry itself or its value, ignoring case.
        fun decode(data: Any?): ViewTypeSduiResponse2? {
            if (data != null) {
                val lowered = data.toString().lowercase(Locale.ROOT)
                for (entry in values()) {
                    if (data === entry) {
                        return entry
                    }
                    // Both sides are lowered with Locale.ROOT, so input "page" or "Page" yields
                    // PAGE, while any other string, or null, ends with null.
                    if (lowered == entry.toString().lowercase(Locale.ROOT)) {
                        return entry
                    }
                }
            }
            return null
        }

        fun encode(data: Any?): String? =
            if (data is ViewTypeSduiResponse2) data.toString() else null
    }
}
