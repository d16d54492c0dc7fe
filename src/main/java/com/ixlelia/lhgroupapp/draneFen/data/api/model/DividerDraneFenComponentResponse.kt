/*
 * Describes a divider component with no data of its own beyond optional accessibility and its
 * fixed type.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class DividerDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "divider",

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
