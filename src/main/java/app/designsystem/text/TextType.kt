package app.designsystem.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

/** A text's place in the design's type scale; [AppText] and [AppRichText] take its style from the theme. */
sealed class TextType {

    internal val style: TextStyle
        @Composable get() = when (this) {
            Headline.Small -> AppTheme.typography.headlineSmall
            else -> AppTheme.typography.body
        }

    /** The headline sizes. */
    object Headline {
        object Small : TextType()
    }
}
