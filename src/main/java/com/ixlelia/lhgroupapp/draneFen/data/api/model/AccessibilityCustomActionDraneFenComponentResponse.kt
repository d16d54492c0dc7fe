/*
 * Moshi-mapped accessibility custom action: a required label paired with the version-two action it
 * triggers.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class AccessibilityCustomActionDraneFenComponentResponse(
    @Json(name = "label") val label: String,
    @Json(name = "action_v2") val action_v2: ActionV2DraneFenComponentResponse,
)
