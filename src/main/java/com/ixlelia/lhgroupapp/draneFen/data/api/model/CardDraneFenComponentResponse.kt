/*
 * Moshi model of a card component whose body and optional header items are nested components, with
 * two optional version-two actions, the second read from the closeAction_v2 key.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * The type property is transient, so Moshi skips it and it keeps "card".
 */
data class CardDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "card",
    @Json(name = "items")
    val items: List<ItemDraneFenComponentResponse>,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "headerItems")
    val headerItems: List<ItemDraneFenComponentResponse>? = null,
    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse? = null,
    @Json(name = "closeAction_v2")
    val closeActionV2: ActionV2DraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse
