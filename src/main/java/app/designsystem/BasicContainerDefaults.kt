/*
 * Picks container colours and text styles from flags: coloured chooses the secondary background
 * over white, size chooses a headline style, and error chooses errorContainer over secondary.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme3.AppColors
import app.theme3.AppTypography

internal fun backgroundColorFor(coloured: Boolean): Color =
    if (coloured) AppColors.secondary else AppColors.white

/**
 * The when covers both ContainerSize values, so it needs no else branch.
 */
internal fun basicContainerTextStyleFor(size: ContainerSize): TextStyle = when (size) {
    ContainerSize.BIG -> AppTypography.headlineLarge
    ContainerSize.SMALL -> AppTypography.headlineSmall
}

internal fun basicContainerBorderColorFor(error: Boolean): Color =
    if (error) AppColors.errorContainer else AppColors.secondary
