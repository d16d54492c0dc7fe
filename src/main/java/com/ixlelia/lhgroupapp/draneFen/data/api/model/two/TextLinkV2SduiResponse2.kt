/*
 * Same link shape as TextLinkSduiResponse2, but it requires action_v2 and has no plain action
 * field. Its nested ElementSize is a separate enum with the same three values, so the two enums do
 * not interchange.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class TextLinkV2SduiResponse2(

    @Transient
    @Json(name = "type")
    override val type: String = "textLink_v2",
    @Json(name = "action_v2")
    val action_v2: ActionV2SduiResponse2,
    @Json(name = "text")
    val text: String,

    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,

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
