/*
 * Maps container inputs to Lx values: the size picks an AppTypography style and each flag picks a
 * ThemeColors entry.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.theme.AppTypography
import ui.theme.ThemeColors

internal object LxThemeDefaults {
    fun textStyleFor(containerSize: ContainerSize): TextStyle = when (containerSize) {
        ContainerSize.BIG -> AppTypography.headlineLarge2
        ContainerSize.SMALL -> AppTypography.titleSmall
    }

    fun backgroundColorFor(isColored: Boolean) = when {
        isColored -> ThemeColors.secondary
        else -> ThemeColors.onPrimary
    }

    /**
     * Not a plain swap of the background colours. Coloured gives onPrimary text on secondary, and
     * plain gives onBackground text on onPrimary.
     */
    fun textColorFor(isColored: Boolean) = when {
        isColored -> ThemeColors.onPrimary
        else -> ThemeColors.onBackground
    }

    /**
     * Without an error this returns onBackground, the same colour as plain text.
     */
    fun errorColorFor(hasError: Boolean): Color = when {
        hasError -> ThemeColors.error
        else -> ThemeColors.onBackground
    }
}
