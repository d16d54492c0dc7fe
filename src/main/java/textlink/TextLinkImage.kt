/*
 * Draws a drawable as a tinted, fixed-size icon beside link text.
 */
package textlink

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The null contentDescription keeps screen readers from announcing the icon, and the tint
 * recolours every visible pixel with iconColorPrimary.
 */
@Composable
fun TextLinkImage(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    side: TextLinkIconSide,
    iconColorPrimary: Color,
    iconSize: Dp,
    iconSpacing: Dp,
) {
    // Padding comes before size, so the gap sits outside the icon: RIGHT with 4 dp spacing and a
    // 16 dp size gives a 20 dp wide box, and any side but LEFT or RIGHT gets no gap.
    Image(
        // Spacing goes on the side facing the link text
        modifier = modifier.padding(
                PaddingValues(
                    start = if (side == TextLinkIconSide.RIGHT) iconSpacing else 0.dp,
                    end = if (side == TextLinkIconSide.LEFT) iconSpacing else 0.dp
                )
            ).size(
            iconSize
        ),
        painter = painterResource(id = icon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(iconColorPrimary)
    )
}
