/*
 * Creates a FlightDetailFragment2 by reflection and gives it a one-entry arguments bundle built
 * from the supplied key and value.
 */
package app.flightdetail

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import legs.ui.FlightDetailsLegSelectorFragmentProvider

class FlightDetailFragmentFactory : FlightDetailsLegSelectorFragmentProvider {

    override fun createFragment(args: Pair<String, Int>): Fragment {
        return FlightDetailFragment2::class.java.newInstance().apply {
            arguments = bundleOf(args)
        }
    }
}
