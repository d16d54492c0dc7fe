/*
 * Holds the text styles and switch colors a toggle section needs, and picks the matching
 * per-flavor object during composition.
 */
package toggleSection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.AppTheme

/**
 * Open so that each flavor object can subclass it and pass only the values it overrides; every
 * flavor except "os" keeps the black unchecked track default.
 */
internal open class ToggleSectionTheme(
    val titleStyle: TextStyle = TextStyle(),
    val hintStyle: TextStyle = TextStyle(),
    val switchCheckedTrackColor: Color = Color.Unspecified,
    val switchUncheckedTrackColor: Color = Color.Black,
    val switchUncheckedBorderColor: Color = Color.Unspecified,
) {
    companion object {
        /**
         * Each read maps AppTheme.flavor() to its theme object. Any other flavor string throws
         * UnsupportedFlavorException, so a new flavor needs its own branch here.
         */
        val value: ToggleSectionTheme
            @Composable
            get() = when (AppTheme.flavor()) {
                "az" -> AzSectionTheme
                "lh" -> LhSectionTheme
                "lx" -> LxSectionTheme
                "os" -> OsSectionTheme
                "sn" -> SnSectionTheme
                else -> throw UnsupportedFlavorException(AppTheme.flavor())
            }
    }
}
