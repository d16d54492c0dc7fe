package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.flight.bounds.BoundByIdInteractor
import app.notification.intent.PmaPendingIntentFactory

/**
 * The tap of a perfect-moment ancillary (PMA) notification: the app's own `managemybooking` link, which
 * DeepLinkRouter reads into a PerfectMomentAncillaryLink (bound, flight, decision, way of entry, the bound's booking code, PMA state).
 */
class ManageMyBookingPendingIntentFactory(private val context: Context, private val dataScheme: String, private val boundByIdInteractor: BoundByIdInteractor) :
  PmaPendingIntentFactory {

  override fun createPendingIntent(
    boundId: String,
    flightId: String,
    pmaState: String,
    decisionId: String,
    wayOfEntry: String,
    notificationId: String?
  ): PendingIntent {
    val data = Uri.parse("$dataScheme://managemybooking").buildUpon()
      .appendQueryParameter("boundId", boundId)
      .appendQueryParameter("flightId", flightId)
      .appendQueryParameter("decisionId", decisionId)
      .appendQueryParameter("wayOfEntry", wayOfEntry)
      .appendQueryParameter("tripPnr", boundByIdInteractor.getBoundById(boundId).blockingFirst().tripPnr)
      .appendQueryParameter("pmaState", pmaState)
      .build()

    val intent = Intent(Intent.ACTION_VIEW, data).apply {
      putExtra("notificationId", notificationId)
    }

    return PendingIntent.getActivity(
      context,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
  }
}
