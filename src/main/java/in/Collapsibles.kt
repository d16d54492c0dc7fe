package `in`

import androidx.compose.ui.text.TextStyle

/**
 * Text styles of collapsible sections: the title of the header and the text of the content.
 * Typography accepts a value but keeps none.
 */
class Collapsibles(
    val title: TextStyle,
    val content: TextStyle,
)
