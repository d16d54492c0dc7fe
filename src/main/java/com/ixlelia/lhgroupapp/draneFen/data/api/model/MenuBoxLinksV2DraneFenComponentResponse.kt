/*
 * Models a grid of version-two box links from JSON, with a required column count and item list;
 * the transient type stays "menuBoxLinks_v2".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class MenuBoxLinksV2DraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "menuBoxLinks_v2",

    @Json(name = "columns")
    val columns: Int,

    @Json(name = "items")
    val items: List<BoxLinkV2DraneFenComponentResponse>,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse
