package ixvilia.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Theme object including the brand color of the copy text
 */
internal open class IxviLiaTheme(
    val copyTextColor: Color
) {
    /**
     * Composable method for theme indication.
     *
     * @return Returns theme object according to flavor.
     */
    companion object {
        /**
         * Builds a new theme instance on every call. Any flavor other than the five listed throws
         * UnsupportedFlavorException.
         */
        @Composable
        internal fun value(): IxviLiaTheme =
            when (AppTheme.flavor) {
                "lh" -> LhIxviLiaTheme()
                "os" -> OsIxviLiaTheme()
                "sn" -> SnIxviLiaTheme()
                "lx" -> LxIxviLiaTheme()
                "az" -> AzIxviLiaTheme()
                else -> throw UnsupportedFlavorException(AppTheme.flavor)
            }
    }
}
