/*
 * Holds the starting state of an award-upgrade selection card as Moshi reads it: class badge,
 * class and price labels, and an optional notification.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * The transient type keeps its default. A missing isDisabled becomes false, but an explicit JSON
 * null stays null.
 */
public data class AwardUpgradeInitialStateSduiResponse2(
  @Json(name = "type") @Transient override val type: String = "awardUpgradeInitialState",
  @Json(name = "classBadge_v2") public val classBadge_v2: BadgeV2SduiResponse2,
  @Json(name = "classLabel") public val classLabel: String,
  @Json(name = "priceLabel") public val priceLabel: String,
  @Json(name = "priceValue") public val priceValue: String,
  @Json(name = "isDisabled") public val isDisabled: Boolean? = false,
  @Json(name = "notification") public val notification: OnCardNotificationSduiResponse2? = null,
) : BoundSelectionStateSduiResponse2
