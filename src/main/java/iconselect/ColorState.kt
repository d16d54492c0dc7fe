package iconselect

import androidx.compose.ui.graphics.Color

/**
 * Holds Background Color and Icon Color states of [IconSelect]
 *
 * @property backgroundColor Background color container based on [IconSelectType]
 * @property iconColor Main color based on [IconSelectType]
 */
data class ColorState(
    val backgroundColor: Color,
    val iconColor: Color
)
