/*
 * Describes a version-2 button parsed by Moshi, with text, a variant, a required version-2 action
 * and optional accessibility data; the transient type stays "button_v2", and isDisabled is false
 * when the key is missing but null when sent as null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ButtonV2DraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "button_v2",

    @Json(name = "text")
    val text: String,

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "isDisabled")
    val isDisabled: Boolean? = false
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "PRIMARY")
        PRIMARY("PRIMARY"),

        @Json(name = "SECONDARY")
        SECONDARY("SECONDARY")
    }
}
