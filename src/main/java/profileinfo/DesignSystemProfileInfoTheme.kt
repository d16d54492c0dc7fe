/*
 * Builds a ProfileInfoTheme from designsystem.theme tokens, and it is the only theme here that
 * uses designSystemMaxDimen.
 */
package profileinfo

import app.resource.DimenIds
import designsystem.theme.bodySmall
import designsystem.theme.inverseSurface
import designsystem.theme.onSecondary
import designsystem.theme.onSurface
import designsystem.theme.outlineVariant
import designsystem.theme.surfaceVariant
import designsystem.theme.textLinkLarge

/**
 * textLinkLarge styles both the avatar and the name, and onSurface colours both the name text and
 * the status view.
 */
class DesignSystemProfileInfoTheme : ProfileInfoTheme(
    cardBgColor = surfaceVariant,
    avatarTextStyle = textLinkLarge,
    avatarBgColor = outlineVariant,
    avatarTextColor = onSecondary,
    nameLastNameTextColor = onSurface,
    nameTextStyle = textLinkLarge,
    emailTextStyle = bodySmall,
    statusViewColor = onSurface,
    awardsViewColor = inverseSurface,
    maxDimen = DimenIds.designSystemMaxDimen
)
