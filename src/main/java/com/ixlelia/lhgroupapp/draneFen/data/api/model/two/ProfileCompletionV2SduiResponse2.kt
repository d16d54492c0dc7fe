/*
 * Holds the second profile-completion item variant, with the same fields as
 * ProfileCompletionSduiResponse2 except that its action is read from the "action_v2" key as
 * ActionV2SduiResponse2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Its transient type defaults to "profileCompletion_v2", and only accessibility may be absent.
 */
data class ProfileCompletionV2SduiResponse2(
    @Json(name = "type") @Transient override val type: String = "profileCompletion_v2",
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2,
    @Json(name = "contentText") val contentText: String,
    @Json(name = "currentValue") val currentValue: Int,
    @Json(name = "maxValue") val maxValue: Int,
    @Json(name = "textLink") val textLink: String,
    @Json(name = "title") val title: String,
    @Json(name = "titleIconURL") val titleIconURL: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
