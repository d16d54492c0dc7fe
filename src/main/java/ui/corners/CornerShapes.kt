/*
 * Builds Material shape drawables for view backgrounds. The corner style picks which corners get
 * the radius from resources. The drawable is then given the shared fill colour, the border width,
 * and either the normal or the error border colour.
 */
package ui.corners

import android.view.View
import androidx.core.content.ContextCompat
import app.resource.ColorIds
import app.resource.DimenIds
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

object CornerShapes {

    /**
     * Each helper starts from a new default model's builder and sets only its own corners, so the
     * others keep the default. The 0 passed as the corner family is CornerFamily.ROUNDED.
     */
    private fun allCornersShape(radius: Float): ShapeAppearanceModel.Builder {
        return ShapeAppearanceModel().toBuilder().setAllCorners(0, radius)
    }

    private fun topCornersShape(radius: Float): ShapeAppearanceModel.Builder {
        return ShapeAppearanceModel().toBuilder().setTopLeftCorner(0, radius).setTopRightCorner(0, radius)
    }

    private fun bottomCornersShape(radius: Float): ShapeAppearanceModel.Builder {
        return ShapeAppearanceModel().toBuilder().setBottomLeftCorner(0, radius).setBottomRightCorner(0, radius)
    }

    /**
     * Create a background drawable with the given corner options,
     * using the error border color when [isError] is set
     */
    fun createBackground(
        view: View,
        roundedCorners: CornerStyle,
        isError: Boolean,
    ): MaterialShapeDrawable {
        // getDimension returns the radius already converted to pixels, and the stroke width below
        // is read the same way.
        val cornerRadius = view.resources.getDimension(DimenIds.backgroundCornerRadius)

        val borderColor = if (isError) ColorIds.errorBorderColor else ColorIds.borderColor

        // NONE sets no corner at all, but build() is still applied to every branch.
        val shape = when(roundedCorners) {
            CornerStyle.ALL -> allCornersShape(cornerRadius)
            CornerStyle.TOP_ONLY -> topCornersShape(cornerRadius)
            CornerStyle.BOTTOM_ONLY -> bottomCornersShape(cornerRadius)
            CornerStyle.NONE -> ShapeAppearanceModel().toBuilder()
        }.build()

        // The fill and stroke colours are resolved as colour state lists through the view's
        // context, so each can vary by view state.
        return MaterialShapeDrawable(shape).apply {
            setFillColor(ContextCompat.getColorStateList(view.context, ColorIds.backgroundColor))
            setStrokeWidth(view.resources.getDimension(DimenIds.backgroundBorderWidth))
            setStrokeColor(ContextCompat.getColorStateList(view.context, borderColor))
        }
    }
}
