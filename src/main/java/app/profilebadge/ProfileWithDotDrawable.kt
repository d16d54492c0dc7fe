/*
 * Draws a profile image that fills its bounds, with a smaller dot image laid over its top-right
 * corner. Both images are loaded from resources when the object is built. Alpha and colour filter
 * changes go to both layers, so they always fade and tint together.
 */
package app.profilebadge

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class ProfileWithDotDrawable(
    context: Context,
    @DrawableRes profileResId: Int,
    @DrawableRes dotResId: Int,
) : Drawable() {
    /**
     * Construction fails with IllegalArgumentException if the resource does not resolve to a
     * drawable.
     */
    private val profileDrawable: Drawable = requireNotNull(ContextCompat.getDrawable(context, profileResId)) {
        "Profile drawable resource ID is invalid."
    }
    private val dotDrawable: Drawable = requireNotNull(ContextCompat.getDrawable(context, dotResId)) {
        "Dot drawable resource ID is invalid."
    }

    @Suppress("WeakerAccess")
    companion object {
        const val DOT_SCALE = 3
    }

    override fun draw(canvas: Canvas) {
        profileDrawable.bounds = bounds
        profileDrawable.draw(canvas)

        // The dot is a square whose side is the width divided by DOT_SCALE, e.g. bounds 0..90 wide
        // give a 30 px dot spanning 60..90 from the top edge.
        val dotSize = bounds.width() / DOT_SCALE
        val dotLeft = bounds.right - dotSize
        val dotTop = bounds.top
        dotDrawable.setBounds(dotLeft, dotTop, dotLeft + dotSize, dotTop + dotSize)
        dotDrawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        profileDrawable.alpha = alpha
        dotDrawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        profileDrawable.colorFilter = colorFilter
        dotDrawable.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun onBoundsChange(bounds: Rect) {
        profileDrawable.bounds = bounds
        dotDrawable.bounds = bounds
    }
}
