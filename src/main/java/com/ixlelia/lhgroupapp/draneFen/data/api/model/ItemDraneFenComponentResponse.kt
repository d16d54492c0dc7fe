/*
 * Common shape of every item; being sealed, its implementations must sit in this package and
 * module.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

sealed interface ItemDraneFenComponentResponse {
    @Json(name = "type")
    val type: String

    @Json(name = "accessibility")
    val accessibility: AccessibilityDraneFenComponentResponse?
}
