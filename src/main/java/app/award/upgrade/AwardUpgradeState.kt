/*
 * Models the three states of an award upgrade card: nothing to show, an upgrade offer with class,
 * price and an optional notification, or a chosen upgrade with class and status badges and an
 * optional remove event.
 */
package app.award.upgrade

import androidx.annotation.Keep

sealed interface AwardUpgradeState {
    data object DefaultState : AwardUpgradeState

    /**
     * isDisabled is nullable, so it carries three values: true, false, or null when unset.
     */
    data class AwardUpgradeInitial(
        val classLabel: String,
        val classBadgeV2: BadgeV2,
        val priceLabel: String,
        val priceValue: String,
        val notification: CardNotification?,
        val isDisabled: Boolean?,
    ) : AwardUpgradeState

    /**
     * The string constructor uses UpgradedClass.valueOf, which is case-sensitive: "FIRST"
     * resolves, while "First" or any unlisted name throws IllegalArgumentException.
     */
    data class AwardUpgradeSelected(
        val upgradedClass: UpgradedClass,
        val classBadgeV2: BadgeV2,
        val statusBadgeV2: BadgeV2,
        val priceLabel: String,
        val priceValue: String,
        val removeActionV2: SduiEvent?,
    ) : AwardUpgradeState {
        // Builds the state from the upgraded class's enum name.
        constructor(
            upgradedClass: String,
            classBadgeV2: BadgeV2,
            statusBadgeV2: BadgeV2,
            priceLabel: String,
            priceValue: String,
            removeActionV2: SduiEvent?,
        ) : this(
            UpgradedClass.valueOf(upgradedClass),
            classBadgeV2,
            statusBadgeV2,
            priceLabel,
            priceValue,
            removeActionV2,
        )

        @Keep
        enum class UpgradedClass {
            PREMIUM_ECONOMY,
            BUSINESS,
            FIRST,
        }
    }
}
