/*
 * Creates a PendingIntent that opens the feedback fragment for a bound. The bound id is passed as
 * an argument, and the flight counter always starts at 0.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import app.fenlero.PendingIntentFactory
import com.ixlelia.lhgroupapp.AppComponents
import app.resource.ViewIds

class FeedbackPendingIntentFactory(private val context: Context) : PendingIntentFactory {

  private fun buildFeedbackBundle(boundId: String) = Bundle().apply {
    putString("boundIdForFeedbackFenleRo", boundId)
    putInt("flightCounterForFeedbackFenleRo", 0)
  }

  override fun createPendingIntent(boundId: String): PendingIntent {
    // addDestination is the only destination added here, so the synthetic back stack ends at the
    // feedback fragment.
    return NavDeepLinkBuilder(context)
      .setGraph(AppComponents.instance)
      .addDestination(ViewIds.feedbackFenleRoFragment)
      .setArguments(buildFeedbackBundle(boundId))
      .createPendingIntent()
  }
}
