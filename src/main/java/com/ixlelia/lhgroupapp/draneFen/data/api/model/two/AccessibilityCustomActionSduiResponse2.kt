package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Pairs a label with the action it triggers; neither field is nullable.
 */
data class AccessibilityCustomActionSduiResponse2(
    @Json(name = "action_v2")
    val action_v2: ActionV2SduiResponse2,
    @Json(name = "label")
    val label: String
)
