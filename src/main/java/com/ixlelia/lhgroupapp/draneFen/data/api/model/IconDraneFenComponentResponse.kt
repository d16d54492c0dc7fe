/*
 * Describes an icon item decoded with Moshi; only iconURL is required, and size falls back to
 * "SMALL" when the JSON omits it.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import kotlin.jvm.Transient

/**
 * Moshi skips the transient type, so it stays "icon".
 */
data class IconDraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "icon",
    @Json(name = "iconURL") val iconURL: String,
    @Json(name = "size") val size: String = "SMALL",
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "contentDescription") val contentDescription: String? = null
) : ItemDraneFenComponentResponse
