/*
 * Models one fare card in a server-driven UI payload read by Moshi. Title, benefits, price, select
 * button and cabin variant are required, while accessibility, alternate price, seats badge and
 * subtitle default to null when absent. It joins the ItemSduiResponse2 hierarchy with a type tag
 * that is fixed by default and marked transient.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal data class BriroFenCardSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "briroFenCard",

    @Json(name = "benefits")
    val benefits: List<ItemSduiResponse2>,

    @Json(name = "price")
    val price: PriceDisplaySduiResponse2,

    @Json(name = "selectButton_v2")
    val selectButtonV2: ButtonV2SduiResponse2,

    @Json(name = "title")
    val title: String,

    @Json(name = "variant")
    val variant: Variant,

    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,

    @Json(name = "alternatePrice")
    val alternatePrice: PriceDisplaySduiResponse2? = null,

    @Json(name = "seatsBadge_v2")
    val seatsBadgeV2: BadgeV2SduiResponse2? = null,

    @Json(name = "subtitle")
    val subtitle: String? = null,
) : ItemSduiResponse2 {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "ECONOMY")
        ECONOMY("ECONOMY"),

        @Json(name = "PREMIUM_ECONOMY")
        PREMIUM_ECONOMY("PREMIUM_ECONOMY"),

        @Json(name = "BUSINESS")
        BUSINESS("BUSINESS"),

        @Json(name = "FIRST")
        FIRST("FIRST"),
    }
}
