/*
 * Menu list item: items is required while accessibility may be absent, and a parsed instance keeps
 * its menuList type because that field is transient.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class MenuListSduiResponse2(
    @Transient @Json(name = "type") override val type: String = "menuList",
    @Json(name = "items")
    val items: List<MenuItemSduiResponse2>,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
