/*
 * Shows the add-booking screen in the profile flow and implements AddBookingToProfileView with
 * methods that navigate through AppNavigator, show a toast or hide the keyboard. On initialization
 * it turns the navigation arguments into PNR credentials for AddBookingToProfileViewModel, then
 * binds AddBookingToProfileUiComponent to itself. An activity-scoped BannerViewModel, shared with
 * other screens, carries close and action-button clicks out as UI events and brings banner effects
 * back, which are observed from onViewCreated. The component stops listening in onDestroyView and
 * is told on each resume that the booking was cancelled.
 */
package com.ixlelia.lhgroupapp.profile.addbooking

import profile.addbooking.AddBookingToProfileFragmentArgs
import profile.addbooking.AddBookingToProfileUiComponent
import profile.addbooking.AddBookingToProfileView
import profile.addbooking.AddBookingToProfileViewModel
import profile.addbooking.BaseBookingFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.ext.showShortToast
import app.locale2.StringResources
import app.navigation7.AppNavigator
import app.resources.StringIds
import app.ui.viewBinding
import androidutil.KeyboardUtils
import banner.earlyaccess.NavigationEvent as BannerNavigationEvent
import banner.earlyaccess.BannerViewModel
import banner.earlyaccess.UiEvent
import booking.BookingAddStatus
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import com.ixlelia.lhgroupapp.profile.R
import com.ixlelia.lhgroupapp.profile.databinding.FragmentAddBookingBinding
import javax.inject.Inject
import app.destination2.ContentDestination
import app.destination2.NavigationEvent
import app.profile.ProfileContentViewModel

internal class AddBookingToProfileFragment : BaseBookingFragment(), AddBookingToProfileView {

    override val layoutResId: Int = R.layout.fragment_add_booking
    override val binding: FragmentAddBookingBinding by viewBinding(FragmentAddBookingBinding::bind)

    /**
     * Carries pnr, firstName and lastName from navigation; any of them can be null.
     */
    private val formState by navArgs<AddBookingToProfileFragmentArgs>()
    override val addBookingViewModel: AddBookingToProfileViewModel by viewModels()
    private val contentViewModel: ProfileContentViewModel by activityViewModels()
    override val effectViewModel: BannerViewModel by activityViewModels()

    /**
     * Sends credentials only when all three arguments are present; if any is null it returns
     * early, so a missing lastName means no updateCredentials call at all.
     */
    private fun submitCredentials() {
        val pnr = formState.pnr ?: return
        val firstName = formState.firstName ?: return
        val lastName = formState.lastName ?: return

        val credentials =
            PNRCredentials(number = pnr, firstName = firstName, lastName = lastName)

        addBookingViewModel.updateCredentials(credentials)
    }

    /**
     * Both overrides return the activity-scoped instances, so base-class code and this fragment
     * work on the same view models.
     */
    override val viewModel: BannerViewModel
        get() = effectViewModel

    override val brineNorFeatures: ProfileContentViewModel
        get() = contentViewModel

    @Inject
    lateinit var stringProvider: StringResources

    @Inject
    override lateinit var navigator: AppNavigator

    @Inject
    lateinit var uiComponent: AddBookingToProfileUiComponent

    override fun navigateToWhatsNew() {
        navigator.navigate(ContentDestination.WhatsNewDestination)
    }

    /**
     * Credentials reach the view model before the UI component is bound to this view.
     */
    override fun onInitialize(savedInstanceState: Bundle?) {
        submitCredentials()
        uiComponent.bind(this)
    }

    override fun onClose() {
        effectViewModel.sendUiEvent(UiEvent.OnClose)
    }

    override fun onActionButtonClick() {
        effectViewModel.sendUiEvent(UiEvent.OnActionButtonClick)
    }

    /**
     * Only hides the soft keyboard; requireActivity throws if the fragment is no longer attached.
     */
    override fun hideProgress() {
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    /**
     * BookingAdded and BookingAddedWithMiles both show a toast formatted with the PNR, then open
     * the result screen with success set and the hardwall threshold overridden.
     */
    override fun showAddBookingSuccess(pnr: String, addBookingSuccessType: BookingAddStatus) {
        when (addBookingSuccessType) {
            BookingAddStatus.BookingAdded, BookingAddStatus.BookingAddedWithMiles -> {
                showShortToast(stringProvider.getFormatted(StringIds.ADD_BOOKING_SUCCESSFUL_TOAST_TITLE, pnr))

                navigator.navigate(
                    ContentDestination.NavigateToAddBookingResult(
                        returnToExplore = false,
                        addBookingSucceeded = true,
                        shouldOverrideHardwallThreshold = true
                    )
                )
            }
            is BookingAddStatus.BookingAddedWithoutMiles -> {
                // No toast in this case; the PNR goes along as activatePnr and the name of the
                // status's error as thresholdType.
                navigator.navigate(
                    ContentDestination.NavigateToAddBookingResult(
                        returnToExplore = false,
                        addBookingSucceeded = true,
                        activatePnr = pnr,
                        shouldOverrideHardwallThreshold = true,
                        thresholdType = addBookingSuccessType.error.name
                    )
                )
            }
        }
    }

    override fun openUrl(url: String) {
        navigator.navigate(
            NavigationEvent.Webview(
                url = url
            )
        )
    }

    override fun onDestroyView() {
        // The component stops listening before the base class tears the view down.
        uiComponent.onStopListening()
        super.onDestroyView()
    }

    /**
     * Runs on every resume, the first one included, so onAddBookingCancelled is called even before
     * any booking attempt.
     */
    override fun onResume() {
        super.onResume()
        uiComponent.onAddBookingCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEffects()
    }

    /**
     * The shared effects flow is turned into LiveData so it can go through the observe helper.
     */
    private fun observeEffects() {
        observe(effectViewModel.effects.asLiveData()) { event ->
            when (event) {
                // A banner's "what's new" event opens the screen through navigateToWhatsNew.
                BannerNavigationEvent.NavigateToWhatsNew -> navigateToWhatsNew()
            }
        }
    }
}
