package azcolors

import androidx.compose.ui.graphics.Color

/**
 * The divider line of the az flavor: its light grey outline colour.
 */
val azDividerColor = Color(0xFFCCCCCC)
