/*
 * Produces an activity PendingIntent with an ACTION_VIEW deep link for the flight details. The
 * link's scheme is configurable, and the bound, flight and way of entry are encoded as query
 * parameters, while the notification id travels as an extra.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.notification.intent.ReminderPendingIntentFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class DeepLinkPendingIntentFactory(private val context: Context, private val dataScheme: String) :
  ReminderPendingIntentFactory {

  override fun createPendingIntent(
    boundId: String,
    flightId: String,
    wayOfEntry: FragmentWayOfEntry,
    notificationId: String?
  ): PendingIntent {
    val data = Uri.parse("$dataScheme://flightDetails").buildUpon()
      .appendQueryParameter("boundId", boundId)
      .appendQueryParameter("flightId", flightId)
      .appendQueryParameter("wayOfEntry", wayOfEntry.name)
      .build()

    val intent = Intent(Intent.ACTION_VIEW, data).apply {
      putExtra("notificationId", notificationId)
    }

    // The request code is always 0, but the data URI is part of intent equality. Links with
    // different ids therefore get separate PendingIntents. An identical link reuses the existing
    // one, and FLAG_UPDATE_CURRENT replaces its notificationId extra.
    return PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }
}
