/*
 * Text link variant whose only action comes from "action_v2"; unlike
 * TextLinkDraneFenComponentResponse, it has no plain "action" field, and accessibility and element
 * size stay optional.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class TextLinkV2DraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "textLink_v2",
    @Json(name = "text") val text: String,
    @Json(name = "action_v2") val action_v2: ActionV2DraneFenComponentResponse,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "elementSize") val elementSize: ElementSize? = null
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class ElementSize(val value: String) {
        @Json(name = "EXTRA_SMALL")
        EXTRA_SMALL("EXTRA_SMALL"),

        @Json(name = "SMALL")
        SMALL("SMALL"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM")
    }
}
