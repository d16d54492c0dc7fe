/*
 * Maps an airline code to a drawable by naming convention, and tints image views from a color
 * resource.
 */
package app.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import app.resource.DrawableIds
import app.resources2.viewColor
import java.util.Locale

// Falls back to the default logo when there is no code or no drawable for it
@DrawableRes
fun Context.getAirlineLogoResId(iataCode: String?): Int = iataCode?.let { code ->
    try {
        // Lowercasing with Locale.US keeps the name the same on any device locale, so code XY
        // looks up airline_xy, and getIdentifier's 0 for a missing drawable becomes null.
        resources.getIdentifier(
            "airline_${code.lowercase(Locale.US)}",
            "drawable",
            packageName
        ).takeUnless { it == 0 }
    } catch (e: Exception) {
        null
    }
} ?: DrawableIds.airline_yy

internal fun ImageView.setTintColorRes(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(viewColor(colorRes)))
}
