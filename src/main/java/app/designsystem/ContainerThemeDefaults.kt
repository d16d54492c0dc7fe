package app.designsystem

import androidx.compose.ui.graphics.Color
import app.theme3.AppColors

/**
 * Container colours of the az flavor: text and background swap secondary and white, so text always contrasts.
 */
internal object ContainerThemeDefaults {
    fun backgroundColorFor(coloured: Boolean): Color = app.designsystem.backgroundColorFor(coloured)

    fun textColorFor(coloured: Boolean): Color = if (coloured) AppColors.white else AppColors.secondary
}
