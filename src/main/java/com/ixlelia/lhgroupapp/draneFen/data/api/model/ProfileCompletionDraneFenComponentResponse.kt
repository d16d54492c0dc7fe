/*
 * Describes a profile-completion component read from JSON: an icon, title, text, link, current and
 * maximum progress counts and an action, all required except accessibility.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class ProfileCompletionDraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "profileCompletion",
    @Json(name = "titleIconURL") val titleIconURL: String,
    @Json(name = "title") val title: String,
    @Json(name = "contentText") val contentText: String,
    @Json(name = "textLink") val textLink: String,
    @Json(name = "currentValue") val currentValue: Int,
    @Json(name = "maxValue") val maxValue: Int,
    @Json(name = "action") val action: ActionDraneFenComponentResponse,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
