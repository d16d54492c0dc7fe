/*
 * Models a server-driven card item with a required list of nested child items, optional header
 * items, accessibility data and a first-version action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class CardItemSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "cardItem",
    @Json(name = "items") val items: List<ItemSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "action") val action: ActionSduiResponse2? = null,
    @Json(name = "headerItems") val headerItems: List<ItemSduiResponse2>? = null
) : ItemSduiResponse2
