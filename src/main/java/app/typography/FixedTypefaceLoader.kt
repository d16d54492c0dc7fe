package app.typography

import F0.C_2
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
    override fun loadTypeface(weight: C_2, style: Int, synthesis: Int): Typeface = typeface
}
