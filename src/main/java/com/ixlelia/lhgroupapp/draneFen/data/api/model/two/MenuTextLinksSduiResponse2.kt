/*
 * Text-link menu item: the items list is required, and a parsed instance keeps type at
 * menuTextLinks because that field is transient.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuTextLinksSduiResponse2(
    @Transient @Json(name = "type") override val type: String = "menuTextLinks",
    @Json(name = "items")
    val items: List<TextLinkSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
