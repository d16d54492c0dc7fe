package lhcolors

import androidx.compose.ui.graphics.Color

/**
 * The divider line of the lh flavor: a light grey of its grey scale.
 */
val lhDividerColor = Color(0xFFDCDCDC)
