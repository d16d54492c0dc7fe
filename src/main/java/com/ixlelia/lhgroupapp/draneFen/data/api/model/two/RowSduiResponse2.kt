/*
 * Moshi model for a row of child items, with optional accessibility, alignment and spacing taken
 * from nested enums whose JSON names match their constants.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because type is transient it always stays "row"; a missing alignment falls back to CENTER, while
 * an explicit JSON null stays null.
 */
data class RowSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "row",
    @Json(name = "items")
    val items: List<ItemSduiResponse2>,
    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "alignment")
    val alignment: Alignment? = Alignment.CENTER,
    @Json(name = "spacing")
    val spacing: Spacing? = null,
) : ItemSduiResponse2 {

    /**
     * Each constant's value repeats its JSON name.
     */
    @JsonClass(generateAdapter = false)
    enum class Alignment(val value: String) {
        @Json(name = "BOTTOM")
        BOTTOM("BOTTOM"),

        @Json(name = "CENTER")
        CENTER("CENTER"),

        @Json(name = "TOP")
        TOP("TOP"),
    }

    @JsonClass(generateAdapter = false)
    enum class Spacing(val value: String) {
        @Json(name = "LARGE")
        LARGE("LARGE"),

        @Json(name = "MEDIUM")
        MEDIUM("MEDIUM"),

        @Json(name = "SMALL")
        SMALL("SMALL"),
    }
}
