/*
 * Holds an overlay: its close action and the list of items it shows.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class OverlaySduiResponse2(
    @Json(name = "closeAction_v2") val closeActionV2: ActionV2SduiResponse2,
    @Json(name = "items") val items: List<ItemSduiResponse2>
)
