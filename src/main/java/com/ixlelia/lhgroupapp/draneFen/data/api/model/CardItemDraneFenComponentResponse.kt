/*
 * Moshi model of a card item component whose body and optional header items nest further
 * components, paired with the older single action type instead of a version-two action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import annotations.ResponseMarker
import com.squareup.moshi.Json

/**
 * The transient type is not parsed and stays "cardItem".
 */
@ResponseMarker
data class CardItemDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "cardItem",

    @Json(name = "items")
    val items: List<ItemDraneFenComponentResponse>,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "headerItems")
    val headerItems: List<ItemDraneFenComponentResponse>? = null,

    @Json(name = "action")
    val action: ActionDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
