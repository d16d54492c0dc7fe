package ui.corners

import android.view.View
import androidx.core.content.ContextCompat
import app.resource.ColorIds
import app.resource.DimenIds
import V5.g_2
import V5.k_2

object CornerShapes {

    private fun allCornersShape(radius: Float): k_2.b_2 {
        return k_2().v().q(0, radius)
    }

    private fun topCornersShape(radius: Float): k_2.b_2 {
        return k_2().v().C(0, radius).H(0, radius)
    }

    private fun bottomCornersShape(radius: Float): k_2.b_2 {
        return k_2().v().s(0, radius).x(0, radius)
    }

    /**
     * Create a background drawable with the given corner options,
     * using the error border color when [isError] is set
     */
    fun createBackground(
        view: View,
        roundedCorners: CornerStyle,
        isError: Boolean,
    ): g_2 {
        // Every rounded corner uses this one radius, read from resources in pixels.
        val cornerRadius = view.resources.getDimension(DimenIds.backgroundCornerRadius)

        val borderColor = if (isError) ColorIds.errorBorderColor else ColorIds.borderColor

        // NONE sets no corner at all, but m() is still applied to every branch.
        val shape = when(roundedCorners) {
            CornerStyle.ALL -> allCornersShape(cornerRadius)
            CornerStyle.TOP_ONLY -> topCornersShape(cornerRadius)
            CornerStyle.BOTTOM_ONLY -> bottomCornersShape(cornerRadius)
            CornerStyle.NONE -> k_2().v()
        }.m()

        // Only the border color depends on isError. The fill and border width are the same either
        // way.
        return g_2(shape).apply {
            Z(ContextCompat.getColorStateList(view.context, ColorIds.backgroundColor))
            g0(view.resources.getDimension(DimenIds.backgroundBorderWidth))
            f0(ContextCompat.getColorStateList(view.context, borderColor))
        }
    }
}
