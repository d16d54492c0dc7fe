package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A card's shadow outline: the view's bounds with rounded corners, raised by [elevation] and moved by [offsetX] and
 * [offsetY] (all in dp).
 */
class RoundedCornerOutlineProvider(
    private val cornerRadius: Float,
    private val elevation: Float,
    private val offsetX: Float,
    private val offsetY: Float,
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val density = view.resources.displayMetrics.density
        view.elevation = elevation * density
        val dx = (offsetX * density).toInt()
        val dy = (offsetY * density).toInt()
        outline.setRoundRect(dx, dy, view.width + dx, view.height + dy, cornerRadius * density)
    }
}
