package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A fare option card with a title, optional subtitle, a list of benefits, a price block,
 * a select button and an optional seats badge.
 */
data class BriroFenCardDraneFenComponentResponse(
    @Transient
    override val type: String = "briroFenCard",

    @Json(name = "title")
    val title: String,

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "benefits")
    val benefits: List<ItemDraneFenComponentResponse>,

    @Json(name = "price")
    val price: PriceDisplayDraneFenComponentResponse,

    @Json(name = "selectButton_v2")
    val selectButtonV2: ButtonV2DraneFenComponentResponse,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,

    /** Optional secondary price next to [price]. */
    @Json(name = "alternatePrice")
    val alternatePrice: PriceDisplayDraneFenComponentResponse? = null,

    @Json(name = "seatsBadge_v2")
    val seatsBadgeV2: BadgeV2DraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "ECONOMY") ECONOMY("ECONOMY"),
        @Json(name = "PREMIUM_ECONOMY") PREMIUM_ECONOMY("PREMIUM_ECONOMY"),
        @Json(name = "BUSINESS") BUSINESS("BUSINESS"),
        @Json(name = "FIRST") FIRST("FIRST"),
    }
}
