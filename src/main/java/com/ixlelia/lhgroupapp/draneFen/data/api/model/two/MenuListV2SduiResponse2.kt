/*
 * Version 2 of the menu list item: it has the same shape as menuList, but its entries are
 * MenuItemV2SduiResponse2 and its type is menuList_v2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class MenuListV2SduiResponse2(
    @Transient @Json(name = "type") override val type: String = "menuList_v2",
    @Json(name = "items")
    val items: List<MenuItemV2SduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
