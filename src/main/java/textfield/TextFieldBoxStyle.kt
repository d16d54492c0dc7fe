package textfield

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The box a text field is drawn in: a flavor with a border draws the field as a contained box
 * (rounded by [cornerRadius]); without one the field is open (an underline). [verticalPadding]
 * spaces the text inside it.
 */
data class TextFieldBoxStyle(
    val border: BorderStroke? = null,
    val cornerRadius: Dp = 0.dp,
    val verticalPadding: Dp = 0.dp,
) {
    val hasContainer: Boolean
        get() = border != null
}
