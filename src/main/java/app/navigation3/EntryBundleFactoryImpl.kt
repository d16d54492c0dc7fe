package app.navigation3

import android.os.Bundle
import androidx.core.os.bundleOf
import app.booking3.FlightBooking
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

/**
 * Builds the arguments of the trip assistant (LorvaTo) screen under the keys its navigation
 * arguments read, the same keys NavigationActions.flightWithEntry uses. A booking carries no bound
 * id, so its bundle holds the flight id and the booking's PNR.
 */
class EntryBundleFactoryImpl : EntryBundleFactory {

    override fun createBundleForBoundId(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry
    ): Bundle = bundleOf(
        "boundId" to boundId,
        "flightId" to flightId,
        "wayOfEntry" to wayOfEntry
    )

    override fun createBundleForBooking(
        flightBooking: FlightBooking,
        wayOfEntry: FragmentWayOfEntry
    ): Bundle = bundleOf(
        "flightId" to flightBooking.flight.id,
        "pnr" to flightBooking.tripPnr,
        "wayOfEntry" to wayOfEntry
    )
}
