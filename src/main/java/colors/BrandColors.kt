package colors

import androidx.compose.ui.graphics.Color

/**
 * Brand colours shared by every flavor.
 */
object BrandColors {
    /**
     * The border drawn around a focused element.
     */
    val ActiveBorderColor = Color(0xFF0171CF)
}
