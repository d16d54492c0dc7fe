/*
 * Moshi-mapped fare card carousel which is itself an ItemDraneFenComponentResponse, so its cards
 * list can hold any item response.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Moshi skips the transient type field, so it keeps its default value.
 */
data class FareCardCarouselDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "fareCardCarousel",
    @Json(name = "bannerUrls")
    val bannerUrls: List<String>,
    @Json(name = "cards")
    val cards: List<ItemDraneFenComponentResponse>,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
