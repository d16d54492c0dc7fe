package app.award.upgrade

/**
 * Data for a selected award upgrade offer, with the upgraded cabin class and an optional remove action.
 */

data class AwardUpgradeSelected(
    val upgradedClass: UpgradedClass,
    val classBadgeV2: BadgeV2,
    val statusBadgeV2: BadgeV2,
    val priceLabel: String,
    val priceValue: String,
    val removeActionV2: SduiEvent?
) {

    /**
     * The name goes through UpgradedClass.valueOf and must match a constant exactly, case
     * included, or IllegalArgumentException is thrown.
     */
    constructor(
        upgradedClass: String,
        classBadgeV2: BadgeV2,
        statusBadgeV2: BadgeV2,
        priceLabel: String,
        priceValue: String,
        removeActionV2: SduiEvent?
    ) : this(
        upgradedClass = UpgradedClass.valueOf(upgradedClass),
        classBadgeV2,
        statusBadgeV2,
        priceLabel,
        priceValue,
        removeActionV2,
    )

    /**
     * These constant names are the only strings the String constructor accepts.
     */
    enum class UpgradedClass{
        PREMIUM_ECONOMY,
        BUSINESS,
        FIRST
    }

}
