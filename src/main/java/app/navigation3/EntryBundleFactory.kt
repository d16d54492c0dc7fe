/*
 * Contract for building navigation argument Bundles from either bound and flight IDs or a whole
 * FlightBooking, each also carrying a FragmentWayOfEntry.
 */
package app.navigation3

import android.os.Bundle
import app.booking3.FlightBooking
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

interface EntryBundleFactory {
    fun createBundleForBoundId(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry
    ): Bundle

    fun createBundleForBooking(
        flightBooking: FlightBooking,
        wayOfEntry: FragmentWayOfEntry
    ): Bundle
}
