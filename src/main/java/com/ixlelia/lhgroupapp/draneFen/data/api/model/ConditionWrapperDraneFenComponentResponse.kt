/*
 * Models a component with an id, a map from option keys to component lists, and optional fallback
 * items. Its type is a fixed default rather than a value read from JSON.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Each options value is a whole list, so one key can map to several components.
 */
data class ConditionWrapperDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "conditionWrapper",

    @Json(name = "id")
    val id: String,

    @Json(name = "options")
    val options: Map<String, List<ItemDraneFenComponentResponse>>,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "items")
    val items: List<ItemDraneFenComponentResponse>? = null,
) : ItemDraneFenComponentResponse
