package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.locale4.AppContextHolder
import app.resources3.ResourceIds

class NotificationChannelManager(private val applicationContextProvider: AppContextHolder) {

    companion object {
        /**
         * Map from channel id string resource to channel name string resource.
         */
        private val channelResources = mapOf(
            ResourceIds.firstChannelId to ResourceIds.firstChannelName,
            ResourceIds.secondChannelId to ResourceIds.secondChannelName,
            ResourceIds.thirdChannelId to ResourceIds.thirdChannelName,
        )
    }

    /**
     * The context is read from the holder on every access, while the notification manager below is
     * fetched only once, at construction.
     */
    private val context get() = applicationContextProvider.context

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun refresh() {
        // Stale channels are deleted before the known ones are created, so any registered id that
        // matches no known channel id string is removed.
        deleteStaleChannels()
        createChannels()
    }

    /**
     * Removes all notification channels that are not present in [channelResources].
     */
    private fun deleteStaleChannels() {
        // ids of all registered notification channels
        val notificationChannels = notificationManager.notificationChannels.map { it.id }.toSet()

        // ids of all known channels
        val knownChannels = channelResources.map { context.getString(it.key) }.toSet()

        // Find the difference of both sets
        val staleChannels = notificationChannels.minus(knownChannels)

        staleChannels.forEach {
            notificationManager.deleteNotificationChannel(it)
        }
    }

    private fun createChannels() {
        // Keys are channel id resources and values are name resources; every known channel is
        // created with default importance on each refresh.
        channelResources.forEach { (idResId, nameResId) ->
            NotificationChannel(
                context.getString(idResId), context.getString(nameResId),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).let(notificationManager::createNotificationChannel)
        }
    }
}
