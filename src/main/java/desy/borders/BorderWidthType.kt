package desy.borders

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources4.DesyAppTheme

public enum class BorderWidthType {
    BORDER_WIDTH_0,
    BORDER_WIDTH_1,
    BORDER_WIDTH_2,
    ;

    /**
     * Converts the [BorderWidthType] to a [Dp] with the corresponding width from the DESY app theme.
     */
    @Composable
    public fun toDp(): Dp {
        // These widths come from the theme; DesyBorderStyle defaults them to 0, 1 and 2.
        val widths = DesyAppTheme.borders.width
        val width = when (this) {
            // By default this is zero width, so no border shows.
            BORDER_WIDTH_0 -> widths.borderWidth0
            BORDER_WIDTH_1 -> widths.borderWidth1
            BORDER_WIDTH_2 -> widths.borderWidth2
        }.value

        return width.dp
    }
}
