/*
 * Describes a list row with a required value and an optional label, badge and accessibility; the
 * variant says whether the label or the value comes first.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class ListItemSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "listItem",
    @Json(name = "value") val value: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "badge_v2") val badgeV2: BadgeV2SduiResponse2? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "variant") val variant: Variant? = Variant.LABEL_FIRST,
) : ItemSduiResponse2 {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "LABEL_FIRST")
        LABEL_FIRST("LABEL_FIRST"),

        @Json(name = "VALUE_FIRST")
        VALUE_FIRST("VALUE_FIRST")
    }
}
