/*
 * Moshi-mapped accessibility settings for a component: hidden flag, label, assist type, traits to
 * add or remove, a default action and a list of custom actions.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
data class AccessibilityDraneFenComponentResponse(
    @Json(name = "isHidden") val isHidden: Boolean? = false,
    @Json(name = "label") val label: String? = null,
    @Json(name = "assistType") val assistType: AssistType? = null,
    @Json(name = "addTraits") val addTraits: AccessibilityTraitsDraneFenComponentResponse? = null,
    @Json(name = "removeTraits") val removeTraits: AccessibilityTraitsDraneFenComponentResponse? = null,
    @Json(name = "default_action_v2") val defaultActionV2: ActionV2DraneFenComponentResponse? = null,
    @Json(name = "custom_actions") val customActions: List<AccessibilityCustomActionDraneFenComponentResponse>? = null,
) {
    /**
     * Each JSON name equals its constant name, and value repeats that same string.
     */
    @Keep
    @JsonClass(generateAdapter = false)
    enum class AssistType(val value: String) {
        @Json(name = "IGNORE") IGNORE("IGNORE"),
        @Json(name = "CONTAIN") CONTAIN("CONTAIN"),
        @Json(name = "COMBINE") COMBINE("COMBINE"),
    }
}
