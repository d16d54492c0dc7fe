/*
 * Creates a PendingIntent that opens the message-center destination. The whole notification data
 * map is serialized to JSON through the mapper and passed as the fragment argument.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import app.messagecenter.MessageCenterFragmentArgs
import app.messagecenter.MessageCenterResIds
import app.notification.intent.NotificationDataPendingIntentFactory
import com.ixlelia.lhgroupapp.AppComponents
import androidx.navigation.NavDeepLinkBuilder
import json.NotificationMapper

class NotificationPendingIntentFactory(private val context: Context, private val mapper: NotificationMapper) :
    NotificationDataPendingIntentFactory {

    /**
     * The map travels as one JSON string argument rather than as separate bundle keys.
     */
    private fun createBundle(notificationData: Map<String, String>) =
        MessageCenterFragmentArgs(mapper.toJson(notificationData)).toBundle()

    override fun createPendingIntent(boundId: String?, flightId: String?, notificationData: Map<String, String>): PendingIntent =
        NavDeepLinkBuilder(context)
            .setGraph(AppComponents.instance)
            .setDestination(MessageCenterResIds.layoutId)
            .setArguments(createBundle(notificationData))
            .createPendingIntent()
}
