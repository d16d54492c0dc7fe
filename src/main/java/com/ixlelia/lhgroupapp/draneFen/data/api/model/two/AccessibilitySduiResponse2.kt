/*
 * Describes the accessibility settings a component response can carry. These are traits to add or
 * remove, how children are grouped for assistive tools, custom and default actions, a label and a
 * hidden flag. Every field is nullable and has a default value.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class AccessibilitySduiResponse2(
    @Json(name = "addTraits")
    val addTraits: AccessibilityTraitsSduiResponse2? = null,
    @Json(name = "assistType")
    val assistType: AssistType? = null,
    @Json(name = "custom_actions")
    val customActions: List<AccessibilityCustomActionSduiResponse2>? = null,
    @Json(name = "default_action_v2")
    val defaultActionV2: ActionV2SduiResponse2? = null,
    @Json(name = "isHidden")
    val isHidden: Boolean? = false,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "removeTraits")
    val removeTraits: AccessibilityTraitsSduiResponse2? = null
) {

    /**
     * No adapter is generated for this enum; the names in the Json annotations tie each JSON
     * string to its constant.
     */
    @JsonClass(generateAdapter = false)
    enum class AssistType(val value: String) {
        @Json(name = "COMBINE")
        COMBINE("COMBINE"),

        @Json(name = "CONTAIN")
        CONTAIN("CONTAIN"),

        @Json(name = "IGNORE")
        IGNORE("IGNORE")
    }
}
