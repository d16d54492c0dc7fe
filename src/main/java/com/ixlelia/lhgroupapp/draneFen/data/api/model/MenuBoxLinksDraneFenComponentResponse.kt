/*
 * Models a grid of box links read from JSON, with a required column count and item list; the
 * transient type is not read and stays "menuBoxLinks".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuBoxLinksDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "menuBoxLinks",

    @Json(name = "columns")
    val columns: Int,

    @Json(name = "items")
    val items: List<BoxLinkDraneFenComponentResponse>,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse
