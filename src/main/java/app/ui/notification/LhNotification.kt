package app.ui.notification

import lhtheme.DarkTypography
import notification4.NotificationVariant

/**
 * Style for the "lh" flavor; it is the only style that uses DarkTypography.bodyMedium.
 */
internal class LhNotification(
    variant: NotificationVariant,
) :
    NotificationStyle(
        carNotificationBackgroundColor = LhNotificationColors.backgroundColor(variant),
        cardNotificationText = DarkTypography.bodyMedium,
        cardNotificationIconRes = NotificationIconRes.iconRes(variant),
        cardNotificationIconColor = LhNotificationColors.iconColor(variant),
    )
