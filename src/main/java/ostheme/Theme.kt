package ostheme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The brand colours of this flavor on the Material light scheme; every other role keeps the
 * Material default.
 */
val OsMaterialColorScheme: ColorScheme = lightColorScheme(
    primary = Color(0xFFD81E05),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF000000),
    onSecondary = Color(0xFFFFFFFF),
)

/**
 * The corners of designsystem.AppShapes.topRoundedShapes, in the Material slots.
 */
val OsMaterialShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(ZeroCornerSize),
    medium = RoundedCornerShape(ZeroCornerSize),
    large = RoundedCornerShape(4.dp),
    extraLarge = RoundedCornerShape(4.dp),
)
