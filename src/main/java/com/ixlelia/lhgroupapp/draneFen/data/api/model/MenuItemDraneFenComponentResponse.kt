/*
 * One menu entry from JSON with required text, icon URL and action; its type is bound normally,
 * defaulting to "menuItem" only when absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuItemDraneFenComponentResponse(
    @Json(name = "type")
    val type: String = "menuItem",
    @Json(name = "text")
    val text: String,
    @Json(name = "iconURL")
    val iconURL: String,
    @Json(name = "action")
    val action: ActionDraneFenComponentResponse
)
