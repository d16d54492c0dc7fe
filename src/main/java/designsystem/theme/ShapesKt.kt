/*
 * Holds the corner radii for text link buttons and builds a Material Shapes that rounds only small
 * components.
 */
package designsystem.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object Shape {
    const val BorderRadius:Float = 3f
    const val NoBorderRadius:Float = .0f
}

/**
 * A getter, so each read builds a new Shapes; small gets 3 dp corners, while medium and large stay
 * square.
 */
val defaultTextLinkButton get() = Shapes(
    small = RoundedCornerShape(Shape.BorderRadius.dp),
    medium = RoundedCornerShape(Shape.NoBorderRadius.dp),
    large = RoundedCornerShape(Shape.NoBorderRadius.dp)
)
