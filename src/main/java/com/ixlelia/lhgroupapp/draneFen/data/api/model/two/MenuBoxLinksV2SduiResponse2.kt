/*
 * Same shape as MenuBoxLinksSduiResponse2, but it holds BoxLinkV2SduiResponse2 items and carries
 * the "menuBoxLinks_v2" type, so both layouts parse side by side.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuBoxLinksV2SduiResponse2(
    @Json(name = "type") @Transient override val type: String = "menuBoxLinks_v2",
    @Json(name = "columns") val columns: Int,
    @Json(name = "items") val items: List<BoxLinkV2SduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
