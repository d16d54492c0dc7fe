/*
 * Describes a link item that implements ItemSduiResponse2. Action and text are required, while
 * accessibility, action_v2 and elementSize default to null when absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import scope.Flagged

@Flagged
data class TextLinkSduiResponse2(

    @Transient
    @Json(name = "type")
    override val type: String = "textLink",
    @Json(name = "action")
    val action: ActionSduiResponse2,
    @Json(name = "text")
    val text: String,

    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,

    @Json(name = "action_v2")
    val action_v2: ActionV2SduiResponse2? = null,

    @Json(name = "elementSize")
    val elementSize: ElementSize? = null,

): ItemSduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class ElementSize(val value: String) {
        @Json(name = "EXTRA_SMALL")
        EXTRA_SMALL("EXTRA_SMALL"),
        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),
        @Json(name = "SMALL")
        SMALL("SMALL");
    }
}
