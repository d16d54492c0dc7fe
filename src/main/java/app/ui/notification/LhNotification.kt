package app.ui.notification

import app.lhtheme.DarkTypography
import notification4.NotificationVariant

/**
 * Style for the "lh" flavor; it is the only style that uses DarkTypography.bodyText.
 */
internal class LhNotification(
    variant: NotificationVariant,
) :
    NotificationStyle(
        carNotificationBackgroundColor = LhNotificationColors.backgroundColor(variant),
        cardNotificationText = DarkTypography.bodyText,
        cardNotificationIconRes = NotificationIconRes.iconRes(variant),
        cardNotificationIconColor = LhNotificationColors.iconColor(variant),
    )
