/*
 * Maps each NotificationVariant to one drawable id. Every flavor's NotificationStyle subclass uses
 * it, so the icon shape depends only on the variant, while colours vary by flavor.
 */
package app.ui.notification

import app.resource.DrawableIds
import notification4.NotificationVariant
import notification4.NotificationVariant.ERROR
import notification4.NotificationVariant.INFO
import notification4.NotificationVariant.SUCCESS
import notification4.NotificationVariant.WARNING

internal object NotificationIconRes {

    fun iconRes(variant: NotificationVariant): Int {
        return when (variant) {
            SUCCESS -> DrawableIds.successIcon
            ERROR -> DrawableIds.errorIcon
            WARNING -> DrawableIds.warningIcon
            INFO -> DrawableIds.infoIcon
        }
    }
}
