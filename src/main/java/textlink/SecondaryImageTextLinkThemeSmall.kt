/*
 * Small secondary image theme: DarkTypography bodyMedium, 16dp left icon.
 */
package textlink

import lhtheme.DarkTypography
import androidx.compose.ui.unit.dp

internal class SecondaryImageTextLinkThemeSmall : SecondaryImageTextLinkTheme(DarkTypography.bodyMedium, 16.dp)
