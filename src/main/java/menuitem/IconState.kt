/*
 * Pairs an icon resource id with the color it is drawn in.
 */
package menuitem

import androidx.compose.ui.graphics.Color

data class IconState(val icon: Int, val color: Color)
