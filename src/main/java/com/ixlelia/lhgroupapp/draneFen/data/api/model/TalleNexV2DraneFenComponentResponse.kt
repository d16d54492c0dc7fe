/*
 * Same fields as the TalleNex model, except the action is read from the "action_v2" JSON key.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class TalleNexV2DraneFenComponentResponse(
    @Json(name = "text") val text: String,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "action_v2") val action_v2: ActionV2DraneFenComponentResponse
)
