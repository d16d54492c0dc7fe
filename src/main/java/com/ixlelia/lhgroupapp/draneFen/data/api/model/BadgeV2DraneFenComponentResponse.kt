/*
 * Models a badge item received from the API. It has a required variant and text, an optional size,
 * font weight, accessibility block and disabled flag, and a fixed type tag. Each nested enum maps
 * wire strings to its constants through their @Json names.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class BadgeV2DraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "badge_v2",
    @Json(name = "variant") val variant: Variant,
    @Json(name = "text") val text: String,
    @Json(name = "size") val size: Size = Size.SMALL,
    @Json(name = "fontWeight") val fontWeight: FontWeight = FontWeight.REGULAR,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "isDisabled") val isDisabled: Boolean? = false,
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "PRIMARY")
        PRIMARY("PRIMARY"),

        @Json(name = "SECONDARY")
        SECONDARY("SECONDARY"),

        @Json(name = "INFO")
        INFO("INFO"),

        @Json(name = "SUCCESS")
        SUCCESS("SUCCESS"),

        @Json(name = "WARNING")
        WARNING("WARNING"),

        @Json(name = "ERROR")
        ERROR("ERROR"),

        @Json(name = "ECONOMY_CLASS")
        ECONOMY_CLASS("ECONOMY_CLASS"),

        @Json(name = "PREMIUM_CLASS")
        PREMIUM_CLASS("PREMIUM_CLASS"),

        @Json(name = "BUSINESS_CLASS")
        BUSINESS_CLASS("BUSINESS_CLASS"),

        @Json(name = "FIRST_CLASS")
        FIRST_CLASS("FIRST_CLASS"),

        @Json(name = "MIXED_CLASS")
        MIXED_CLASS("MIXED_CLASS"),

        @Json(name = "MAM_MEMBER")
        MAM_MEMBER("MAM_MEMBER"),

        @Json(name = "MAM_FREQ_TRAVELLER")
        MAM_FREQ_TRAVELLER("MAM_FREQ_TRAVELLER"),

        @Json(name = "MAM_SENATOR")
        MAM_SENATOR("MAM_SENATOR"),

        @Json(name = "MAM_HON_MEMBER")
        MAM_HON_MEMBER("MAM_HON_MEMBER")
    }

    @JsonClass(generateAdapter = false)
    enum class Size(val value: String) {
        @Json(name = "SMALL")
        SMALL("SMALL"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM")
    }

    @JsonClass(generateAdapter = false)
    enum class FontWeight(val value: String) {
        @Json(name = "REGULAR")
        REGULAR("REGULAR"),

        @Json(name = "BOLD")
        BOLD("BOLD")
    }
}
