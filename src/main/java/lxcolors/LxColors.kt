package lxcolors

import androidx.compose.ui.graphics.Color
import ui.theme.ThemeColors

/** The lx flavor's colour of content on the background. */
val onBackground: Color get() = ThemeColors.onBackground
