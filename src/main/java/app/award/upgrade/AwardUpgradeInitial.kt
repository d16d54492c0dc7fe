package app.award.upgrade

/**
 * Data for an award upgrade offer in its initial, not yet selected state.
 */
data class AwardUpgradeInitial(
    val classLabel: String,
    val classBadgeV2: BadgeV2,
    val priceLabel: String,
    val priceValue: String,
    val notification: CardNotification?,
    val isDisabled: Boolean?
)
