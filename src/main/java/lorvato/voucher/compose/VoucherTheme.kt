/*
 * Maps the build flavor to a fixed pair of voucher badge colors: a background and a font color.
 * Each flavor has its own singleton subclass, and the Composable value getter returns the matching
 * one. Any other flavor throws UnsupportedFlavorException.
 */
package lorvato.voucher.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Open so that the nested flavor objects can extend it, and it holds only the two colors.
 */
open class VoucherTheme(
    val badgeColor: Color,
    val badgeFontColor: Color,
) {
    object LhVoucherTheme :
        VoucherTheme(
            badgeColor = lhcolors.badgeColor,
            badgeFontColor = lhcolors.badgeFontColor,
        )

    object OsVoucherTheme :
        VoucherTheme(
            badgeColor = oscolors.badgeColor,
            badgeFontColor = oscolors.onSurface,
        )

    object SnVoucherTheme :
        VoucherTheme(
            badgeColor = sncolors.primary,
            badgeFontColor = sncolors.white,
        )

    object LxVoucherTheme :
        VoucherTheme(
            badgeColor = lxcolors.primary,
            badgeFontColor = lxcolors.onPrimary,
        )

    object AzVoucherTheme :
        VoucherTheme(
            badgeColor = azcolors.primary,
            badgeFontColor = azcolors.white,
        )

    /**
     * Composable method for theme indication.
     *
     * @return Returns theme object according to flavor.
     */
    companion object {
        /**
         * Evaluated on every read, so it follows AppTheme.flavor at that moment, and because the
         * getter is Composable it can only be read during composition.
         */
        val value: VoucherTheme
            @Composable
            get() =
                when (AppTheme.flavor) {
                    "lh" -> LhVoucherTheme
                    "os" -> OsVoucherTheme
                    "sn" -> SnVoucherTheme
                    "lx" -> LxVoucherTheme
                    "az" -> AzVoucherTheme
                    else -> throw UnsupportedFlavorException(AppTheme.flavor)
                }
    }
}
