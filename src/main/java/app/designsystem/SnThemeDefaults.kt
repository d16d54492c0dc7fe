/*
 * Maps container inputs to Sn values: the size picks a TextStyles label style and each flag picks
 * a ColorPalette entry.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.calvizo.ColorPalette
import app.calvizo.TextStyles

internal object SnThemeDefaults {
    fun textStyleFor(containerSize: ContainerSize): TextStyle = when (containerSize) {
        ContainerSize.BIG -> TextStyles.labelLarge
        ContainerSize.SMALL -> TextStyles.labelSmall
    }

    fun backgroundColorFor(isColored: Boolean) = when {
        isColored -> ColorPalette.tertiaryContainerTone
        else -> ColorPalette.white
    }

    /**
     * Swaps the two colours from backgroundColorFor, so coloured gives white text on
     * tertiaryContainerTone.
     */
    fun textColorFor(isColored: Boolean) = when {
        isColored -> ColorPalette.white
        else -> ColorPalette.tertiaryContainerTone
    }

    /**
     * An error shows in ColorPalette.background. Without one this returns tertiaryContainerTone,
     * the same colour as plain text.
     */
    fun errorColorFor(hasError: Boolean): Color = when {
        hasError -> ColorPalette.background
        else -> ColorPalette.tertiaryContainerTone
    }
}
