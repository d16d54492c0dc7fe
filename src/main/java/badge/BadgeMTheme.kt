/*
 * Chooses the text style used by BadgeSize.M from the build flavour that AppTheme reports. The
 * companion's value getter maps each of five flavour codes to a singleton subclass holding that
 * flavour's typography style. It throws UnsupportedFlavorException for any other code.
 */
package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

internal open class BadgeMTheme(
    val textStyle: TextStyle,
) {
    companion object {
        /**
         * This getter is composable and is evaluated on every read, so the flavour check runs each
         * time rather than being cached.
         */
        val value: BadgeMTheme
            @Composable
            get() = when (AppTheme.flavor) {
                "az" -> AzTheme
                "lh" -> LhTheme
                "lx" -> LxTheme
                "os" -> OsTheme
                "sn" -> SnTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }

    object AzTheme : BadgeMTheme(app.theme3.AppTypography.labelSmall)
    object LhTheme : BadgeMTheme(lhtheme.DarkTypography.labelMedium)
    object LxTheme : BadgeMTheme(ui.theme.AppTypography.labelSmall)
    object OsTheme : BadgeMTheme(designsystem.theme.OsTypography.labelMedium)
    object SnTheme : BadgeMTheme(app.calvizo.TextStyles.getLabelSmall())
}
