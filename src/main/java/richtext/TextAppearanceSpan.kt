/*
 * Applies a fixed typeface and letter spacing, plus text size and color when the size is positive,
 * identically when measuring and drawing.
 */
package richtext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TextAppearanceSpan(
    private val typeface: Typeface,
    private val textSize: Float,
    private val letterSpacing: Float,
    private val textColor: Int
) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        updateMeasureState(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
        textPaint.letterSpacing = letterSpacing

        // With a size of 0, as the factory reads for a style without textSize, the paint keeps
        // both its size and its color.
        if (textSize > 0) {
            textPaint.textSize = textSize
            textPaint.color = textColor
        }
    }
}
