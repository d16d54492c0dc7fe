package lhtheme

import androidx.compose.ui.graphics.Color

// The lh flavour's colour roles that theme objects read by name: LhColors.

val secondary: Color get() = LhColors.secondary
