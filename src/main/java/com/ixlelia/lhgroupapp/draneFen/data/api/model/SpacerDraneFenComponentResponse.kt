/*
 * Moshi model for a spacer item: it carries a required size, an optional accessibility block and a
 * fixed type string. A size string from JSON maps to one Size constant.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class SpacerDraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "spacer",
    @Json(name = "size") val size: Size,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse {
    @JsonClass(generateAdapter = false)
    enum class Size(val value: String) {
        @Json(name = "XX_SMALL")
        XX_SMALL(value = "XX_SMALL"),

        @Json(name = "X_SMALL")
        X_SMALL(value = "X_SMALL"),

        @Json(name = "M_SMALL")
        M_SMALL(value = "M_SMALL"),

        @Json(name = "SMALL")
        SMALL(value = "SMALL"),

        @Json(name = "MEDIUM")
        MEDIUM(value = "MEDIUM"),

        @Json(name = "LARGE")
        LARGE(value = "LARGE"),

        @Json(name = "M_LARGE")
        M_LARGE(value = "M_LARGE"),

        @Json(name = "X_LARGE")
        X_LARGE(value = "X_LARGE"),

        @Json(name = "XX_LARGE")
        XX_LARGE(value = "XX_LARGE"),

        @Json(name = "FULL")
        FULL(value = "FULL")
    }
}
