/*
 * Holds an overlay decoded from JSON: a required item list and close action, plus header items,
 * footer items and header accessibility, which stay null when their keys are missing.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class OverlayDraneFenComponentResponse(
    @Json(name = "items") val items: List<ItemDraneFenComponentResponse>,
    @Json(name = "closeAction_v2") val closeActionV2: ActionV2DraneFenComponentResponse,
    @Json(name = "headerItems") val headerItems: List<ItemDraneFenComponentResponse>? = null,
    @Json(name = "footerItems") val footerItems: List<ItemDraneFenComponentResponse>? = null,
    @Json(name = "headerAccessibility") val headerAccessibility: AccessibilityDraneFenComponentResponse? = null,
)
