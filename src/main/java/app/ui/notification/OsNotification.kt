/*
 * Notification style for the "os" flavor: colours come from OsNotificationColors, the icon from
 * the shared NotificationIconRes, and the text is the top-level designsystem.theme.labelMedium
 * style for all variants.
 */
package app.ui.notification

import designsystem.theme.labelMedium
import notification4.NotificationVariant

internal class OsNotification(
    variant: NotificationVariant,
) :
    NotificationStyle(
        carNotificationBackgroundColor = OsNotificationColors.backgroundColor(variant),
        cardNotificationText = labelMedium,
        cardNotificationIconRes = NotificationIconRes.iconRes(variant),
        cardNotificationIconColor = OsNotificationColors.iconColor(variant),
    )
