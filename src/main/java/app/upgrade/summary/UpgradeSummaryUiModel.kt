/*
 * Holds display-ready texts and two badges that summarize an upgrade's route, price and status.
 */
package app.upgrade.summary

import app.badge.BadgeV2UiModel

data class UpgradeSummaryUiModel(
    val origin: String,
    val destination: String,
    val price: String,
    val classBadge: BadgeV2UiModel,
    val statusBadge: BadgeV2UiModel,
)
