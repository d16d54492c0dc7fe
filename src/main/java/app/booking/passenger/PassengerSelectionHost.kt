/*
 * Lists what the passenger selection screen must supply: the search view model, the selection view
 * model, the view binding, a young-adult flag, and the ActivityHost members.
 */
package app.booking.passenger

import app.host.ActivityHost
import com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel
import com.ixlelia.lhgroupapp.booking.databinding.FragmentBookingPassengerSelectionBinding

interface PassengerSelectionHost : ActivityHost {

    fun searchContext(): SearchBookingViewModel

    val viewModel: PassengerSelectionViewModel

    val binding: FragmentBookingPassengerSelectionBinding

    val isShowingYoungAdults: Boolean
}
