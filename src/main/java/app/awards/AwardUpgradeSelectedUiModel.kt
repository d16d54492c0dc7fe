/*
 * Holds the cabin, two badges and the preformatted price label and value strings shown on the
 * selected upgrade card.
 */
package app.awards

import app.badge.BadgeV2UiModel
import card.layers.PremiumCabin

data class AwardUpgradeSelectedUiModel(
    val upgradedClass: PremiumCabin,
    val classBadgeV2: BadgeV2UiModel,
    val statusBadgeV2: BadgeV2UiModel,
    val priceLabel: String,
    val priceValue: String
)
