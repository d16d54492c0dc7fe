package designsystem

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Immutable

/**
 * One flavor's corner shapes, from the smallest component slot to the largest.
 */
@Immutable
data class CornerShapes(
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val large: CornerBasedShape,
    val extraSmall: CornerBasedShape,
    val extraMedium: CornerBasedShape,
    val extraLarge: CornerBasedShape,
) {
    /** Buttons take the small slot. */
    val button: CornerBasedShape get() = small
}
