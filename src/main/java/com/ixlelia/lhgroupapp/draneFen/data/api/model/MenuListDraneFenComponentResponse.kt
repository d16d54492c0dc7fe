package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

/**
 * Menu list
 * Contains list with menu items
 */
@Flagged
data class MenuListDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "menuList",

    /** Items - list of [MenuItemDraneFenComponentResponse]. */
    @Json(name = "items")
    val items: List<MenuItemDraneFenComponentResponse>,

    /** See [AccessibilityDraneFenComponentResponse]. */
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
