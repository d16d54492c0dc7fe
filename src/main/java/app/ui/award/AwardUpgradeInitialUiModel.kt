/*
 * Carries the texts, the disabled flag, the badge and an optional notification for
 * AwardUpgradeInitial, where a null cardNotification hides that card.
 */
package app.ui.award

import app.badge.BadgeV2UiModel
import notification4.CardNotificationUiModel

data class AwardUpgradeInitialUiModel(
    val label: String,
    val priceLabel: String,
    val priceValue: String,
    val isDisabled: Boolean,
    val badgeData: BadgeV2UiModel,
    val cardNotification: CardNotificationUiModel?,
)
