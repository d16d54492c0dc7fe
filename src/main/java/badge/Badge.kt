/*
 * Draws a badge as a filled Surface whose shape, padding and text style come from a BadgeSize,
 * holding a centred row with an optional tinted icon followed by optional text. The callers in
 * this package choose the size and colours. BadgeSize reads those values through composable
 * getters, so Badge must run during composition.
 */
package badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
internal fun Badge(modifier: Modifier = Modifier, type: BadgeSize, containerColor: Color, contentColor: Color, text: String?, icon: IconUIModel? = null) {
    // The positional arguments fill Surface's modifier, shape and colour parameters, so
    // containerColor becomes the background fill.
    Surface(modifier, type.shape, containerColor) {
        Row(
            modifier = Modifier.padding(type.paddings),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The icon uses its own iconTint rather than contentColor, and it always comes before
            // the text.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon.icon),
                    contentDescription = icon.contentDescription,
                    tint = icon.iconTint,
                )
            }
            // If both icon and text are null, the row is empty and only the padded surface is
            // drawn.
            if (text != null) {
                Text(
                    text = text,
                    color = contentColor,
                    style = type.textStyle,
                )
            }
        }
    }
}
