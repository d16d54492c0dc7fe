/*
 * Describes a caption/value tile item read through Moshi, where variant falls back to DEFAULT when
 * absent. The transient type field keeps "norsaVia" as its kind among ItemSduiResponse2 items.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tile for dynamic display of a caption/value pair
 */
data class NorsaViaSduiResponse2(

    @Json(name = "type")
    @Transient
    override val type: kotlin.String = "norsaVia",

    @Json(name = "caption")
    val caption: kotlin.String,

    @Json(name = "value")
    val value: kotlin.String,

    @Json(name = "variant")
    val variant: Variant = Variant.DEFAULT,

    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null

) : ItemSduiResponse2 {

    /**
     * Values: DEFAULT,ERROR
     */
    @JsonClass(generateAdapter = false)
    enum class Variant(val value: kotlin.String){
        /**
         * ERROR is the only non-default variant; unknown variant strings fail parsing instead of
         * becoming DEFAULT.
         */
        @Json(name = "DEFAULT") DEFAULT("DEFAULT"),
        @Json(name = "ERROR") ERROR("ERROR");
    }
}
