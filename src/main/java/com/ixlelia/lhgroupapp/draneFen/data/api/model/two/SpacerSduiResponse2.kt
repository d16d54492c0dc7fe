/*
 * Describes a spacer item in a server-driven layout whose only payload is a required size token.
 * The type property is pinned by its default to spacer, so code working with ItemSduiResponse2 can
 * branch on it. Accessibility may be absent and then stays null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class SpacerSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "spacer",
    @Json(name = "size")
    val size: Size,
    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class Size(val value: String) {
        @Json(name = "FULL")
        FULL("FULL"),
        @Json(name = "LARGE")
        LARGE("LARGE"),
        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),
        @Json(name = "M_LARGE")
        M_LARGE("M_LARGE"),
        @Json(name = "M_SMALL")
        M_SMALL("M_SMALL"),
        @Json(name = "SMALL")
        SMALL("SMALL"),
        @Json(name = "XX_LARGE")
        XX_LARGE("XX_LARGE"),
        @Json(name = "XX_SMALL")
        XX_SMALL("XX_SMALL"),
        @Json(name = "X_LARGE")
        X_LARGE("X_LARGE"),
        @Json(name = "X_SMALL")
        X_SMALL("X_SMALL"),
    }
}
