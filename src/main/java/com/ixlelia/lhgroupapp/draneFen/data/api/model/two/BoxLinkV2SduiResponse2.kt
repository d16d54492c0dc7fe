/*
 * Same shape as the box link, but keyed on a required action_v2 instead of action; its type
 * default is "boxLink_v2".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class BoxLinkV2SduiResponse2(
    @Json(name = "type") @Transient override val type: String = "boxLink_v2",
    @Json(name = "action_v2") val action_v2: ActionV2SduiResponse2,
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "text") val text: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
