/*
 * Moshi model for the selected state of an award upgrade. It holds the upgraded cabin class, a
 * class badge, a status badge, price label and value, and a remove action, all required. Its type
 * property is @Transient with a default, so it is not read from JSON and stays
 * "awardUpgradeSelectedState".
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AwardUpgradeSelectedStateDraneFenComponent
 */

data class AwardUpgradeSelectedStateDraneFenComponentResponse (

    @Json(name = "type")
    @Transient
    override val type: kotlin.String = "awardUpgradeSelectedState",

    @Json(name = "upgradedClass")
    val upgradedClass: UpgradedClass,

    @Json(name = "classBadge_v2")
    val classBadge_v2: BadgeV2DraneFenComponentResponse,

    @Json(name = "statusBadge_v2")
    val statusBadge_v2: BadgeV2DraneFenComponentResponse,

    @Json(name = "priceLabel")
    val priceLabel: kotlin.String,

    @Json(name = "priceValue")
    val priceValue: kotlin.String,

    @Json(name = "removeAction_v2")
    val removeAction_v2: ActionV2DraneFenComponentResponse

) : BoundSelectionStateDraneFenComponentResponse {

    /**
     * Values: PREMIUM_ECONOMY,BUSINESS,FIRST
     */

    @JsonClass(generateAdapter = false)
    enum class UpgradedClass(val value: kotlin.String) {
        @Json(name = "PREMIUM_ECONOMY") PREMIUM_ECONOMY("PREMIUM_ECONOMY"),
        @Json(name = "BUSINESS") BUSINESS("BUSINESS"),
        @Json(name = "FIRST") FIRST("FIRST");
    }

}
