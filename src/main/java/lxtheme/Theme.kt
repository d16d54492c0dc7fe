package lxtheme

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
val LxMaterialColorScheme: ColorScheme = lightColorScheme(
    primary = Color(0xFFCC0000),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF101010),
    onSecondary = Color(0xFFFFFFFF),
)

/**
 * The corners of designsystem.AppShapes.squareShapes, in the Material slots.
 */
val LxMaterialShapes = Shapes(
    extraSmall = RoundedCornerShape(ZeroCornerSize),
    small = RoundedCornerShape(ZeroCornerSize),
    medium = RoundedCornerShape(ZeroCornerSize),
    large = RoundedCornerShape(ZeroCornerSize),
    extraLarge = RoundedCornerShape(ZeroCornerSize),
)
