/*
 * Version 2 counterpart of the text-link menu, holding TextLinkV2SduiResponse2 entries under the
 * fixed type menuTextLinks_v2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class MenuTextLinksV2SduiResponse2(
    @Transient @Json(name = "type") override val type: String = "menuTextLinks_v2",
    @Json(name = "items")
    val items: List<TextLinkV2SduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
