/*
 * Moshi model for a "menuTextLinks_v2" component, pairing a required list of v2 text links with
 * optional accessibility data through ItemDraneFenComponentResponse.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Items has no default and must be supplied.
 */
data class MenuTextLinksV2DraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "menuTextLinks_v2",

    /** Items - list of [TextLinkV2DraneFenComponentResponse]. */
    @Json(name = "items")
    val items: List<TextLinkV2DraneFenComponentResponse>,

    /** See [AccessibilityDraneFenComponentResponse]. */
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
