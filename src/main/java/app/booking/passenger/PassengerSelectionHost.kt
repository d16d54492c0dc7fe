package app.booking.passenger

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel
import databinding.PassengerSelectionBinding

/**
 * Supplies the binding, view models and lifecycle that the passenger screen components work
 * against.
 */
interface PassengerSelectionHost : ActivityHost {

    val searchContext: SearchBookingViewModel

    val viewModel: PassengerSelectionViewModel

    val binding: PassengerSelectionBinding

    val isShowingYoungAdults: Boolean
}
