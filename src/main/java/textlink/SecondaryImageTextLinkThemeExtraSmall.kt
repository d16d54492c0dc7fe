/*
 * Extra-small secondary image theme: DarkTypography bodySmall, 12dp left icon.
 */
package textlink

import lhtheme.DarkTypography
import androidx.compose.ui.unit.dp

internal class SecondaryImageTextLinkThemeExtraSmall : SecondaryImageTextLinkTheme(DarkTypography.bodySmall, 12.dp)
