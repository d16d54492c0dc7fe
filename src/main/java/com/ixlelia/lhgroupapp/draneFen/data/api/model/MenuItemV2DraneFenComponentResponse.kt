/*
 * A menu entry whose action comes from the "action_v2" key; its type is read from JSON and falls
 * back to "menuItem_v2" when missing.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class MenuItemV2DraneFenComponentResponse(
    @Json(name = "type")
    val type: String = "menuItem_v2",
    @Json(name = "text")
    val text: String,
    @Json(name = "iconURL")
    val iconURL: String,
    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse
)
