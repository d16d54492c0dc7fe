package textlink

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import designsystem.theme.inversePrimary
import designsystem.theme.primary

/**
 * Large text link themes with a left-positioned icon.
 */
internal abstract class LargeRightIconTextLinkTheme(private val textStyle: TextStyle) :
    TextLinkTheme(
        textStyle,
        primary,
        4.dp,
        inversePrimary,
        inversePrimary,
        TextLinkIconSide.LEFT,
        24.dp,
    )
