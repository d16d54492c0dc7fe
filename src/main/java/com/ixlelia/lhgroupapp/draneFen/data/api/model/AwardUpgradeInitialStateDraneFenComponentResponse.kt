package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * AwardUpgradeInitialStateDraneFenComponent
 */

data class AwardUpgradeInitialStateDraneFenComponentResponse (

    @Json(name = "type")
    @Transient
    override val type: kotlin.String = "awardUpgradeInitialState",

    @Json(name = "classLabel")
    val classLabel: kotlin.String,

    @Json(name = "classBadge_v2")
    val classBadge_v2: BadgeV2DraneFenComponentResponse,

    @Json(name = "priceLabel")
    val priceLabel: kotlin.String,

    @Json(name = "priceValue")
    val priceValue: kotlin.String,

    @Json(name = "notification")
    val notification: OnCardNotificationDraneFenComponentResponse? = null,

    @Json(name = "isDisabled")
    val isDisabled: kotlin.Boolean? = false

) : BoundSelectionStateDraneFenComponentResponse
