package lxcolors

import androidx.compose.ui.graphics.Color

/**
 * The divider line of the lx flavor: its surface-variant grey.
 */
val lxDividerColor = Color(0xFFC6C6C6)
