/*
 * Describes a button component parsed by Moshi: text, a variant, a required action, and optional
 * accessibility data and version-2 action that stay null when absent; the transient type stays
 * "button".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ButtonDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "button",

    @Json(name = "text")
    val text: String,

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "action")
    val action: ActionDraneFenComponentResponse,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse? = null,

) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "PRIMARY")
        PRIMARY("PRIMARY"),

        @Json(name = "SECONDARY")
        SECONDARY("SECONDARY")
    }
}
