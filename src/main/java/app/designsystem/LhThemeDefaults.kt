/*
 * Maps container inputs to Lh values: the size picks a DarkTypography style and each flag picks an
 * LhColors entry.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import lhtheme.DarkTypography
import lhtheme.LhColors

internal object LhThemeDefaults {
    fun textStyleFor(containerSize: ContainerSize): TextStyle = when (containerSize) {
        ContainerSize.BIG -> DarkTypography.largeTextStyle
        ContainerSize.SMALL -> DarkTypography.smallTextStyle
    }

    fun backgroundColorFor(isColored: Boolean) = when {
        isColored -> LhColors.surface
        else -> LhColors.onSurface
    }

    /**
     * Swaps the two colours from backgroundColorFor. Coloured gives onSurface text on a surface
     * background, and plain gives the reverse.
     */
    fun textColorFor(isColored: Boolean) = when {
        isColored -> LhColors.onSurface
        else -> LhColors.surface
    }

    /**
     * Without an error this returns surface, the same colour as plain text.
     */
    fun errorColorFor(hasError: Boolean): Color = when {
        hasError -> LhColors.error
        else -> LhColors.surface
    }
}
