/*
 * Models a copyText UI item with required text, size and variant, where both enums map from fixed
 * JSON names; isDisabled is false when absent but can still arrive as null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class CopyTextSduiResponse2(
            @Json(name = "type")
            @Transient
            override val type: String = "copyText",

            @Json(name = "size")
            val size: Size,

            @Json(name = "text")
            val text: String,

            @Json(name = "variant")
            val variant: Variant,

            @Json(name = "accessibility")
            override val accessibility: AccessibilitySduiResponse2? = null,

            @Json(name = "isDisabled")
            val isDisabled: Boolean? = false

) : ItemSduiResponse2{

    @JsonClass(generateAdapter = false)
    enum class Size (val value: String) {
        @Json(name = "EXTRA_LARGE")
        EXTRA_LARGE("EXTRA_LARGE"),

        @Json(name = "LARGE")
        LARGE("LARGE"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),

        @Json(name = "SMALL")
        SMALL("SMALL");
        }

    @JsonClass(generateAdapter = false)
    enum class Variant (val value: String) {
        @Json(name = "BODY")
        BODY("BODY"),

        @Json(name = "DISCLAIMER")
        DISCLAIMER("DISCLAIMER"),

        @Json(name = "HEADLINE")
        HEADLINE("HEADLINE");
        }
}
