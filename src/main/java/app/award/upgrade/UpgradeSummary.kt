/*
 * Holds origin, destination, price text, and class and status badges for display.
 */
package app.award.upgrade

data class UpgradeSummary (
    val origin: String,
    val destination: String,
    val price: String,
    val classBadge: BadgeV2,
    val statusBadge: BadgeV2,
) : UiItem()
