package designsystem

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Reads the design-system locals that GroupAppTheme provides. Outside GroupAppTheme each read
 * gets the fallback of its local.
 */
object AppTheme {

    /**
     * The flavor key ("az", "lh", "lx", "os", "sn") the theme objects switch on.
     */
    val flavor: String
        @Composable
        @ReadOnlyComposable
        get() = getLocalFlavor().current

    @Composable
    @ReadOnlyComposable
    fun flavor(): String = getLocalFlavor().current

    val typography: TextStyleSet
        @Composable
        @ReadOnlyComposable
        get() = TypographyHolder.getLocalTypography().current

    val colors: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = ColorHolder.getLocalColors().current

    val shapes: CornerShapes
        @Composable
        @ReadOnlyComposable
        get() = AppShapes.getLocalShapes().current

    /** The card shadow, the same in every flavor. */
    val shadow: ShadowSpec = ShadowSpec()
}
