/*
 * Holds one list-item component read from JSON by Moshi: a required value string, plus an optional
 * label, badge, accessibility data and a display variant.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The transient type is skipped when binding and keeps "listItem". A missing variant becomes
 * LABEL_FIRST, but an explicit JSON null stays null.
 */
data class ListItemDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "listItem",
    @Json(name = "value")
    val value: String,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "variant")
    val variant: Variant? = Variant.LABEL_FIRST,
    @Json(name = "badge_v2")
    val badgeV2: BadgeV2DraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "LABEL_FIRST") LABEL_FIRST("LABEL_FIRST"),
        @Json(name = "VALUE_FIRST") VALUE_FIRST("VALUE_FIRST")
    }
}
