/*
 * Supplies the sn flavor's profile info styling from the shared palette, text styles and dimension
 * ids.
 */
package profileinfo

import app.resource.DimenIds
import app.calvizo.ColorPalette
import app.calvizo.TextStyles

/**
 * Sets isColoured to true, unlike the base default, and uses white for both the info background
 * and the miles overview top.
 */
class SnProfileInfoTheme : ProfileInfoTheme(
    avatarColor = ColorPalette.secondaryContainer,
    circleTextStyle = TextStyles.labelLarge,
    circleTextColor = ColorPalette.tertiaryContainerTone,
    nameLastNameTextColor = ColorPalette.onSecondaryContainer,
    profileInfoBackgroundColor = ColorPalette.white,
    nameTextStyle = TextStyles.labelLarge,
    emailTextStyle = TextStyles.displayMediumEmphasis,
    milesOverViewBackgroundTop = ColorPalette.white,
    milesOverViewBackGroundBottom = ColorPalette.inverseSurface,
    elevationResId = DimenIds.elevationResId,
    isColoured = true,
)
