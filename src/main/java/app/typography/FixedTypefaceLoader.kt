package app.typography

import androidx.compose.ui.text.font.FontWeight
import android.graphics.Typeface

/**
 * A typeface loader that always returns the same typeface.
 *
 * @param typeface The typeface to return for all font loading requests
 */
internal class FixedTypefaceLoader(
    private val typeface: Typeface
) : TypefaceLoader {
    /**
     * Weight, style and synthesis are ignored; every request gets the same instance.
     */
    override fun loadTypeface(weight: FontWeight, style: Int, synthesis: Int): Typeface = typeface
}
