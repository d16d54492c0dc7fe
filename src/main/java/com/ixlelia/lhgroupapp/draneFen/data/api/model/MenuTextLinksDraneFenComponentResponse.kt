package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

/**
 * Menu text links.
 * Contains list with menu text link items
 */
@Flagged
data class MenuTextLinksDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "menuTextLinks",

    /** Items - list of [TextLinkDraneFenComponentResponse]. */
    @Json(name = "items")
    val items: List<TextLinkDraneFenComponentResponse>,

    /** See [AccessibilityDraneFenComponentResponse]. */
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
