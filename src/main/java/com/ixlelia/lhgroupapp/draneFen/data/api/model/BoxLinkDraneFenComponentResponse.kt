/*
 * Models a boxLink item: display text, an icon URL and a required action, plus optional
 * accessibility data; its transient type stays fixed at boxLink rather than being read from JSON.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import scope.Flagged
import com.squareup.moshi.Json

@Flagged
data class BoxLinkDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "boxLink",
    @Json(name = "text")
    val text: String,
    @Json(name = "iconURL")
    val iconURL: String,
    @Json(name = "action")
    val action: ActionDraneFenComponentResponse,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    ) : ItemDraneFenComponentResponse
