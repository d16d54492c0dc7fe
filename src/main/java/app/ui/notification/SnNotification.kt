/*
 * Notification style for the "sn" flavor, using SnNotificationColors, the shared
 * NotificationIconRes icon, and TextStyles.displayMediumEmphasis as the text for every variant.
 */
package app.ui.notification

import app.calvizo.TextStyles
import notification4.NotificationVariant

internal class SnNotification(
    variant: NotificationVariant,
) :
    NotificationStyle(
        carNotificationBackgroundColor = SnNotificationColors.backgroundColor(variant),
        cardNotificationText = TextStyles.displayMediumEmphasis,
        cardNotificationIconRes = NotificationIconRes.iconRes(variant),
        cardNotificationIconColor = SnNotificationColors.iconColor(variant),
    )
