package `in`

import androidx.compose.ui.text.TextStyle

/**
 * One text size of the typography: its style in the default regular and bold weights.
 */
class TextSize(textStyle: TextStyle) : WeightedText(textStyle)
