/*
 * Immutable bundle of one card's display state, keyed by CabinClass; the benefits slot is a
 * composable lambda, and the seats badge and action may be null.
 */
package app.brirofen

import androidx.compose.runtime.Composable
import app.badge.BadgeV2UiModel
import cabin.model.CabinClass

internal data class BriroFenCardUiModel(
    val variant: CabinClass,
    /**
     * Composable content for the benefits section.
     */
    val benefits: @Composable () -> Unit,
    val priceDisplay: PriceDisplayUiModel,
    val button: BriroFenButtonUiModel,
    val seatsBadge: BadgeV2UiModel?,
    val action: (() -> Unit)?,
)
