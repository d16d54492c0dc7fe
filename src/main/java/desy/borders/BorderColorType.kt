/*
 * Maps each named border colour tier to its BorderColor in the border colour table of the current
 * DesyAppTheme.
 */
package desy.borders

import androidx.compose.runtime.Composable
import app.resources4.DesyAppTheme

public enum class BorderColorType {
    BORDER_10,
    BORDER_30,
    BORDER_50,
    BORDER_ERROR,
    BORDER_INVERTED_10,
    BORDER_INVERTED_30,
    BORDER_INVERTED_50,
    ;

    /**
     * Gets the [BorderColor] within the DESY app theme.
     */
    @Composable
    public fun get(): BorderColor {
        val borders = DesyAppTheme.borders.color
        // The when covers all seven constants with no else branch, so a new constant will not
        // compile until it is mapped here. No constant reads border0, so get() never returns it.
        return when (this) {
            BORDER_10 -> borders.border10
            BORDER_30 -> borders.border30
            BORDER_50 -> borders.border50
            BORDER_ERROR -> borders.borderError
            BORDER_INVERTED_10 -> borders.borderInverted10
            BORDER_INVERTED_30 -> borders.borderInverted30
            BORDER_INVERTED_50 -> borders.borderInverted50
        }
    }
}
