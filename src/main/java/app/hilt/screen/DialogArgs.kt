package app.hilt.screen

import androidx.fragment.app.FragmentManager
import app.tracking5.TrackingEvent

/**
 * What the notification-channels dialog shows: title and message, the channels its settings button
 * opens, whether it can be cancelled, and the events tracked for its cancel and settings buttons.
 * Setters return this for chaining; [show] adds the dialog to the given fragment manager.
 */
class DialogArgs(
    val cancelClickEvent: TrackingEvent,
    val positiveEvent: TrackingEvent,
) {
    var titleRes: Int = 0
        private set
    var messageRes: Int = 0
        private set
    var channels: List<String> = emptyList()
        private set
    var cancelable: Boolean = true
        private set

    fun setTitleRes(titleRes: Int) = apply { this.titleRes = titleRes }

    fun setMessageRes(messageRes: Int) = apply { this.messageRes = messageRes }

    fun setChannels(channels: List<String>) = apply { this.channels = channels }

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun show(fragmentManager: FragmentManager) {
        NotificationChannelsDialogFragment.newInstance(this).show(fragmentManager, NotificationChannelsDialogFragment.TAG)
    }
}
