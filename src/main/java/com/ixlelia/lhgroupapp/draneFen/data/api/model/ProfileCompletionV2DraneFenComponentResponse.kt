/*
 * Carries the parsed JSON of a profile-completion component: icon URL, title, text, link text, a
 * current and a maximum value, and a required nested action.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Because type is transient, Moshi skips it, so a parsed instance keeps its default label.
 */
data class ProfileCompletionV2DraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "profileCompletion_v2",
    @Json(name = "titleIconURL")
    val titleIconURL: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "contentText")
    val contentText: String,
    @Json(name = "textLink")
    val textLink: String,
    @Json(name = "currentValue")
    val currentValue: Int,
    @Json(name = "maxValue")
    val maxValue: Int,
    @Json(name = "action_v2")
    val action_v2: ActionV2DraneFenComponentResponse,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
