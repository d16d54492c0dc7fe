package oscolors

import androidx.compose.ui.graphics.Color

/**
 * The divider line of the os flavor: its light blue-grey.
 */
val osDividerColor = Color(0xFFCAD1D8)
