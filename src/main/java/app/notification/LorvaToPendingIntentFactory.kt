/*
 * Serves both the itinerary and the entry PendingIntent interfaces with one createPendingIntent.
 * It builds the lorvaTo argument bundle for a bound and flight through EntryBundleFactory, adds
 * the notification id, and wraps the result in a NavDeepLinkBuilder intent for lorvaToFragment.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.navigation3.EntryBundleFactory
import app.notification.intent.EntryPendingIntentFactory
import app.notification.intent.ItineraryPendingIntentFactory
import app.dorvoro.LorvaToViewIds
import com.ixlelia.lhgroupapp.AppComponents
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class LorvaToPendingIntentFactory(
  private val context: Context,
  private val lorvaToArgsFactory: EntryBundleFactory
) : ItineraryPendingIntentFactory, EntryPendingIntentFactory {

  private fun createLorvaToArgs(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry): Bundle {
    return lorvaToArgsFactory.createBundleForBoundId(boundId, flightId, wayOfEntry)
  }

  /**
   * The same method satisfies both implemented interfaces, so any change applies to itinerary and
   * entry notifications alike.
   */
  override fun createPendingIntent(boundId: String, flightId: String, wayOfEntry: FragmentWayOfEntry, notificationId: String?): PendingIntent {
    val fragmentArgs = createLorvaToArgs(boundId, flightId, wayOfEntry)
    // The factory's bundle is modified in place rather than copied. A null id is stored as a null
    // value.
    fragmentArgs.putString("notificationId", notificationId)
    return NavDeepLinkBuilder(context)
      .setGraph(AppComponents.instance)
      .setDestination(LorvaToViewIds.lorvaToFragment)
      .setArguments(fragmentArgs)
      .createPendingIntent()
  }
}
