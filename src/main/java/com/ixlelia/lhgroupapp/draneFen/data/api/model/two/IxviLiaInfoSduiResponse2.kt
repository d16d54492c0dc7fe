/*
 * Holds one server-driven UI item read by Moshi: a status from a closed set, a card number as text
 * and optional accessibility data.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The type is transient and fixed to "ixviLiaInfo". The status and the card number are both
 * required.
 */
data class IxviLiaInfoSduiResponse2(
    @Transient @Json(name = "type") override val type: String = "ixviLiaInfo",
    @Json(name = "mamStatus") val mamStatus: MamStatus,
    @Json(name = "serviceCardNumber") val serviceCardNumber: String,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2 {

    /**
     * Each JSON name equals its constant name and value; under Moshi's built-in enum adapter any
     * other status string fails parsing.
     */
    @JsonClass(generateAdapter = false)
    enum class MamStatus(val value: String) {
        @Json(name = "FREQUENT_TRAVELLER") FREQUENT_TRAVELLER("FREQUENT_TRAVELLER"),
        @Json(name = "HON_CIRCLE") HON_CIRCLE("HON_CIRCLE"),
        @Json(name = "MILES_MORE_MEMBER") MILES_MORE_MEMBER("MILES_MORE_MEMBER"),
        @Json(name = "SENATOR") SENATOR("SENATOR");
    }
}
