/*
 * Groups a list of box links with a required columns integer and optional accessibility; the
 * transient type always falls back to "menuBoxLinks" on parsing.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuBoxLinksSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "menuBoxLinks",
    @Json(name = "columns") val columns: Int,
    @Json(name = "items") val items: List<BoxLinkSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
