package textlink

import androidx.compose.ui.text.TextStyle
import lhtheme.LhColors as SecondaryColors
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Secondary image-positioned text link themes.
 */
internal abstract class SecondaryImageTextLinkTheme(private val textStyle: TextStyle, private val imageSize: Dp) :
    TextLinkTheme(
        textStyle,
        SecondaryColors.outline,
        4.dp,
        SecondaryColors.primary,
        SecondaryColors.primary,
        TextLinkIconSide.LEFT,
        imageSize,
    )
