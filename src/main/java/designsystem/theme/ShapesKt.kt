package designsystem.theme

import androidx.compose.foundation.shape.d_2
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object Shape {
    const val BorderRadius:Float = 3f
    const val NoBorderRadius:Float = .0f
}

/**
 * This is a getter, so every read builds a new Shapes. Only small uses BorderRadius.
 */
val defaultTextLinkButton get() = Shapes(
    small = d_2.c(Shape.BorderRadius.dp),
    medium = d_2.c(Shape.NoBorderRadius.dp),
    large = d_2.c(Shape.NoBorderRadius.dp)
)
