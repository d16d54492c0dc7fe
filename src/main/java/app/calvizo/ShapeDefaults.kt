package app.calvizo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.Dp

/**
 * Material shape definitions of the app.
 * Defines corner radii for component families.
 */
object ShapeDefaults {
    /**
     * Only small is rounded, at 5 dp. Medium and large are square, and extraSmall and extraLarge
     * keep the Shapes defaults.
     */
    fun createCornerShapes(): Shapes {
        return Shapes(
            small = RoundedCornerShape(Dp(5f)),    // Small components
            medium = RoundedCornerShape(Dp(0f)),    // Medium components
            large = RoundedCornerShape(Dp(0f))     // Large components
        )
    }
}
