/*
 * Builds passenger row backgrounds as GradientDrawables tinted through a color filter. The row
 * position chooses which corners are rounded, all with one dimension resource, and the expanded
 * flag chooses the tint. createEndDrawable is a square shape tinted with a separate end color.
 */
package passengers

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.resource.ColorIds
import app.resource.DimenIds

internal class PassengerSectionDrawables {

    fun createEndDrawable(context: Context) = GradientDrawable()
        .apply {
            // SRC mode replaces the shape's pixels with the end color.
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, ColorIds.endBackground),
                BlendModeCompat.SRC
            )
        }

    fun createExpandedDrawable(context: Context, passengerItemType: PassengerItemType): Drawable = buildDrawable(
        context = context,
        passengerItemType = passengerItemType,
        isExpanded = true
    )

    fun createDrawable(context: Context, passengerItemType: PassengerItemType, isExpanded: Boolean): Drawable = buildDrawable(
        context = context,
        passengerItemType = passengerItemType,
        isExpanded = isExpanded
    )

    /**
     * The radius is read from resources in pixels on every build, and each call returns a new
     * drawable, so rows never share one instance.
     */
    private fun buildDrawable(context: Context, passengerItemType: PassengerItemType, isExpanded: Boolean) = GradientDrawable()
        .apply {
            val cornerRadius = context.resources.getDimension(DimenIds.cornerRadius)
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, selectBackgroundColor(isExpanded)),
                BlendModeCompat.SRC_ATOP
            )
            cornerRadii = cornerRadiiFor(passengerItemType, cornerRadius)
        }

    private fun selectBackgroundColor(isExpanded: Boolean): Int {
        return if (isExpanded) {
            ColorIds.expandedBackground
        } else {
            ColorIds.collapsedBackground
        }
    }

    /**
     * The when is exhaustive over the enum, so adding a PassengerItemType value requires a new
     * case here. Radii are x,y pairs per corner in GradientDrawable's order: top-left, top-right,
     * bottom-right, bottom-left. For example, FIRST with radius 8 gives 8,8,8,8,0,0,0,0, which
     * rounds only the top edge.
     */
    private fun cornerRadiiFor(passengerItemType: PassengerItemType, radius: Float): FloatArray {
        return when (passengerItemType) {
            PassengerItemType.FIRST -> topCornerRadii(radius)
            PassengerItemType.MIDDLE -> noCornerRadii()
            PassengerItemType.LAST -> bottomCornerRadii(radius)
            PassengerItemType.SINGLE -> allCornersRadii(radius)
        }
    }

    private fun allCornersRadii(radius: Float) = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius
    )

    private fun bottomCornerRadii(radius: Float) = floatArrayOf(
        0F, 0F,
        0F, 0F,
        radius, radius,
        radius, radius
    )

    private fun topCornerRadii(radius: Float) = floatArrayOf(
        radius, radius,
        radius, radius,
        0F, 0F,
        0F, 0F
    )

    private fun noCornerRadii() = floatArrayOf(
        0F, 0F,
        0F, 0F,
        0F, 0F,
        0F, 0F
    )

}
