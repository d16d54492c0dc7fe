/*
 * Small image theme: titleSmall text, 16dp left icon, 4dp gap.
 */
package textlink

import app.theme3.AppTypography
import androidx.compose.ui.unit.dp

internal class ImageTextLinkThemeSmall : ImageTextLinkTheme(AppTypography.titleSmall, 16.dp)
