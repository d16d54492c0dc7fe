/*
 * Builds Material Shapes with square 0 dp small, medium and large corners; extraSmall and
 * extraLarge keep the library defaults.
 */
package ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

fun getTextFieldShapes():Shapes{return Shapes(
    small = RoundedCornerShape(0.dp),
    medium = RoundedCornerShape(0.dp),
    large = RoundedCornerShape(0.dp),)

}
