/*
 * Moshi model for a checkbox group that implements ItemSduiResponse2, so it can sit in any item
 * list such as a column, with its options held as CheckBoxItemSduiResponse2 entries.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class CheckBoxSduiResponse2(
    @Transient
    @Json(name = "type") override val type: String = "checkBox",
    @Json(name = "id") val id: String,
    @Json(name = "isDisabled") val isDisabled: Boolean,
    @Json(name = "isRequired") val isRequired: Boolean,
    @Json(name = "items") val items: List<CheckBoxItemSduiResponse2>,
    @Json(name = "key") val key: String,
    @Json(name = "orientation") val orientation: Orientation,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "isMultipleChoice") val isMultipleChoice: Boolean? = false,
    @Json(name = "title") val title: String? = null,
) : ItemSduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class Orientation(val value: String) {
        @Json(name = "HORIZONTAL") HORIZONTAL("HORIZONTAL"),
        @Json(name = "VERTICAL") VERTICAL("VERTICAL"),
    }
}
