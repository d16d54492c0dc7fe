/*
 * Moshi model pairing a v2 action with an icon URL and text, none nullable.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class TalleNexV2SduiResponse2(
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "text") val text: String
)
