/*
 * Hosts the booking-search passenger-selection screen as a Hilt fragment that also serves as
 * PassengerSelectionHost for the injected UI component. It uses two view models: one scoped to
 * this fragment that holds the selection, and one scoped to the activity that holds the booking
 * criteria. On screen creation the UI component is bound and then state is restored, either from
 * the saved bundle or, on a fresh start, from the activity model's criteria. onSaveInstanceState
 * writes both the criteria and the passenger state back, so a recreated fragment can repeat that
 * restore.
 */
package com.ixlelia.lhgroupapp.booking.search.passenger

import app.booking.passenger.PassengerSelectionHost
import app.booking.passenger.PassengerSelectionUiComponent
import app.booking.passenger.PassengerSelectionViewModel
import app.booking.passenger.HiltPassengerSelectionFragment

import android.os.Bundle

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.ui.viewBinding

import com.ixlelia.lhgroupapp.booking.databinding.FragmentBookingPassengerSelectionBinding
import com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import tracking.TrackingManager

import app.navigation7.AppNavigator

import bookingresources.R

@AndroidEntryPoint
class PassengerSelectionFragment :
    HiltPassengerSelectionFragment(),
    PassengerSelectionHost {

    @Inject
    lateinit var uiComponent: PassengerSelectionUiComponent

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Scoped to this fragment, so the selection state lasts only as long as the fragment does.
     */
    private val passengerViewModelLazy: Lazy<PassengerSelectionViewModel> = viewModels()

    override val viewModel: PassengerSelectionViewModel
        get() = passengerViewModelLazy.value

    /**
     * activityViewModels scopes this model to the host activity, so its booking criteria outlive
     * this fragment.
     */
    private val bookingViewModelLazy: Lazy<SearchBookingViewModel> = activityViewModels()
    override fun searchContext(): SearchBookingViewModel = bookingViewModelLazy.value

    override val binding by viewBinding(FragmentBookingPassengerSelectionBinding::bind)

    override val layoutResId = R.layout.fragment_booking_passenger_selection

    /**
     * Young adults are offered only when the navigator reports entries on the back stack.
     */
    override val isShowingYoungAdults: Boolean
        get() = navigator.hasBackStackEntries()

    private fun restoreCriteria(savedInstanceState: Bundle?) {
        if (null != savedInstanceState) {
            // If either restore returns null, also is skipped and that model keeps its current
            // state.
            BookingCriteria.restore(savedInstanceState)?.also(searchContext()::applyInitialCriteria)
            PassengersState.restore(savedInstanceState)?.also(viewModel::onSelectionChanged)
        } else {
            // With no saved state, the selection is seeded from the activity's criteria, if any
            // exist.
            searchContext().bookingCriteria?.also(
                viewModel::onBookingCriteriaChanged,
            )
        }
    }

    override fun onResume() {
        super.onResume()

        trackingManager.trackResume()
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        uiComponent.bind(this)

        restoreCriteria(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        BookingCriteria.save(outState, searchContext().bookingCriteria)

        PassengersState.save(
            outState,
            viewModel.currentState
        )
    }
}
