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
     * Checks only the fcm_default_channel channel, not the configured channel passed to the dialog
     * below.
     */
    private fun areNotificationsEnabled(): Boolean =
        areNotificationsEnabledChecker.areChannelsEnabled(
            listOf("fcm_default_channel"),
        )

    fun show(fragmentManager: FragmentManager) {
        // Shows nothing when notifications are already enabled; otherwise a cancelable dialog,
        // tracked as cancel or settings clicks.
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
