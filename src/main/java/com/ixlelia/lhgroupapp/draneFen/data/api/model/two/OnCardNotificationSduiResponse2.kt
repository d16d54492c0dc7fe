/*
 * Holds one notification item shown on a card: a message and a severity variant decoded by Moshi.
 * Being transient, type is skipped when reading and writing JSON, so it keeps its default.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

data class OnCardNotificationSduiResponse2(
    @Transient @Json(name = "type") override val type: String = "onCardNotification",
    @Json(name = "information") val information: String,
    @Json(name = "variant") val variant : Variant,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2 {
    @JsonClass(generateAdapter = false)
    enum class Variant(val value: String) {
        @Json(name = "ERROR") ERROR("ERROR"),
        @Json(name = "INFO") INFO("INFO"),
        @Json(name = "SUCCESS") SUCCESS("SUCCESS"),
        @Json(name = "WARNING") WARNING("WARNING")
    }
}
