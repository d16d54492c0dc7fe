/*
 * Moshi model of an upgrade summary item holding origin, destination, price and class and status
 * badges, with accessibility, notification and text link defaulting to null when absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class UpgradeSummarySduiResponse2(
    @Json(name = "type") @Transient override val type: String = "upgradeSummary",
    @Json(name = "classBadge_v2") val classBadge_v2: BadgeV2SduiResponse2,
    @Json(name = "destination") val destination: String,
    @Json(name = "origin") val origin: String,
    @Json(name = "price") val price: String,
    @Json(name = "statusBadge_v2") val statusBadge_v2: BadgeV2SduiResponse2,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "notification") val notification: OnCardNotificationSduiResponse2? = null,
    @Json(name = "textLink_v2") val textLinkV2: TextLinkV2SduiResponse2? = null
) : ItemSduiResponse2
