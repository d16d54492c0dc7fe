/*
 * Holds the colors, text styles and default icon resource of a top banner. The companion's value
 * picks a concrete subclass from the app flavor string, and the chosen subclass is built for the
 * requested banner type.
 */
package banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

public open class TopBannerTheme(
    val titleTextStyle: TextStyle,
    val messageTextStyle: TextStyle,
    val textColor: Color,
    private val rippleColor: Color,
    val backgroundColor: Color,
    val iconColor: Color,
    val closeIconColor: Color,
    private val actionTextColor: Color,
    private val actionIconColor: Color,
    val iconRes: Int,
) {
    companion object {
        /**
         * Marked composable so it can run inside composition, where it reads AppTheme.flavor().
         * Each listed flavor string selects one theme subclass, and any other string throws
         * UnsupportedFlavorException carrying that flavor.
         */
        @Composable
        fun value(bannerType: BannerType): TopBannerTheme =
            when (AppTheme.flavor()) {
                "az" -> DefaultBannerModel(bannerType = bannerType)
                "lh" -> CompactBannerModel(bannerType = bannerType)
                "sn" -> TonalBannerModel(bannerType = bannerType)
                "os" -> FilledBannerModel(bannerType = bannerType)
                "lx" -> OutlinedBannerModel(bannerType = bannerType)
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }
}
