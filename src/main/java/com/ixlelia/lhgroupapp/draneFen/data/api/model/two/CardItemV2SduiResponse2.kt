/*
 * Models a card item that nests child and header items like cardItem, but takes an optional
 * action_v2 instead.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * A missing items key fails decoding, because the list is non-null and has no default.
 */
data class CardItemV2SduiResponse2(
    @Json(name = "type") @Transient override val type: String = "cardItem_v2",
    @Json(name = "items") val items: List<ItemSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2? = null,
    @Json(name = "headerItems") val headerItems: List<ItemSduiResponse2>? = null
) : ItemSduiResponse2
