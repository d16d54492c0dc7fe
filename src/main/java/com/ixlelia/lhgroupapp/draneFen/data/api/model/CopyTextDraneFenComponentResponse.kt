/*
 * Holds a text component with text, a variant and a size, each chosen from a closed enum. It also
 * has optional accessibility and a disabled flag.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing isDisabled key falls back to false, but an explicit JSON null leaves it null.
 */
data class CopyTextDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "copyText",

    @Json(name = "text")
    val text: String,

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "size")
    val size: Size,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "isDisabled")
    val isDisabled: Boolean? = false,
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "HEADLINE")
        HEADLINE("HEADLINE"),

        @Json(name = "BODY")
        BODY("BODY"),

        @Json(name = "DISCLAIMER")
        DISCLAIMER("DISCLAIMER"),
    }

    /**
     * The value field repeats each constant's JSON name.
     */
    @JsonClass(generateAdapter = false)
    enum class Size(val value: String) {
        @Json(name = "SMALL")
        SMALL("SMALL"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),

        @Json(name = "LARGE")
        LARGE("LARGE"),

        @Json(name = "EXTRA_LARGE")
        EXTRA_LARGE("EXTRA_LARGE"),
    }
}
