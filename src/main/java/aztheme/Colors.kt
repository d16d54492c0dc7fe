package aztheme

import androidx.compose.ui.graphics.Color

// The az flavour's colour roles that theme objects read by name: AzMaterialColorScheme.

val secondary: Color get() = AzMaterialColorScheme.secondary
