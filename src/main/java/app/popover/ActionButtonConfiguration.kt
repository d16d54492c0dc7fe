/*
 * Pairs the action button's text style with the side its icon sits on.
 */
package app.popover

import androidx.compose.ui.text.TextStyle
import textlink.TextLinkIconSide

@OptIn(ExperimentalLhTheme::class)
data class ActionButtonConfiguration(val textStyle: TextStyle, val iconSide: TextLinkIconSide)
