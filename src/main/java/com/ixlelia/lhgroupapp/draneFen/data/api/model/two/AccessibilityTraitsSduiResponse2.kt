/*
 * Lists the accessibility traits a component may gain or lose, each carrying the string used in
 * JSON. toString returns that string. The companion's encode and decode convert between a trait
 * and that string. decode accepts any object whose string form matches a trait, regardless of
 * case.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Represents traits that can be added or removed to components for assistive technology.
 */
@JsonClass(generateAdapter = false)
enum class AccessibilityTraitsSduiResponse2(val value: String) {
    @Json(name = "BUTTON")
    BUTTON("BUTTON"),

    @Json(name = "HEADER")
    HEADER("HEADER"),

    @Json(name = "IMAGE")
    IMAGE("IMAGE");

    /**
     * Returning value makes string templates such as "$data" yield the JSON name, which both
     * encode and decode rely on.
     */
    override fun toString(): String = value

    companion object {

        /**
         * Any input that is not a trait, including null or a plain string such as "BUTTON",
         * encodes to null.
         */
        fun encode(data: Any?): String? = if (data is AccessibilityTraitsSduiResponse2) "$data" else null

        // Matches either the same instance or a case-insensitive string form.
        fun decode(data: Any?): AccessibilityTraitsSduiResponse2? {
            if (data != null) {
                val lowercased = "$data".lowercase(Locale.ROOT)
                for (entry in AccessibilityTraitsSduiResponse2.values()) {
                    if (data === entry) {
                        return entry
                    }
                    // For example, "button" and "Button" both lowercase to "button" and resolve to
                    // BUTTON.
                    if (lowercased == "$entry".lowercase(Locale.ROOT)) {
                        return entry
                    }
                }
            }
            // Null input, or text that matches no trait such as "link", ends here and yields null.
            return null
        }
    }
}
