/*
 * Decodes a button item whose variant must be PRIMARY or SECONDARY; action is required, while
 * action_v2 and accessibility may be absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import scope.Flagged

@Flagged
data class ButtonSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "button",
    @Json(name = "action") val action: ActionSduiResponse2,
    @Json(name = "text") val text: String,
    @Json(name = "variant") val variant: Variant,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2? = null,
) : ItemSduiResponse2 {
    /**
     * Moshi's built-in enum adapter matches these JSON names exactly, so any other variant string
     * fails decoding.
     */
    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "PRIMARY") PRIMARY("PRIMARY"),
        @Json(name = "SECONDARY") SECONDARY("SECONDARY");
    }
}
