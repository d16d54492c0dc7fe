package app.flightdetail

import androidx.fragment.app.viewModels
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel

/**
 * Page for one flight leg, created by FlightDetailFragmentFactory.
 */
class FlightDetailFragment2 : Stoppable() {
    // The view model is shared with the parent fragment.
    override val viewModel: FlightDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object
}
