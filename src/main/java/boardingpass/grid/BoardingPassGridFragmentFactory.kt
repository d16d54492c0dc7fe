/*
 * Builds a grid fragment whose arguments bundle holds the given key and integer pair.
 */
package boardingpass.grid

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import legs.ui.BoardingPassLegFragmentProvider

class BoardingPassGridFragmentFactory : BoardingPassLegFragmentProvider {

    override fun createFragment(args: Pair<String, Int>): Fragment {
        return BoardingPassGridFragment().apply {
            arguments = bundleOf(args)
        }
    }
}
