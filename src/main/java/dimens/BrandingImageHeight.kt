package dimens

import androidx.compose.ui.unit.Dp
import spacing.marginMLarge

/**
 * The height of the brand image shown in the toolbar: the toolbar button size, so the image lines
 * up with the buttons beside it.
 */
fun brandingImageHeight(): Dp = marginMLarge
