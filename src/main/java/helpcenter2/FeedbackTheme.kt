/*
 * Holds the background colour and text style for inline feedback.
 */
package helpcenter2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class FeedbackTheme(
    val inlineFeedbackBackgroundColor: Color,
    val inlineTextStyle: TextStyle
)
