/*
 * Reads textSize, letterSpacing, fontFamily and textColor from a style resource and packs them
 * into a TextAppearanceSpan. The attribute ids are sorted once, and each reader finds its
 * attribute's index in that sorted array, so reads stay correct whatever order the ids are listed
 * in.
 */
package richtext

import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.StyleRes
import app.resource.ColorIds
import androidx.core.content.res.ResourcesCompat

class TextAppearanceSpanFactory(
    private val context: Context
) {
    private companion object

    // obtainStyledAttributes expects the attribute ids in ascending order.
    private val attributeIds: IntArray = intArrayOf(
        android.R.attr.textSize,
        android.R.attr.letterSpacing,
        android.R.attr.fontFamily,
        android.R.attr.textColor
    ).also { it.sort() }

    /**
     * Missing letter spacing defaults to 0.
     */
    private fun TypedArray.readLetterSpacing() = getFloat(
        attributeIds.indexOf(android.R.attr.letterSpacing),
        0f
    )

    /**
     * Missing color falls back to the defaultTextColor resource.
     */
    private fun TypedArray.readTextColor() = getColor(
        attributeIds.indexOf(android.R.attr.textColor),
        context.getColor(ColorIds.defaultTextColor)
    )

    /**
     * Missing size reads as 0, which TextAppearanceSpan treats as keeping the paint's size and
     * color.
     */
    private fun TypedArray.readTextSize() = getDimensionPixelSize(
        attributeIds.indexOf(android.R.attr.textSize),
        0
    )

    /**
     * The style is expected to supply a fontFamily; a null font fails here with an exception.
     */
    private fun TypedArray.readTypeface() = ResourcesCompat.getFont(
        context,
        getResourceId(attributeIds.indexOf(android.R.attr.fontFamily), 0)
    )!!

    fun createSpan(@StyleRes textAppearanceId: Int): TextAppearanceSpan {
        val typedArray = context.obtainStyledAttributes(textAppearanceId, attributeIds)

        // The TypedArray must be recycled after all four reads; finally recycles it even when a
        // read throws.
        return try { TextAppearanceSpan(
            typeface = typedArray.readTypeface(),
            textSize = typedArray.readTextSize().toFloat(),
            letterSpacing = typedArray.readLetterSpacing(),
            textColor = typedArray.readTextColor()
        ) } finally {
            typedArray.recycle()
        }
    }
}
