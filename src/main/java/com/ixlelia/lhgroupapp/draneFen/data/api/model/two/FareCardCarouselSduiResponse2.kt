/*
 * Groups fare cards for a carousel: banner URL strings and a list of ItemSduiResponse2 cards are
 * required, accessibility is optional, and the type tag comes from the transient default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class FareCardCarouselSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "fareCardCarousel",

    @Json(name = "bannerUrls")
    val bannerUrls: List<String>,

    @Json(name = "cards")
    val cards: List<ItemSduiResponse2>,

    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
