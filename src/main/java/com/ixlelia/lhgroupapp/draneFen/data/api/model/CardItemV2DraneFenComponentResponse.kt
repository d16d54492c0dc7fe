/*
 * Moshi model of the version-two card item, shaped like the plain card item but taking its
 * optional action from the action_v2 key.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * As with the other components, the transient type is not parsed and stays "cardItem_v2".
 */
data class CardItemV2DraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "cardItem_v2",
    @Json(name = "items")
    val items: List<ItemDraneFenComponentResponse>,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "headerItems")
    val headerItems: List<ItemDraneFenComponentResponse>? = null,
    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse
