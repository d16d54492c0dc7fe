package textlink

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme3.AppColors

/**
 * Image-positioned text link themes.
 */
internal abstract class ImageTextLinkTheme(private val textStyle: TextStyle, private val imageSize: Dp) :
    TextLinkTheme(
        textStyle,
        AppColors.tertiary,
        4.dp,
        AppColors.secondaryContainer,
        AppColors.secondaryContainer,
        TextLinkIconSide.LEFT,
        imageSize,
    )
