/*
 * Moshi model for a column container whose items are any ItemSduiResponse2, including other
 * columns, so layouts can nest to any depth.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ColumnSduiResponse2(
    @Transient
    @Json(name = "type") override val type: String = "column",
    @Json(name = "items") val items: List<ItemSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "alignment") val alignment: Alignment? = Alignment.LEFT,
    @Json(name = "spacing") val spacing: Spacing? = null,
) : ItemSduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class Alignment(val value: String) {
        @Json(name = "CENTER") CENTER("CENTER"),
        @Json(name = "LEFT") LEFT("LEFT"),
        @Json(name = "RIGHT") RIGHT("RIGHT"),
    }

    /**
     * Same matching rule as Alignment: only these three spacing strings decode.
     */
    @JsonClass(generateAdapter = false)
    enum class Spacing(val value: String) {
        @Json(name = "LARGE") LARGE("LARGE"),
        @Json(name = "MEDIUM") MEDIUM("MEDIUM"),
        @Json(name = "SMALL") SMALL("SMALL"),
    }
}
