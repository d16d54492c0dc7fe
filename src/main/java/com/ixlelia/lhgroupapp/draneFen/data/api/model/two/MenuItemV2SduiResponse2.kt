/*
 * Like MenuItemSduiResponse2, but its action is read from the "action_v2" key as an
 * ActionV2SduiResponse2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class MenuItemV2SduiResponse2(
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "text") val text: String,
)
