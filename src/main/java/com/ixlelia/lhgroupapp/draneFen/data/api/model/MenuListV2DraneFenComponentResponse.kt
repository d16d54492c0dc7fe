/*
 * Moshi model for a "menuList_v2" component, pairing a required list of v2 menu items with
 * optional accessibility data through ItemDraneFenComponentResponse.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Type is transient, so it keeps its default.
 */
data class MenuListV2DraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "menuList_v2",

    /** Items - list of [MenuItemV2DraneFenComponentResponse]. */
    @Json(name = "items")
    val items: List<MenuItemV2DraneFenComponentResponse>,

    /** See [AccessibilityDraneFenComponentResponse]. */
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
