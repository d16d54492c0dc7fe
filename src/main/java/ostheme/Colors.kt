package ostheme

import androidx.compose.ui.graphics.Color

// The os flavour's colour roles that theme objects read by name: the os palette of designsystem.theme.

val error: Color get() = designsystem.theme.error
val inversePrimary: Color get() = designsystem.theme.inversePrimary
