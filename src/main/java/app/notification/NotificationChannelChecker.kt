package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import notifications2.NotificationSettings

class NotificationChannelChecker(private val context: Context) : NotificationSettings {

	private val notificationManagerCompat = NotificationManagerCompat.from(context)

	override fun isNotificationsEnabled(): Boolean {
		// App-level permission is checked first. Disabled channels matter only when notifications
		// are allowed at all.
		return isPermissionGranted() && areAllChannelsEnabled()
	}

	override fun areChannelsEnabled(notificationChannelIds: List<String>): Boolean {
		// With app notifications off, no channel can show anything, so the IDs are not checked.
		if (!isPermissionGranted()) {
			return false
		}
		return areGivenChannelsEnabled(notificationChannelIds)
	}

	override fun isPermissionGranted(): Boolean {
		return notificationManagerCompat.areNotificationsEnabled()
	}

	private fun areAllChannelsEnabled(): Boolean {
		// NotificationManagerCompat returns an empty list before API 26, so there only the
		// permission decides.
		val channels = notificationManagerCompat.notificationChannels
		if (channels.isEmpty()) {
			// no channels. Enabled
			return true
		}
		for (channel in channels) {
			//If any of the channels is disabled, returns false.
			if (!isChannelEnabled(channel)) {
				return false
			}
		}
		return true
	}

	private fun areGivenChannelsEnabled(channelIds: List<String>): Boolean {
		// No channels requested means nothing can be blocked.
		if (channelIds.isEmpty()) {
			// Empty channel list is enabled by default
			return true
		}

		for (channelId in channelIds) {
			val channel = notificationManagerCompat.getNotificationChannel(channelId)
			// An unknown ID counts as disabled. Below API 26 the lookup returns null, so any
			// non-empty list gives false there.
			if (channel == null || !isChannelEnabled(channel)) {
				//If can't find any of channels or channel is disabled, return false
				return false
			}
		}
		return true
	}

	/**
	 * An enabled notification is the one whose [NotificationChannel.getImportance] is different than [NotificationManager.IMPORTANCE_NONE]
	 */
	private fun isChannelEnabled(channel: NotificationChannel): Boolean {
		// Any importance above NONE counts, even MIN or LOW.
		return channel.importance != NotificationManager.IMPORTANCE_NONE
	}
}
