/*
 * Maps each of six radius tiers to a RoundedCornerShape whose corner size comes from the radius
 * table of the current DesyAppTheme.
 */
package desy.borders

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.resources4.DesyAppTheme

public enum class BorderRadiusType {
    BORDER_RADIUS_0,
    BORDER_RADIUS_1,
    BORDER_RADIUS_2,
    BORDER_RADIUS_3,
    BORDER_RADIUS_4,
    BORDER_RADIUS_5,
    ;

    /**
     * Converts the [BorderRadiusType] to a [Shape] with the corresponding radius from the DESY app theme.
     */
    @Composable
    public fun toShape(): RoundedCornerShape {
        // The chosen BorderRadius value is read as dp, and RoundedCornerShape applies it to all
        // four corners. For example, with defaultStyle's table, BORDER_RADIUS_2 picks radius2 = 8
        // and returns RoundedCornerShape(8.dp).
        val borders = DesyAppTheme.borders.radius
        val radius = when (this) {
            BORDER_RADIUS_0 -> borders.radius0
            BORDER_RADIUS_1 -> borders.radius1
            BORDER_RADIUS_2 -> borders.radius2
            BORDER_RADIUS_3 -> borders.radius3
            BORDER_RADIUS_4 -> borders.radius4
            BORDER_RADIUS_5 -> borders.radius5
        }.value

        return RoundedCornerShape(radius.dp)
    }
}
