/*
 * Holds an icon component: the icon image URL, the value to copy, and optional accessibility and
 * content-description text.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class CopyIconDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "copyIcon",

    @Json(name = "iconURL")
    val iconURL: String,

    @Json(name = "copyValue")
    val copyValue: String,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "contentDescription")
    val contentDescription: String? = null,
) : ItemDraneFenComponentResponse
