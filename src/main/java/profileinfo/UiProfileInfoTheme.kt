/*
 * Builds a ProfileInfoTheme from ui.theme colours, aliased to ThemeColorsUi so they do not clash
 * with profileinfo.ThemeColors.
 */
package profileinfo

import app.resource.DimenIds
import ui.theme.AppTypography
import ui.theme.ThemeColors as ThemeColorsUi

/**
 * onPrimary colours the name text, the status view and the awards view, and headlineLarge2 styles
 * both the avatar and the name.
 */
class UiProfileInfoTheme: ProfileInfoTheme(
    cardBgColor = ThemeColorsUi.background,
    avatarTextStyle = AppTypography.headlineLarge2,
    avatarBgColor = ThemeColorsUi.secondary,
    avatarTextColor = ThemeColorsUi.onBackground,
    nameLastNameTextColor = ThemeColorsUi.onPrimary,
    nameTextStyle = AppTypography.headlineLarge2,
    emailTextStyle = AppTypography.headlineLarge,
    statusViewColor = ThemeColorsUi.onPrimary,
    awardsViewColor = ThemeColorsUi.onPrimary,
    maxDimen = DimenIds.standardMaxDimen
)
