/*
 * Picks the chip label TextStyle for the current AppTheme.flavor, with one typography source for
 * each flavor. FilterChips reads it during composition, so an unknown flavor fails while
 * composing.
 */
package app.ui.filterchips

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import designsystem.AppTheme
import app.calvizo.TextStyles
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import designsystem.theme.textLinkMedium
import designsystem.theme.titleMedium
import themes.alt.AppTypography
import themes.extra.ThemeTypography
import lhtheme.DarkTypography

/**
 * The first style in each pair is for selected chips. Any flavor not listed throws
 * UnsupportedFlavorException.
 */
@Composable
fun getFilterChipsTextStyle(selected: Boolean): TextStyle {
    // The os flavor calls composable style functions, while the other flavors read static
    // typography properties.
    return when (AppTheme.flavor) {
        "az" -> if (selected) ThemeTypography.labelEmphasized else ThemeTypography.labelRegular
        "lh" -> if (selected) DarkTypography.labelEmphasized else DarkTypography.labelRegular
        "lx" -> if (selected) AppTypography.labelEmphasized else AppTypography.labelRegular
        "os" -> if (selected) textLinkMedium() else titleMedium()
        "sn" -> if (selected) TextStyles.displayMedium else TextStyles.bodySmall
        else -> throw UnsupportedFlavorException(AppTheme.flavor)
    }
}
