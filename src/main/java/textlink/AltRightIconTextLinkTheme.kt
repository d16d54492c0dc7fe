package textlink

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.calvizo.ColorPalette

/**
 * Alternate right-positioned text link themes.
 */
internal abstract class AltRightIconTextLinkTheme(private val textStyle: TextStyle) :
    TextLinkTheme(
        textStyle,
        ColorPalette.surfaceContainer,
        0.dp,
        ColorPalette.onSecondaryContainer,
        ColorPalette.primary,
        TextLinkIconSide.RIGHT,
        24.dp,
    )
