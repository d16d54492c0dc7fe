/*
 * Carries the parsed JSON of a profile-info component: initials, name and email are required,
 * while accessibility data and the miles list may be absent and then default to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class ProfileInfoDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "profileInfo",
    @Json(name = "initials")
    val initials: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "miles")
    val miles: List<MileDraneFenComponentResponse>? = null,
) : ItemDraneFenComponentResponse
