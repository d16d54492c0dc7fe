/*
 * Builds a new rounded-background span per call, with its text style read from the given style
 * resource through the appearance factory.
 */
package richtext

import android.content.Context
import androidx.annotation.StyleRes

class RoundedBackgroundSpanFactory(
    private val context: Context,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory
) {
    fun createSpan(@StyleRes resId: Int): RoundedBackgroundSpan {
        return RoundedBackgroundSpan(
            context,
            textAppearanceSpanFactory.createSpan(resId)
        )
    }
}
