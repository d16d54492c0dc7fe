/*
 * Menu entry pairing an action with iconURL and text; all three are required, with no defaults.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuItemSduiResponse2(
    @Json(name = "action") val action: ActionSduiResponse2,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "text") val text: String,
)
