/*
 * Moshi model for a text link item in the ItemDraneFenComponentResponse family; text and an action
 * are required, while accessibility, element size and a second "action_v2" action default to null
 * when absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import scope.Flagged

@Flagged
data class TextLinkDraneFenComponentResponse(
    @Json(name = "type") @Transient override val type: String = "textLink",
    @Json(name = "text") val text: String,
    @Json(name = "action") val action: ActionDraneFenComponentResponse,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "elementSize") val elementSize: ElementSize? = null,
    @Json(name = "action_v2") val action_v2: ActionV2DraneFenComponentResponse? = null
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
