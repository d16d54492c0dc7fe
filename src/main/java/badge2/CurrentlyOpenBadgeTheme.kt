/*
 * Maps the app flavor to a fixed badge background color. Each nested object wraps one palette
 * color, and the composable current getter picks one of them by flavor string. The class is open
 * so these singletons can subclass it, and callers read badgeColor from whatever current returns.
 */
package badge2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme3.AppColors.error
import lhtheme.LhColors.accent
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.calvizo.ColorPalette.primaryFixedDim
import designsystem.AppTheme
import ui.theme.ThemeColors.onError
import designsystem.theme.inverseSurface

open class CurrentlyOpenBadgeTheme(
    val badgeColor: Color,
) {

    companion object {
        // Picks the badge color for the current app flavor.
        val current: CurrentlyOpenBadgeTheme
            @Composable get() {
                // Flavors are matched by exact string. Any flavor outside these five throws
                // UnsupportedFlavorException during composition; there is no default color.
                return when (AppTheme.flavor) {
                    "lh" -> AccentTheme
                    "lx" -> OnErrorTheme
                    "az" -> ErrorTheme
                    "os" -> InverseSurfaceTheme
                    "sn" -> PrimaryFixedDimTheme
                    else -> throw UnsupportedFlavorException(AppTheme.flavor)
                }
            }
    }

    object AccentTheme : CurrentlyOpenBadgeTheme(
        badgeColor = accent,
    )

    object OnErrorTheme : CurrentlyOpenBadgeTheme(
        badgeColor = onError,
    )

    object ErrorTheme : CurrentlyOpenBadgeTheme(
        badgeColor = error,
    )

    object InverseSurfaceTheme : CurrentlyOpenBadgeTheme(
        badgeColor = inverseSurface,
    )

    object PrimaryFixedDimTheme : CurrentlyOpenBadgeTheme(
        badgeColor = primaryFixedDim,
    )
}
