/*
 * Models a server-driven card with nested items, optional header items and accessibility data,
 * plus an optional main v2 action and an optional close v2 action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * The JSON key closeAction_v2 fills closeActionV2, and the transient type stays card.
 */
data class CardSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "card",
    @Json(name = "items") val items: List<ItemSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2? = null,
    @Json(name = "closeAction_v2") val closeActionV2: ActionV2SduiResponse2? = null,
    @Json(name = "headerItems") val headerItems: List<ItemSduiResponse2>? = null
) : ItemSduiResponse2
