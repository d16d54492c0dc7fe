/*
 * Maps one server-driven view from JSON: its items, title and view type, plus optional appear and
 * close overlays and a uistate string, each declaring a null default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class ViewDefinitionSduiResponse2(
    @Json(name = "items") val items: List<ItemSduiResponse2>,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: ViewTypeSduiResponse2,
    @Json(name = "onAppearOverlay") val onAppearOverlay: OverlaySduiResponse2? = null,
    @Json(name = "onCloseOverlay") val onCloseOverlay: OverlaySduiResponse2? = null,
    @Json(name = "uistate") val uistate: String? = null,
)
