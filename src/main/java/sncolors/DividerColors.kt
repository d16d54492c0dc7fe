package sncolors

import androidx.compose.ui.graphics.Color

/**
 * The solid divider line of the sn flavor: a light grey of its grey scale.
 */
val snDividerColor = Color(0xFFDCDCDC)

/**
 * The dashed secondary divider of the sn flavor, darker so the dashes stay visible.
 */
val snSecondaryDividerColor = Color(0xFF999999)
