package sntheme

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
val SnMaterialColorScheme: ColorScheme = lightColorScheme(
    primary = Color(0xFFE5002B),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF000000),
    onSecondary = Color(0xFFFFFFFF),
)

/**
 * The corners of designsystem.AppShapes.roundedLargeShapes, in the Material slots.
 */
val SnMaterialShapes = Shapes(
    extraSmall = RoundedCornerShape(5.dp),
    small = RoundedCornerShape(ZeroCornerSize),
    medium = RoundedCornerShape(5.dp),
    large = RoundedCornerShape(5.dp),
    extraLarge = RoundedCornerShape(5.dp),
)
