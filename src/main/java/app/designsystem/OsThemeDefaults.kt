/*
 * Maps container inputs to Os values: the size picks titleMedium or titleSmall, and each flag
 * picks one of the designsystem.theme colours.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.outlineVariant
import designsystem.theme.secondaryContainer
import designsystem.theme.titleMedium
import designsystem.theme.titleSmall

internal object OsThemeDefaults {
    fun textStyleFor(containerSize: ContainerSize): TextStyle = when (containerSize) {
        ContainerSize.BIG -> titleMedium
        ContainerSize.SMALL -> titleSmall
    }

    fun backgroundColorFor(isColored: Boolean) = when {
        isColored -> outlineVariant
        else -> onSurface
    }

    /**
     * Coloured gives onSurface text on an outlineVariant background. Plain gives onSecondary text
     * on an onSurface background.
     */
    fun textColorFor(isColored: Boolean) = when {
        isColored -> onSurface
        else -> onSecondary
    }

    /**
     * An error shows in secondaryContainer. Without one this returns onSecondary, the same colour
     * as plain text.
     */
    fun errorColorFor(hasError: Boolean): Color = when {
        hasError -> secondaryContainer
        else -> onSecondary
    }
}
