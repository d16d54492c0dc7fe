/*
 * Creates a PendingIntent that opens the home fragment, passing the tapped notification's id as
 * the "notificationId" argument. A null id is stored as a null value.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.notification.intent.NotificationPendingIntentFactory
import com.ixlelia.lhgroupapp.AppComponents
import home.ViewIdsHome

class NotificationTapPendingIntentFactory(private val context: Context) :
  NotificationPendingIntentFactory {

  override fun createPendingIntent(notificationId: String?): PendingIntent {
    return NavDeepLinkBuilder(context)
      .setGraph(AppComponents.instance)
      .setDestination(ViewIdsHome.homeFragment)
      .setArguments(Bundle().apply { putString("notificationId", notificationId) })
      .createPendingIntent()
  }
}
