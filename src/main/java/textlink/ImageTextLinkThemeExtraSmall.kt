/*
 * Extra-small image theme: labelLarge text, 12dp left icon, 4dp gap.
 */
package textlink

import app.theme3.AppTypography
import androidx.compose.ui.unit.dp

internal class ImageTextLinkThemeExtraSmall : ImageTextLinkTheme(AppTypography.labelLarge, 12.dp)
