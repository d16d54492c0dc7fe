/*
 * Creates a BoardingPassFragment by reflection for the leg selector and gives it the passed key
 * and integer as a one-entry arguments bundle.
 */
package boardingpass2

import androidx.fragment.app.Fragment
import legs.ui.BoardingPassLegSelectorFragmentProvider
import androidx.core.os.bundleOf

class BoardingPassFragmentFactory : BoardingPassLegSelectorFragmentProvider {

    override fun createFragment(args: Pair<String, Int>): Fragment =
        BoardingPassFragment::class.java.newInstance().apply {
            arguments = bundleOf(args)
        }

}
