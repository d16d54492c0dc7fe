/*
 * Describes a notification shown on a card, decoded by Moshi from JSON with a required variant and
 * information text and optional accessibility data, and usable wherever an
 * ItemDraneFenComponentResponse is expected.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class OnCardNotificationDraneFenComponentResponse(
    @Json(name = "type") @Transient
    override val type: String = "onCardNotification",
    @Json(name = "variant") val variant: Variant,
    @Json(name = "information") val information: String,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "SUCCESS") SUCCESS("SUCCESS"),
        @Json(name = "ERROR") ERROR("ERROR"),
        @Json(name = "WARNING") WARNING("WARNING"),
        @Json(name = "INFO") INFO("INFO"),
    }
}
