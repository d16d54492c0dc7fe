/*
 * Input for BadgeV2: label text plus variant, size, weight and disabled flag.
 */
package app.badge

import app.ui.style.SeatCategory
import app.ui.style.TextSize
import app.ui.style.TextWeight

data class BadgeV2UiModel(
    val text: String,
    val variant: SeatCategory,
    val size: TextSize,
    val fontWeight: TextWeight,
    val isDisabled: Boolean,
)
