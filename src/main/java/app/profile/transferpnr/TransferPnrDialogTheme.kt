/*
 * Holds the success and error icon tints for the PNR transfer dialog and picks a subclass instance
 * for the current flavor when composed.
 */
package app.profile.transferpnr

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import designsystem.AppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class TransferPnrDialogTheme(
    val iconSuccessTint: Color,
    val iconErrorTint: Color
) {

    companion object {

        // Picks the theme variant for the current app flavor
        @Composable
        fun value(): TransferPnrDialogTheme = when (AppTheme.flavor) {
            "lh" -> BaseUrlProvider()
            "lx" -> MisaVioRecognitionHelper()
            "os" -> HttpRequestClient()
            "sn" -> CaptureResultWrapper()
            else -> throw UnsupportedFlavorException(AppTheme.flavor)
        }
    }
}
