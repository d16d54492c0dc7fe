/*
 * Prompts the user to turn on notifications when the configured notification channel is disabled,
 * and does nothing otherwise. The dialog carries tracking events for the cancel and settings taps,
 * the prompt title and message, and the same one-channel list that the check uses.
 */
package notifications3

import androidx.fragment.app.FragmentManager
import app.config2.UiConfig
import app.hilt.screen.DialogArgs
import app.resources3.ResourceIds
import app.tracking5.TrackingEvent
import notifications2.NotificationSettings

internal class NotificationsPrompt(
    private val areNotificationsEnabledChecker: NotificationSettings,
    private val uiConfig: UiConfig,
) {
    /**
     * Checks the configured channel, the one passed to the dialog below.
     */
    private fun areNotificationsEnabled(): Boolean =
        areNotificationsEnabledChecker.areChannelsEnabled(
            listOf(uiConfig.notificationChannelId),
        )

    /**
     * No state is kept between calls. The channel check runs again on each call, and nothing here
     * stops the prompt from being shown on every call while the channel stays disabled.
     */
    fun show(fragmentManager: FragmentManager) {
        if (!areNotificationsEnabled()) {
            DialogArgs(
                cancelClickEvent = TrackingEvent.ClickNotificationPermissionDialogCancel,
                positiveEvent = TrackingEvent.ClickNotificationPermissionDialogSettings,
            )
                .setTitleRes(ResourceIds.notificationsPromptTitle)
                .setMessageRes(ResourceIds.notificationsPromptMessage)
                .setChannels(listOf(uiConfig.notificationChannelId))
                .setCancelable(true)
                .show(fragmentManager)
        }
    }
}
