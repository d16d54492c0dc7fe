/*
 * Reads a drawable's solid color, or returns null when it is not a ColorDrawable.
 */
package app.resources2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

@ColorInt
fun Drawable.getColorOrNull(): Int? = try {
    (this as ColorDrawable).color
} catch (e: Exception) {
    null
}
