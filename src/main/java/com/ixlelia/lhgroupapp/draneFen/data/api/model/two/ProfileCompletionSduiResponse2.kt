/*
 * Holds a server-driven profile-completion item that Moshi decodes, reading each property from the
 * JSON key named in its @Json annotation.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

/**
 * The transient type keeps its fixed default "profileCompletion". Every other field except
 * accessibility is non-nullable with no default, so the JSON must supply it.
 */
@Flagged
data class ProfileCompletionSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "profileCompletion",
    @Json(name = "action") val action: ActionSduiResponse2,
    @Json(name = "contentText") val contentText: String,
    @Json(name = "currentValue") val currentValue: Int,
    @Json(name = "maxValue") val maxValue: Int,
    @Json(name = "textLink") val textLink: String,
    @Json(name = "title") val title: String,
    @Json(name = "titleIconURL") val titleIconURL: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
