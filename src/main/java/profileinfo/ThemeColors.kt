/*
 * Builds a ProfileInfoTheme from AppColors and AppTypography in app.theme3, with the standard max
 * dimension.
 */
package profileinfo

import app.resource.DimenIds
import app.theme3.AppColors
import app.theme3.AppTypography

/**
 * AppColors.secondary fills the avatar background, the name text and the status view, while white
 * is used for the avatar text and awards view.
 */
class ThemeColors: ProfileInfoTheme(
    cardBgColor = AppColors.background,
    avatarTextStyle = AppTypography.headlineLarge,
    avatarBgColor = AppColors.secondary,
    avatarTextColor = AppColors.white,
    nameLastNameTextColor = AppColors.secondary,
    nameTextStyle = AppTypography.headlineLarge,
    emailTextStyle = AppTypography.bodySmall,
    statusViewColor = AppColors.secondary,
    awardsViewColor = AppColors.white,
    maxDimen = DimenIds.standardMaxDimen
)
