/*
 * Carries the drawable id, tint and accessibility description for Badge's optional icon.
 */
package badge

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

internal data class IconUIModel(
    @DrawableRes val icon: Int,
    val iconTint: Color,
    val contentDescription: String?,
)
