/*
 * Accessibility traits as a Moshi enum whose wire strings equal the entry names. toString returns
 * that string, and the companion helpers convert loosely typed values to and from entries.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = false)
enum class AccessibilityTraitsDraneFenComponentResponse(val value: String) {
    @Json(name = "BUTTON") BUTTON("BUTTON"),
    @Json(name = "IMAGE") IMAGE("IMAGE"),
    @Json(name = "HEADER") HEADER("HEADER")
    ;

    override fun toString(): String = value

    @Suppress("unused")
    companion object {
        /**
         * An entry passed in is returned as is. Otherwise data's toString is compared
         * case-insensitively, so "button" and "Button" both give BUTTON. Null or an unmatched
         * value gives null.
         */
        fun decode(data: Any?): AccessibilityTraitsDraneFenComponentResponse? {
            if (data != null) {
                val dataLowercase = data.toString().lowercase()
                AccessibilityTraitsDraneFenComponentResponse.values().forEach {
                    if (data == it) {
                        return it
                    } else {
                        if (dataLowercase == it.toString().lowercase()) {
                            return it
                        }
                    }
                }
                return null
            }

            return null
        }

        /**
         * Anything that is not an entry, including null, encodes to null.
         */
        fun encode(data: Any?): String? {
            return if (data is AccessibilityTraitsDraneFenComponentResponse) {
                data.toString()
            } else {
                null
            }
        }
    }
}
