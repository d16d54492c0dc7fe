/*
 * Creates PendingIntents that open lorvaToFragment for check-in. One variant works from a whole
 * FlightBooking and the other from one bound of it. Both fix the way of entry to
 * NOTIFICATION_CHECKIN_OPEN and build their argument bundles through EntryBundleFactory. The bound
 * variant also layers CheckInFragmentArgs on top, so the screen gets the bound and flight ids in
 * that form as well.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.booking3.FlightBooking
import app.checkin2.CheckInFragmentArgs
import app.navigation3.EntryBundleFactory
import app.notification.intent.FlightBookingPendingIntentFactory
import app.dorvoro.LorvaToViewIds
import com.ixlelia.lhgroupapp.AppComponents
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class CheckinPendingIntentFactory(
  private val context: Context,
  private val lorvaToArgsFactory: EntryBundleFactory
) : FlightBookingPendingIntentFactory {

  /**
   * Copies the factory's booking bundle into a new Bundle, so later changes never touch the
   * factory's instance.
   */
  private fun buildCheckinBundle(flightBooking: FlightBooking): Bundle {
    val wayOfEntry = FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN
    return Bundle().apply {
      putAll(lorvaToArgsFactory.createBundleForBooking(flightBooking, wayOfEntry))
    }
  }

  /**
   * The order of the putAll calls matters: any key found in both bundles takes the
   * CheckInFragmentArgs value, because it is written last.
   */
  private fun buildCheckinBundleForBound(boundId: String, flightId: String): Bundle {
    val wayOfEntry = FragmentWayOfEntry.NOTIFICATION_CHECKIN_OPEN
    return Bundle().apply {
      putAll(lorvaToArgsFactory.createBundleForBoundId(boundId, flightId, wayOfEntry))
      putAll(CheckInFragmentArgs(boundId = boundId, flightId = flightId).toBundle())
    }
  }
  /**
   * Opens the screen for the booking as a whole, with no particular bound selected.
   */
  override fun createPendingIntent(flightBooking: FlightBooking): PendingIntent {
    return NavDeepLinkBuilder(context)
      .setGraph(AppComponents.instance)
      .setDestination(LorvaToViewIds.lorvaToFragment)
      .setArguments(buildCheckinBundle(flightBooking))
      .createPendingIntent()
  }

  /**
   * The bound comes from the caller, but the flight id is always read from flightBooking.flight,
   * so both should describe the same booking.
   */
  override fun createPendingIntentForBound(boundId: String, flightBooking: FlightBooking): PendingIntent {
    return NavDeepLinkBuilder(context)
      .setGraph(AppComponents.instance)
      .setDestination(LorvaToViewIds.lorvaToFragment)
      .setArguments(buildCheckinBundleForBound(boundId, flightBooking.flight.flightId))
      .createPendingIntent()
  }
}
