package oscolors

import androidx.compose.ui.graphics.Color

/** The os flavor's colour of content on a surface variant. */
val onSurfaceVariant: Color get() = designsystem.theme.onSurfaceVariant
