/*
 * Styles toggle sections for the "sn" flavor, using one tertiary container tone for both the
 * checked track and the unchecked border.
 */
package toggleSection

import app.calvizo.ColorPalette
import app.calvizo.TextStyles

internal object SnSectionTheme : ToggleSectionTheme(
    titleStyle = TextStyles.labelSmall,
    hintStyle = TextStyles.labelMediumEmphasis,
    switchCheckedTrackColor = ColorPalette.tertiaryContainerTone,
    switchUncheckedBorderColor = ColorPalette.tertiaryContainerTone,
)
