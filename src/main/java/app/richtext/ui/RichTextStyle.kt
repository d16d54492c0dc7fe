package app.richtext.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme

/**
 * The text styles rich text is set in, each taken from the current flavor's typography.
 */
enum class RichTextStyle {
    Body;

    val textStyle: TextStyle
        @Composable
        get() = when (this) {
            Body -> AppTheme.typography.body
        }
}
