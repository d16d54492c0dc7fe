/*
 * Base for the lx flavor's themes: ThemeColors colors, a 24dp icon on the right, and no gap
 * between text and icon.
 */
package textlink

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.theme.ThemeColors

internal abstract class RightIconTextLinkTheme(private val textStyle: TextStyle) :
    TextLinkTheme(
        textStyle,
        ThemeColors.onSecondary,
        0.dp,
        ThemeColors.secondary,
        ThemeColors.primary,
        TextLinkIconSide.RIGHT,
        24.dp,
    )
