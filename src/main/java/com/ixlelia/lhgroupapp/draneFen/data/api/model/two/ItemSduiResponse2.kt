/*
 * Sealed supertype for server-driven items, each exposing a type discriminator and optional
 * accessibility data.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

sealed interface ItemSduiResponse2 {
    @Json(name = "type")
    val type: String

    @Json(name = "accessibility")
    val accessibility: AccessibilitySduiResponse2?
}
