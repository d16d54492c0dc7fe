package lhtheme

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
val LhMaterialColorScheme: ColorScheme = lightColorScheme(
    primary = Color(0xFF05164D),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF031029),
    onSecondary = Color(0xFFFFFFFF),
)

/**
 * The corners of designsystem.AppShapes.roundedMediumShapes, in the Material slots.
 */
val LhMaterialShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(ZeroCornerSize),
    medium = RoundedCornerShape(3.dp),
    large = RoundedCornerShape(ZeroCornerSize),
    extraLarge = RoundedCornerShape(4.dp),
)
