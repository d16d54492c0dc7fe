package lxtheme

import androidx.compose.ui.graphics.Color

// The lx flavour's colour roles that theme objects read by name: LxMaterialColorScheme.

val secondary: Color get() = LxMaterialColorScheme.secondary
