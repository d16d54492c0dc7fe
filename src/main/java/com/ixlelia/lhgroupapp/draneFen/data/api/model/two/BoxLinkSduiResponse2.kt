/*
 * Decodes a box link item, with required action, icon URL and text and optional accessibility;
 * type stays "boxLink" because Moshi skips transient fields.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import scope.Flagged

@Flagged
data class BoxLinkSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "boxLink",
    @Json(name = "action") val action: ActionSduiResponse2,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "text") val text: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
