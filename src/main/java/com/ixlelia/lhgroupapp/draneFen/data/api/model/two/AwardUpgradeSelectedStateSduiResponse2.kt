/*
 * Holds the selected state of an award-upgrade card: badges, price, a remove action and the class
 * upgraded to. It shares BoundSelectionStateSduiResponse2 with the initial-state model.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except type has no default, so Moshi fails the read when one is missing.
 */
public data class AwardUpgradeSelectedStateSduiResponse2(
  @Json(name = "type") @Transient override val type: String = "awardUpgradeSelectedState",
  @Json(name = "classBadge_v2") public val classBadge_v2: BadgeV2SduiResponse2,
  @Json(name = "priceLabel") public val priceLabel: String,
  @Json(name = "priceValue") public val priceValue: String,
  @Json(name = "removeAction_v2") public val removeAction_v2: ActionV2SduiResponse2,
  @Json(name = "statusBadge_v2") public val statusBadge_v2: BadgeV2SduiResponse2,
  @Json(name = "upgradedClass") public val upgradedClass: UpgradedClass,
) : BoundSelectionStateSduiResponse2 {
  @JsonClass(generateAdapter = false)
  public enum class UpgradedClass(
    public val `value`: String,
  ) {
    /**
     * Each value repeats its JSON name, so value gives back the wire string.
     */
    @Json(name = "BUSINESS") BUSINESS("BUSINESS"),
    @Json(name = "FIRST") FIRST("FIRST"),
    @Json(name = "PREMIUM_ECONOMY") PREMIUM_ECONOMY("PREMIUM_ECONOMY"),
  }
}
