package ui.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.grpc.AzColors
import app.grpc.AzTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import lh.LhColors
import lh.LhTypography
import app.tls.LxColors
import app.tls.LxTypography
import waitingtime.OsColors
import waitingtime.OsTypography
import startup.SnColors
import startup.SnTypography
import designsystem.AppTheme

/**
 * One set of text style and colours per app flavor; the teaser uses whichever one value returns.
 */
internal sealed class CtiTeaserTheme(
    val textForegroundColor: Color,
    val textStyle: TextStyle,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
) {

    /**
     * Text and both icons share one white. The card is transparent, so contrast comes only from
     * what lies behind it.
     */
    data object OsCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = OsColors.white(),
        textStyle = OsTypography.body(),
        leadingIconColor = OsColors.white(),
        trailingIconColor = OsColors.white(),
    )

    /**
     * Leading and trailing icons differ here: primary for the leading icon, secondary for the
     * chevron.
     */
    data object LxCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = LxColors.textPrimary(),
        textStyle = LxTypography.body(),
        leadingIconColor = LxColors.iconPrimary(),
        trailingIconColor = LxColors.iconSecondary(),
    )

    data object SnCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = SnColors.textPrimary(),
        textStyle = SnTypography.body(),
        leadingIconColor = SnColors.iconPrimary(),
        trailingIconColor = SnColors.iconSecondary(),
    )

    data object LhCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = LhColors.white(),
        textStyle = LhTypography.body(),
        leadingIconColor = LhColors.white(),
        trailingIconColor = LhColors.white(),
    )

    data object AzCtiTeaserTheme : CtiTeaserTheme(
        textForegroundColor = AzColors.white(),
        textStyle = AzTypography.body(),
        leadingIconColor = AzColors.white(),
        trailingIconColor = AzColors.white(),
    )

    companion object {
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
