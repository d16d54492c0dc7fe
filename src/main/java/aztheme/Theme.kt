package aztheme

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
val AzMaterialColorScheme: ColorScheme = lightColorScheme(
    primary = Color(0xFF0171CF),
    onPrimary = Color(0xFFFFFFFF),
    secondary = Color(0xFF0B2340),
    onSecondary = Color(0xFFFFFFFF),
)

/**
 * The corners of designsystem.AppShapes.roundedSmallShapes, in the Material slots.
 */
val AzMaterialShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(ZeroCornerSize),
    medium = RoundedCornerShape(3.dp),
    large = RoundedCornerShape(ZeroCornerSize),
    extraLarge = RoundedCornerShape(4.dp),
)
