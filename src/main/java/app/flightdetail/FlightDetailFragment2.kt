package app.flightdetail

import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel
import legs.ui.LegSelectorFragment

/**
 * Page for one flight leg, created by FlightDetailFragmentFactory.
 */
class FlightDetailFragment2 : LegSelectorFragment() {
    // The view model is shared with the parent fragment.
    override val legViewModel: FlightDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object
}
