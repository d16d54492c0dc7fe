/*
 * Creates a leg fragment whose argument bundle holds the single given key and Int pair, for
 * example the leg index the fragment reads.
 */
package app.flightdetail

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import legs.ui.FlightDetailsLegFragmentProvider

internal class FlightDetailsFragmentFactory : FlightDetailsLegFragmentProvider {

    override fun createFragment(args: Pair<String, Int>): Fragment {
        return FlightDetailsFragment().apply {
            arguments = bundleOf(args)
        }
    }
}
