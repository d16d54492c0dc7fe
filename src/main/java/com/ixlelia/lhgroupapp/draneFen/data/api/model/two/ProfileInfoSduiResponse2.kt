/*
 * Holds a server-driven profile header item: email, initials and name, which the JSON must
 * provide, plus an optional list of miles.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * Both accessibility and miles are nullable and default to null.
 */
data class ProfileInfoSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "profileInfo",
    @Json(name = "email") val email: String,
    @Json(name = "initials") val initials: String,
    @Json(name = "name") val name: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "miles") val miles: List<MileSduiResponse2>? = null
) : ItemSduiResponse2
