/*
 * Medium secondary image theme: DarkTypography bodyLarge, 20dp left icon.
 */
package textlink

import lhtheme.DarkTypography
import androidx.compose.ui.unit.dp

internal class SecondaryImageTextLinkThemeMedium : SecondaryImageTextLinkTheme(DarkTypography.bodyLarge, 20.dp)
