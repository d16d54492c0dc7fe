/*
 * Small screen helpers: a disabled-look alpha for Compose colors, dp-to-pixel conversion from the
 * context's density, a float resource reader, and screen size taken from the window manager's
 * default display. The height and width getters each build a fresh DisplayMetrics per call.
 */
package androidutil

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.compose.ui.graphics.Color

fun Color.applyDisabledAlpha(condition: Boolean): Color {
    return if (condition) {
        // Disabled color alpha multiplier
        copy(alpha = 0.38f)
    } else {
        this
    }
}

/**
 * DP = Density-independent Pixels, an abstract unit that is based on the physical density of the screen
 */
fun dpToPx(context: Context?, dp: Float): Float {
    return if (context != null) {
        val displayMetrics = context.resources.displayMetrics
        // Scales by densityDpi over the baseline density of 160, so 10dp on a 480dpi screen gives
        // 10 * 3 = 30px.
        dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    } else {
        // With no context the result is 0, not the dp value.
        0f
    }
}

fun getFloatResource(context: Context, id: Int): Float {
    val typedValue = TypedValue()
    context.resources.getValue(id, typedValue, true)

    return typedValue.float
}

fun getDisplayMetrics(context: Context) =
    with(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
        DisplayMetrics().also { defaultDisplay.getMetrics(it) }
    }

@Suppress("DEPRECATION")
fun getScreenHeight(context: Context) = getDisplayMetrics(context).heightPixels

@Suppress("DEPRECATION")
fun getScreenWidth(context: Context) = getDisplayMetrics(context).widthPixels
