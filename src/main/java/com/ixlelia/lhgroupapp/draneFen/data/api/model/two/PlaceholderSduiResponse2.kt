/*
 * Moshi model for a placeholder item carrying only an id and optional accessibility; the transient
 * type stays "placeholder".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import kotlin.jvm.Transient

internal data class PlaceholderSduiResponse2(
    @Transient
    @Json(name = "type") override val type: String = "placeholder",
    @Json(name = "id") val id: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
