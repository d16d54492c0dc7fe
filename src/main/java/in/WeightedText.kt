/*
 * Derives regular and bold variants of one TextStyle by copying it with the given weights, Normal
 * and Bold by default, each built on first access.
 */
package `in`

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

open class WeightedText(
    textStyle: TextStyle,
    regularFontWeight: FontWeight = FontWeight.Normal,
    boldFontWeight: FontWeight = FontWeight.Bold,
) {
    /**
     * regular holds the Lazy object itself rather than delegating to it, so callers read
     * regular.value, while bold reads directly as a TextStyle.
     */
    val regular = lazy {
        applyRegularWeight(textStyle, regularFontWeight)
    }

    val bold: TextStyle by lazy {
        applyBoldWeight(textStyle, boldFontWeight)
    }

    private fun applyRegularWeight(textStyle: TextStyle, fontWeight: FontWeight): TextStyle {
        return textStyle.copy(
            fontWeight = fontWeight
        )
    }

    private fun applyBoldWeight(textStyle: TextStyle, fontWeight: FontWeight): TextStyle {
        return textStyle.copy(
            fontWeight = fontWeight
        )
    }

}
