/*
 * Notification style for the "az" flavor: background and icon colours come from
 * AzNotificationColors, the icon from the shared NotificationIconRes, and the text is
 * AppTypography.labelMedium for every variant.
 */
package app.ui.notification

import app.theme3.AppTypography
import notification4.NotificationVariant

internal class AzNotification(
    variant: NotificationVariant,
) :
    NotificationStyle(
        carNotificationBackgroundColor = AzNotificationColors.backgroundColor(variant),
        cardNotificationText = AppTypography.labelMedium,
        cardNotificationIconRes = NotificationIconRes.iconRes(variant),
        cardNotificationIconColor = AzNotificationColors.iconColor(variant),
    )
