/*
 * Builds a ProfileInfoTheme from DarkColors and DarkTypography values, passed straight to the base
 * constructor with the standard max dimension.
 */
package profileinfo

import app.resource.DimenIds
import darktheme.DarkColors
import darktheme.DarkTypography

/**
 * Slots and palette names do not line up one to one, for example avatarBgColor takes
 * circleTextColor and cardBgColor takes avatarColor.
 */
class DarkProfileInfoTheme : ProfileInfoTheme(
    cardBgColor = DarkColors.avatarColor,
    avatarTextStyle = DarkTypography.circleTextStyle,
    avatarBgColor = DarkColors.circleTextColor,
    avatarTextColor = DarkColors.nameLastNameTextColor,
    nameLastNameTextColor = DarkColors.circleTextColor,
    nameTextStyle = DarkTypography.circleTextStyle,
    emailTextStyle = DarkTypography.emailTextStyle,
    statusViewColor = DarkColors.circleTextColor,
    awardsViewColor = DarkColors.nameLastNameTextColor,
    maxDimen = DimenIds.standardMaxDimen
)
