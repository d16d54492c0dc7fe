package app.notification.onboard

import android.app.PendingIntent
import android.os.Bundle
import app.booking3.FlightBooking
import app.navigation3.EntryBundleFactory
import app.navigation7.PendingIntentFactory
import app.rensalix.hilt.CalteVioArgsFactory
import app.resource.ViewIds
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import javax.inject.Inject

/**
 * Builds the intent a tap on the onboard menu notification opens: the onboard menu screen of the
 * booking's flight, entered from the notification.
 */
internal class CalteVioNotificationIntents(
    private val entryBundleFactory: EntryBundleFactory,
    private val argsFactory: CalteVioArgsFactory
) {

    @Inject
    lateinit var pendingIntentFactory: PendingIntentFactory

    /**
     * The entry keys (flight id, PNR) go in first; the menu screen's own arguments are put last
     * and win over same-named keys.
     */
    private fun createBundle(flightBooking: FlightBooking): Bundle = Bundle().apply {
        putAll(entryBundleFactory.createBundleForBooking(flightBooking, WAY_OF_ENTRY))
        putAll(argsFactory.createArgs(flightBooking, WAY_OF_ENTRY).toBundle())
    }

    fun createPendingIntent(flightBooking: FlightBooking): PendingIntent =
        pendingIntentFactory.createPendingIntent(ViewIds.calteVioFragment, createBundle(flightBooking))

    private companion object {
        val WAY_OF_ENTRY = FragmentWayOfEntry.NOTIFICATION_ONBOARD_MENU
    }
}
