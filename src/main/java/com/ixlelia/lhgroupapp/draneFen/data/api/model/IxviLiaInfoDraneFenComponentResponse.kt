package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type is transient, so it always stays "ixviLiaInfo"; mamStatus and serviceCardNumber must
 * be present and non-null.
 */
data class IxviLiaInfoDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "ixviLiaInfo",

    /**
     * Miles and More status
     *
     * Possible values:
     * - "SENATOR"
     * - "MILES_MORE_MEMBER"
     * - "HON_CIRCLE"
     * - "FREQUENT_TRAVELLER"
     */
    @Json(name = "mamStatus")
    val mamStatus: MamStatus,

    /** Miles and More card number */
    @Json(name = "serviceCardNumber")
    val serviceCardNumber: String,

    /** See [AccessibilityDraneFenComponentResponse]. */
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse {

    @JsonClass(generateAdapter = false)
    enum class MamStatus(val value: String) {
        @Json(name = "SENATOR")
        SENATOR("SENATOR"),

        @Json(name = "MILES_MORE_MEMBER")
        MILES_MORE_MEMBER("MILES_MORE_MEMBER"),

        @Json(name = "HON_CIRCLE")
        HON_CIRCLE("HON_CIRCLE"),

        @Json(name = "FREQUENT_TRAVELLER")
        FREQUENT_TRAVELLER("FREQUENT_TRAVELLER"),
    }
}
