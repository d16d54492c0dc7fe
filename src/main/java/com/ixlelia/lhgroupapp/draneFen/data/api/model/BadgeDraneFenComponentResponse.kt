/*
 * Moshi model for a badge item with a required variant and text and optional accessibility data.
 * Its type property is @Transient with a default, so it is not read from JSON and stays "badge".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * BadgeDraneFenComponent
 */

data class BadgeDraneFenComponentResponse (

    @Json(name = "type")
    @Transient
    override val type: kotlin.String = "badge",

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "text")
    val text: kotlin.String,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null

) : ItemDraneFenComponentResponse {

    /**
     * Values: INFO,INFO_NO_ICON
     */

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: kotlin.String) {
        /**
         * The JSON strings map unchanged onto the two constants, and value repeats the same text.
         */
        @Json(name = "INFO") INFO("INFO"),
        @Json(name = "INFO_NO_ICON") INFO_NO_ICON("INFO_NO_ICON");
    }

}
