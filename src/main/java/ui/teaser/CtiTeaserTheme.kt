/*
 * Maps the app's flavor string to one of five fixed theme objects, each bundling a text colour, a
 * text style, and leading and trailing icon colours. CtiTeaser reads the companion's value during
 * composition, so the match runs again on every read.
 */
package ui.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme3.AppColors as AzColors
import app.theme3.AppTypography as AzTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lhtheme.LhColors
import lhtheme.DarkTypography as LhTypography
import ui.theme.ThemeColors as LxColors
import ui.theme.AppTypography as LxTypography
import designsystem.theme.OsColors
import designsystem.theme.OsTypography
import app.calvizo.ColorPalette as SnColors
import app.calvizo.TextStyles as SnTypography
import designsystem.AppTheme

/**
 * Being sealed, the only themes are the data objects declared here.
 */
internal sealed class CtiTeaserTheme(
    val textForegroundColor: Color,
    val textStyle: TextStyle,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
) {

    data object OsCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = designsystem.theme.white,
        textStyle = OsTypography.bodyMedium,
        leadingIconColor = designsystem.theme.white,
        trailingIconColor = designsystem.theme.white,
    )

    data object LxCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = LxColors.onBackground,
        textStyle = LxTypography.bodyMedium,
        leadingIconColor = LxColors.primary,
        trailingIconColor = LxColors.secondary,
    )

    /**
     * This flavor styles the teaser text as a title rather than body text. Its text uses the
     * secondary-container foreground colour, while its two icons use the primary and secondary
     * colours.
     */
    data object SnCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = SnColors.onSecondaryContainer,
        textStyle = SnTypography.getTitleMedium(),
        leadingIconColor = SnColors.primary,
        trailingIconColor = SnColors.secondary,
    )

    data object LhCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = LhColors.white,
        textStyle = LhTypography.bodyMedium,
        leadingIconColor = LhColors.white,
        trailingIconColor = LhColors.white,
    )

    data object AzCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = AzColors.white,
        textStyle = AzTypography.bodyMedium,
        leadingIconColor = AzColors.white,
        trailingIconColor = AzColors.white,
    )

    companion object {
        /**
         * Flavors are compared as exact strings, so any other value, including a different letter
         * case, throws UnsupportedFlavorException carrying that flavor.
         */
        val value: CtiTeaserTheme
            @Composable
            get() = when (AppTheme.flavor()) {
                "lx" -> LxCtiTeaserTheme
                "sn" -> SnCtiTeaserTheme
                "os" -> OsCtiTeaserTheme
                "lh" -> LhCtiTeaserTheme
                "az" -> AzCtiTeaserTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }
}
