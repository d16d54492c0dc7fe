/*
 * Medium image theme: titleMedium text, 20dp left icon, 4dp gap.
 */
package textlink

import app.theme3.AppTypography
import androidx.compose.ui.unit.dp

internal class ImageTextLinkThemeMedium : ImageTextLinkTheme(AppTypography.titleMedium, 20.dp)
