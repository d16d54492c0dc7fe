/*
 * Models a norsaVia item with a required value and caption, an optional accessibility block and a
 * fixed transient type tag. Its variant defaults to DEFAULT when it is not supplied, and the enum
 * accepts only the wire strings DEFAULT and ERROR.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class NorsaViaDraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "norsaVia",
    @Json(name = "variant") val variant: Variant = Variant.DEFAULT,
    @Json(name = "value") val value: String,
    @Json(name = "caption") val caption: String,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "DEFAULT")
        DEFAULT("DEFAULT"),

        @Json(name = "ERROR")
        ERROR("ERROR")
    }
}
