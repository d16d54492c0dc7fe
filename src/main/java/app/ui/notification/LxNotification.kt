/*
 * Notification style for the "lx" flavor, built from LxNotificationColors and the shared
 * NotificationIconRes icon, with ui.theme.AppTypography.labelMedium text, which is a different
 * AppTypography from the one the "az" style imports.
 */
package app.ui.notification

import notification4.NotificationVariant
import ui.theme.AppTypography

internal class LxNotification(
    variant: NotificationVariant,
) :
    NotificationStyle(
        carNotificationBackgroundColor = LxNotificationColors.backgroundColor(variant),
        cardNotificationText = AppTypography.labelMedium,
        cardNotificationIconRes = NotificationIconRes.iconRes(variant),
        cardNotificationIconColor = LxNotificationColors.iconColor(variant),
    )
