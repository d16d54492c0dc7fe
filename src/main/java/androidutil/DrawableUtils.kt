/*
 * Builds bitmaps and background drawables. toBitmap rasterizes any drawable, optionally tinted,
 * and the factory functions assemble color, ripple and state-list drawables from plain colors. The
 * ripple helper takes its colors from createColorStateList, whose single empty state set makes the
 * one color apply in every state.
 */
package androidutil

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

fun toBitmap(drawable: Drawable?, color: Int? = null): Bitmap {
    // The SRC_ATOP filter is set on the caller's drawable itself, so it stays tinted after this
    // call.
    color?.let { tint ->
        drawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(tint, BlendModeCompat.SRC_ATOP)
    }

    // An untinted bitmap drawable hands back its own bitmap. With a tint it falls through, because
    // the filter only shows when the drawable is drawn.
    if (drawable is BitmapDrawable && color == null) {
        return drawable.bitmap
    }

    val width = drawable?.intrinsicWidth ?: 1
    val height = drawable?.intrinsicHeight ?: 1

    // Drawables without an intrinsic size, such as plain colors, report -1, and a null drawable
    // gets 1. Any size that is not positive is clamped to 1, because createBitmap rejects zero or
    // negative dimensions.
    val bitmap = Bitmap.createBitmap(
        if (width > 0) width else 1,
        if (height > 0) height else 1,
        Bitmap.Config.ARGB_8888,
    )

    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, or the drawable paints into an empty rectangle.
    drawable?.setBounds(0, 0, canvas.width, canvas.height)
    drawable?.draw(canvas)

    return bitmap
}

fun createColorDrawable(color: Int): ColorDrawable = ColorDrawable(color)

fun createRippleDrawable(
    rippleColor: Int,
    backgroundDrawable: Drawable? = null,
    rippleMask: ShapeDrawable? = null
): RippleDrawable = RippleDrawable(
    createColorStateList(rippleColor),
    backgroundDrawable,
    rippleMask
)

fun createColorStateList(rippleColor: Int): ColorStateList =
    ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(rippleColor),
    )

fun createStateListDrawable(
    normalBackground: Drawable?,
    disableBackground: Drawable? = null,
    pressedBackground: Drawable? = null
): StateListDrawable {
    return StateListDrawable().apply {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            StateSet.WILD_CARD,
        )

        val drawables = arrayOf(
            pressedBackground,
            disableBackground,
            normalBackground,
        )

        // StateListDrawable uses the first entry that matches, so pressed wins over disabled and
        // the wildcard, added last, catches every other state. Null backgrounds are still added
        // for their state.
        states.forEachIndexed { index, state ->
            addState(state, drawables[index])
        }
    }
}
