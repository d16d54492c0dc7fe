/*
 * Supplies Material 3 shapes whose corner radius shrinks as size grows: small is 4dp, medium is
 * 3dp and large is square.
 */
package app.theme3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object AppShapes {

    fun createShapes():Shapes{
        return Shapes(
            small = RoundedCornerShape(4.dp),
            medium = RoundedCornerShape(3.dp),
            large = RoundedCornerShape(0.dp)
        )
    }
}
