/*
 * Describes a box-link component parsed by Moshi: text, an icon URL, a required version-2 action
 * and optional accessibility data, with the transient type staying "boxLink_v2".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class BoxLinkV2DraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "boxLink_v2",

    @Json(name = "text")
    val text: String,

    @Json(name = "iconURL")
    val iconURL: String,

    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse
