/*
 * Describes an image item given by its URL, with optional accessibility data and content
 * description.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import kotlin.jvm.Transient

/**
 * Moshi skips the transient type, so it stays "image".
 */
data class ImageDraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "image",
    @Json(name = "url") val url: String,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "contentDescription") val contentDescription: String? = null
) : ItemDraneFenComponentResponse
