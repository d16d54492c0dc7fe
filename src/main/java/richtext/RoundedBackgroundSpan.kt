/*
 * Draws its text range on a rounded, padded background instead of the normal rendering. Styling
 * comes from a private TextPaint set up once from the given TextAppearanceSpan, with its color
 * then replaced by the SpanColors text color; the host paint is used only for the background.
 * getSize and draw both measure with that private paint, so the reserved width and the drawn text
 * agree.
 */
package richtext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import androidx.compose.ui.graphics.toArgb
import app.resource.DimenIds
import theme.SpanColors

class RoundedBackgroundSpan(
    context: Context,
    private val textAppearanceSpan: TextAppearanceSpan
) : ReplacementSpan() {
    private val textPaint = TextPaint()
    /**
     * Used as the inset on left and right, and also as the extra space above the glyphs and below
     * the baseline.
     */
    private val horizontalPadding = context.resources.getDimension(DimenIds.roundedBackgroundPadding)
    private val cornerRadius = context.resources.getDimension(DimenIds.roundedBackgroundCornerRadius)
    private val colors = SpanColors.create()

    init {
        textAppearanceSpan.updateDrawState(textPaint)
        // Set after updateDrawState, so it overrides any color the appearance span applied.
        textPaint.color = colors.textColor().toArgb()
    }

    private fun measureTextBounds(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Rect {
        return Rect().also { rect ->
            paint.getTextBounds(text, start, end, rect)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        text ?: return
        val textBounds = measureTextBounds(textPaint, text, start, end)
        // getTextBounds is relative to the baseline, so its negative top lifts the rect above the
        // glyphs by one padding; the bottom sits one padding below the baseline y.
        val spanBounds = RectF(
            x,
            y + textBounds.top - horizontalPadding,
            x + textBounds.right + 2 * horizontalPadding,
            y.toFloat() + horizontalPadding
        )
        // Changes the color of the paint passed in by the caller.
        paint.color = this.colors.backgroundColor().toArgb()
        canvas.drawRoundRect(spanBounds, cornerRadius, cornerRadius, paint)
        // Subtracting textBounds.left places the first glyph's ink exactly one padding right of x.
        canvas.drawText(
            text.toString(),
            start,
            end,
            x + horizontalPadding - textBounds.left,
            y.toFloat(),
            textPaint
        )
    }

    /**
     * The width is the styled text's plus the padding on both sides, and fontMetrics are left
     * unchanged.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fontMetrics: Paint.FontMetricsInt?
    ): Int {
        return Math.round(textPaint.measureText(text, start, end) + 2 * horizontalPadding)
    }
}
