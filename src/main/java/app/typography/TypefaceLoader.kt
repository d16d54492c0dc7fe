package app.typography

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight

/**
 * Gives the typeface for a weight, a style and a synthesis setting.
 */
internal interface TypefaceLoader {
    fun loadTypeface(weight: FontWeight, style: Int, synthesis: Int): Typeface
}
