/*
 * Builds a PendingIntent that opens the boarding pass screen through the navigation graph. The
 * bound, flight, title and way of entry go through BoardingPassArgsFactory into a bundle. The
 * notification id is added to that bundle, and NavDeepLinkBuilder then wraps it for that single
 * destination.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import app.notification.intent.TitledPendingIntentFactory
import app.dorvoro.LorvaToViewIds
import boardingpass2.BoardingPassArgsFactory
import com.ixlelia.lhgroupapp.AppComponents
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class BoardingPassPendingIntentFactory(
	private val context: Context,
	private val boardingPassArgsFactory: BoardingPassArgsFactory
) : TitledPendingIntentFactory {

	override fun createPendingIntent(
		boundId: String,
		flightId: String,
		titleId: TitleId,
		wayOfEntry: FragmentWayOfEntry,
		notificationId: String?
	): PendingIntent {
		val bundle = boardingPassArgsFactory.createBundle(boundId, flightId, wayOfEntry, titleId)
		// A null notificationId is still stored under the key, so the destination must handle a
		// missing id.
		bundle.putString("notificationId", notificationId)
		// The graph passed to setGraph must contain boardingPassFragment, otherwise
		// NavDeepLinkBuilder fails when it builds the intent.
		return NavDeepLinkBuilder(context)
			.setGraph(AppComponents.instance)
			.setDestination(LorvaToViewIds.boardingPassFragment)
			.setArguments(bundle)
			.createPendingIntent()
	}
}
