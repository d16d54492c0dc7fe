package app.hilt.screen

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager

/**
 * Asks the user to turn notifications on: its settings button opens the system notification
 * settings of the first channel given (the app's notification settings before API 26, or without a
 * channel). Title, message, channels and cancelable are kept in the arguments; the tracked events
 * are set with [DialogArgs.show] and are not restored after recreation.
 */
class NotificationChannelsDialogFragment : DialogFragment() {

    /** Set by the component's fragment injection before the dialog attaches. */
    lateinit var trackingManager: TrackingManager

    private var cancelClickEvent: TrackingEvent? = null
    private var positiveEvent: TrackingEvent? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        isCancelable = args.getBoolean(ARG_CANCELABLE, true)
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getInt(ARG_TITLE))
            .setMessage(args.getInt(ARG_MESSAGE))
            .setNegativeButton(android.R.string.cancel) { _, _ -> trackingManager.trackEvent(cancelClickEvent) }
            .setPositiveButton(SETTINGS_LABEL) { _, _ ->
                trackingManager.trackEvent(positiveEvent)
                openNotificationSettings(args.getStringArrayList(ARG_CHANNELS).orEmpty())
            }
            .create()
    }

    private fun openNotificationSettings(channels: List<String>) {
        val packageName = requireContext().packageName
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channels.isNotEmpty()) {
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channels.first())
        } else {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        startActivity(intent)
    }

    companion object {
        const val TAG = "NotificationChannelsDialog"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CHANNELS = "channels"
        private const val ARG_CANCELABLE = "cancelable"
        private val SETTINGS_LABEL = android.R.string.ok

        fun newInstance(dialogArgs: DialogArgs) = NotificationChannelsDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TITLE, dialogArgs.titleRes)
                putInt(ARG_MESSAGE, dialogArgs.messageRes)
                putStringArrayList(ARG_CHANNELS, ArrayList(dialogArgs.channels))
                putBoolean(ARG_CANCELABLE, dialogArgs.cancelable)
            }
            cancelClickEvent = dialogArgs.cancelClickEvent
            positiveEvent = dialogArgs.positiveEvent
        }
    }
}
