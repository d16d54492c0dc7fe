/*
 * Drives the flight search screen by binding a plugin host's view, binding and view models to a
 * presenter. attachHost must run first: it stores the host and then builds the toolbar, the
 * observers and accessibility, all of which read the binding through the host. UI state flows from
 * the view model's uiModelState into renderView, which picks the one-way, return or multistop
 * layout. One-shot side effects from the events view model are turned into navigation, field error
 * styling or the award infants banner, while clicks and picker callbacks are sent back to the
 * presenter or view model.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import banner.BannerType
import banner.BannerUiModel
import app.banner4.BannerUiComponent
import booking.search.ui.SearchAwardBooking
import booking.search.ui.SearchBookingView
import app.resource.ColorIds
import com.google.android.material.textfield.TextInputLayout
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.AwardBookingInfants
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.AwardBookingInfantsShown
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.ClearErrors
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.DestinationMissing
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.NavigateToAwardBooking
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.NavigateToAwardBookingHelp
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.NavigateToBookingResult
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.NavigateToDestinationChooser
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.NavigateToOriginChooser
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.OriginMissing
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.SameOriginAndDestination
import com.ixlelia.lhgroupapp.booking.search.SearchBookingSideEffect.ShowMultiStopErrors
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel.Leg
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel.MultistopBookingUiModel
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel.Empty
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel.OneWayBookingUiModel
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel.ReturnBookingUiModel
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import app.ui.component.PluginHost
import app.config2.FeatureFlags2
import app.ui.extensions.addComposeView
import app.ui.extensions.addComposeViewWithScrollingPolicy
import app.ui.extensions.hide
import app.ui.extensions.setTextIfChanged
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.setVisibleOrInvisible
import app.ui.extensions.show
import app.ui.extensions.toColorStateList
import kotlinx.coroutines.launch
import logging.Logger
import booking.multistop.MultistopListComponent
import app.resources3.ResourceIds
import brinenor.BrineNorUiComponent
import designsystem.GroupAppTheme
import databinding.ToolbarBinding
import toolbar.ToolbarBinder
import toolbar.ToolbarConfig
import tracking.TrackingEvent
import tracking.TrackingManager
import app.ui.binding.rootString

/**
 * The presenter gets this component through bindView in onInitialized and calls back into the
 * public selection and leg methods; the banner, toolbar and multistop components are shared with
 * the host's layout.
 */
class SearchBookingUiComponent(
    private val uiController: SearchBookingPresenter,
    private val toolbarConfigurator: ToolbarBinder,
    private val multistopAdapterUiComponent: MultistopListComponent,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val bannerUiComponent: BannerUiComponent,
    private val trackingManager: TrackingManager,
    private val featureConfig: FeatureFlags2
) : PluginHost<SearchBookingView>() {

    /**
     * These three getters read the host on every access, so they throw or misbehave if used before
     * attachHost has set the host.
     */
    private val binding get() = host.bookingSearchBinding
    private val viewModel get() = host.searchBookingViewModel
    private val bookingActions get() = host.searchEventsViewModel

    /**
     * The segmented controls are driven by the presenter with plain view ids; setupViews and
     * initObservers wire their own change listeners to setTripType.
     */
    fun selectMultistopType(idToSelect: Int) {
        binding.segmentedBookingTypeMulti.checkSilently(idToSelect)
    }

    fun selectBookingType(idToSelect: Int) {
        binding.segmentedBookingType.checkSilently(idToSelect)
    }

    /**
     * The multistop list gets the whole leg list each render and works out the changes itself
     * through its diff update.
     */
    fun setLegs(legsUiModel: List<Leg>) {
        multistopAdapterUiComponent.updateItemsWithDiff(legsUiModel)
    }

    fun attachHost(host: SearchBookingView) {
        // The host must be set before anything else, since configureToolbar, initObservers and
        // setupAccessibility all go through the binding getter.
        super.setHost(host)

        configureToolbar()

        initObservers()

        setupAccessibility()
    }

    /**
     * Call after attachHost, because it hands the host to the multistop list. It makes the
     * multistop control the visible one, hiding and disabling the plain trip type control.
     */
    fun setupViews() = with(binding) {
        multistopAdapterUiComponent.attachHost(host)

        // With no saved state an empty Bundle is passed, so the list binds fresh instead of
        // restoring.
        multistopAdapterUiComponent.bind(layoutMultistop, host.savedState ?: Bundle())
        segmentedBookingTypeMulti.show()
        segmentedBookingType.hide()
        segmentedBookingType.isEnabled = false
        segmentedBookingTypeMulti.setOnCheckedChangeListener { _, multistopTypeId ->
            host.searchBookingViewModel.setTripType(multistopTypeId)
        }
        buttonAddNextFlight.setOnClickListener { host.searchBookingViewModel.addLeg() }
    }

    /**
     * Ties the presenter to this component once the plugin is initialized; the presenter then
     * calls the public methods above.
     */
    override fun onInitialized() = uiController.bindView(this)

    /**
     * The leg index travels with the chosen airport, so a multistop leg can be updated as well as
     * the single route.
     */
    fun onAirportChosen(chooserType: AirportChooserType, bookingAirport: BookingAirport, legIndex: Int) =
        uiController.setAirport(chooserType, bookingAirport, legIndex)

    fun clearTracking() = uiController.clearTracking()

    /// region private

    private fun showAwardInfantsError() {
        // The passengers field is marked and an error banner is shown. Its primary action calls
        // openAwardBookingHelp and tracks the help click, and dismissing it calls hideAwardInfantsError.
        binding.textViewBookingPassengersAndClass.showError()
        // The banner's close callback hides the error through the events view model instead of
        // here, so the banner state follows the events flow.
        bannerUiComponent.displayBanner(
            uiModel = BannerUiModel(
                bannerType = BannerType.ERROR,
                message = host.bookingSearchBinding.rootString(ResourceIds.awardInfantsError),
                actionText = host.bookingSearchBinding.rootString(ResourceIds.awardInfantsErrorAction),
                isVisible = true
            ).withPrimaryAction {
                bookingActions.openAwardBookingHelp()
                trackingManager.trackEvent(TrackingEvent.ClickSearchBookingAwardHelp)
            },
            onClose = { bookingActions.hideAwardInfantsError() })
        // Tracked once for each AwardBookingInfants event handled, after the banner is shown.
        trackingManager.trackEvent(TrackingEvent.ShowInfantErrorAwardBooking)
    }

    /**
     * Replaces the banner model with one that sets only the ERROR type and has an empty close
     * callback, so closing it later does nothing else.
     */
    private fun hideErrorBanner() {
        bannerUiComponent.displayBanner(
            uiModel = BannerUiModel(bannerType = BannerType.ERROR),
            onClose = {})
    }

    /**
     * A missing field gets both an error marker and the active hint color; resetFieldHints undoes
     * both, while the render methods only reset the hint colors.
     */
    private fun showToFieldError() {
        binding.textViewBookingTo.showError()
        binding.textInputLayoutBookingTo.applyActiveHintColor()
    }

    private fun showFromFieldError() {
        binding.textViewBookingFrom.showError()
        binding.textInputLayoutBookingFrom.applyActiveHintColor()
    }

    private fun showBothFieldErrors() {
        binding.textViewBookingFrom.showError()
        binding.textViewBookingTo.showError()
        binding.textInputLayoutBookingFrom.applyActiveHintColor()
        binding.textInputLayoutBookingTo.applyActiveHintColor()
    }

    private fun resetFieldHints() {
        binding.textViewBookingFrom.clearError()
        binding.textViewBookingTo.clearError()
        binding.textInputLayoutBookingTo.applyNormalHintColor()
        binding.textInputLayoutBookingFrom.applyNormalHintColor()
    }

    /**
     * Both hint helpers resolve the color from the layout's own context on each call and wrap it
     * in a ColorStateList, since setDefaultHintTextColor takes a state list.
     */
    private fun TextInputLayout.applyNormalHintColor() {
        setDefaultHintTextColor(ContextCompat.getColor(context, ColorIds.hintNormal).toColorStateList())
    }

    private fun TextInputLayout.applyActiveHintColor() {
        setDefaultHintTextColor(ContextCompat.getColor(context, ColorIds.hintActive).toColorStateList())
    }

    /**
     * The title bar compose view is added to the app bar before the toolbar is bound, and the
     * banner is added last with a scrolling policy, so the banner sits below them in the app bar.
     */
    private fun configureToolbar() {
        brineNorUiComponent.attach(host)
        host.bookingSearchBinding.appBarLayout.addComposeView(brineNorUiComponent.composeView)
        toolbarConfigurator.bind(
            ToolbarBinding.bind(binding.componentCollapsingToolbar),
            ToolbarConfig(
                showBackButton = true,
                title = host.bookingSearchBinding.rootString(ResourceIds.searchBookingTitle),
                isCollapsible = true
            )
        )
        host.bookingSearchBinding.appBarLayout.addComposeViewWithScrollingPolicy(bannerUiComponent)
    }

    private fun initObservers() = with(binding) {
        // Collection runs only while the lifecycle owner is at least STARTED; it is cancelled when
        // it drops below and restarts on the next start, re-rendering the latest state.
        host.lifecycleOwner.lifecycleScope.launch {
            host.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiModelState.collect { renderView(it) }
            }
        }

        // A null from getContentIfNotHandled means the event is skipped, so each side effect is
        // acted on once here.
        bookingActions.events.observeLiveData {
            it.getContentIfNotHandled()?.let { sideEffect ->
                Logger.log("Search booking event: $sideEffect")
                // The origin chooser is told to exclude the current destination; the destination
                // chooser gets trip type, class and origin as positional criteria.
                when (sideEffect) {
                    is NavigateToOriginChooser -> host.openAirportChooser(
                        AirportChooserCriteria(
                            title = host.activityContext.getString(ResourceIds.originChooserTitle),
                            airportChooserType = AirportChooserType.BOOKING_ORIGIN,
                            airportToExclude = sideEffect.destinationAirport
                        )
                    )
                    is NavigateToDestinationChooser -> host.openAirportChooser(
                        AirportChooserCriteria(
                            host.activityContext.getString(ResourceIds.destinationChooserTitle),
                            AirportChooserType.BOOKING_DESTINATION,
                            sideEffect.tripType,
                            sideEffect.bookingClass,
                            sideEffect.originAirport
                        )

                    )
                    is NavigateToBookingResult -> host.openBookingSummary(sideEffect.bookingCriteria)
                    is NavigateToAwardBooking -> host.openSearchResults(sideEffect.bookingCriteria)
                    is OriginMissing -> showFromFieldError()
                    is DestinationMissing -> showToFieldError()
                    is SameOriginAndDestination -> showBothFieldErrors()
                    is ClearErrors -> resetFieldHints()
                    is ShowMultiStopErrors -> uiController.showMultiStopRoute(sideEffect.validatedMultiStopRoute)
                    // These three side effects are matched by value rather than with is, as they
                    // are single objects.
                    NavigateToAwardBookingHelp -> host.openAwardBookingHelp()
                    AwardBookingInfants -> showAwardInfantsError()
                    // Once the infants error has been shown, this event replaces the error banner
                    // with the bare ERROR model from hideErrorBanner.
                    AwardBookingInfantsShown -> hideErrorBanner()
                }
            }
        }

        // Departure picks go to setDepartureDate and range picks to setRoundTripDates; the award
        // form wires the same two functions.
        datePickerDeparture.dateConsumer = viewModel::setDepartureDate
        datePickerReturn.dateConsumer = viewModel::setRoundTripDates

        // The segmented control's id goes straight to setTripType, as do the multistop control
        // in setupViews and the award form's onTripTypeChanged.
        segmentedBookingType.setOnCheckedChangeListener { _, tripTypeId -> viewModel.setTripType(tripTypeId) }
        buttonSearch.setOnClickListener {
            // The announcement is made before the airport swap, so screen reader users hear it on
            // every press.
            it.announceForAccessibility(host.activityContext.getString(ResourceIds.searchAnnouncement))
            viewModel.swapAirports()
        }

        // run only gives bookingActions as the receiver; every listener inside calls the presenter
        // or the host, so a click and the keyboard action open the same chooser.
        bookingActions.run {
            textViewBookingFrom.setOnClickListener { uiController.openOriginChooser() }
            textViewBookingTo.setOnClickListener { uiController.openDestinationChooser() }
            textViewBookingPassengersAndClass.setOnClickListener { host.openPassengerSelection() }

            textViewBookingFrom.setImeAction { uiController.openOriginChooser() }
            textViewBookingTo.setImeAction { uiController.openDestinationChooser() }
            textViewBookingPassengersAndClass.setImeAction { host.openPassengerSelection() }
        }

        // The toggle view always gets content: with the award form flag off it shows
        // SearchAwardBooking, whose two callbacks call searchBooking with false and true; with the
        // flag on it shows the award switch only while isAwardBookingEnabled is true.
        composeViewAwardToggle.setContent {
            GroupAppTheme {
                val uiState by viewModel.uiModelState.collectAsStateWithLifecycle()
                if (featureConfig.isAwardBookingFormEnabled) {
                    if (uiState.isAwardBookingEnabled) {
                        // Scroll to the bottom whenever award booking is switched
                        LaunchedEffect(uiState.isAwardBooking) {
                            binding.scrollView.fullScroll(View.FOCUS_DOWN)
                            binding.buttonSearch.clearFocus()
                        }
                        SearchBookingAwardComposable(
                            uiState,
                            { isAwardBooking ->
                                trackingManager.trackEvent(TrackingEvent.ToggleAwardBooking(isAwardBooking))
                                viewModel.setAwardBooking(isAwardBooking)
                            },
                            { isNotForMe ->
                                trackingManager.trackEvent(TrackingEvent.ToggleNotForMeAwardBooking(isNotForMe))
                                viewModel.setBookingForOther(isNotForMe)
                            }
                        )
                    }
                } else {
                    SearchAwardBooking(
                        uiState,
                        { uiController.searchBooking(false) },
                        { uiController.searchBooking(true) }
                    )
                }
            }
        }
        // The award form view is only given content when the flag is on; otherwise nothing is ever
        // set on it.
        if (featureConfig.isAwardBookingFormEnabled) {
            composeViewAwardForm.setContent {
                val uiState by viewModel.uiModelState.collectAsStateWithLifecycle()
                GroupAppTheme {
                    // The form reuses the classic form's handlers, so origin, destination,
                    // passengers, trip type and dates end in the same presenter and view model
                    // calls.
                    AwardBookingFormContent(
                        uiModel = uiState,
                        onOriginAirportClicked = { uiController.openOriginChooser() },
                        onDestinationAirportClicked = { uiController.openDestinationChooser() },
                        onPassengersClicked = { host.openPassengerSelection() },
                        onTripTypeChanged = viewModel::setTripType,
                        onDepartureDateSelected = viewModel::setDepartureDate,
                        onDepartureAndReturnDateSelected = viewModel::setRoundTripDates
                    )
                }
            }
        }
    }

    private fun setupAccessibility() = with(binding) {
        // Only the origin layout gets a delegate; every time its node info is built, its content
        // description is replaced with the origin field text after the default setup.
        textInputLayoutBookingFrom.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = host.context.getString(ResourceIds.originFieldDescription)
            }
        }
    }

    /**
     * Empty draws nothing and leaves the previous layout on screen. Example: a
     * ReturnBookingUiModel with isAwardBooking false shows the single route, makes the return
     * picker visible and hides the infants error; the same model with isAwardBooking true leaves
     * any infants banner up.
     */
    private fun renderView(viewState: SearchBookingUiModel) {
        when (viewState) {
            is OneWayBookingUiModel -> renderOneWay(viewState)
            is ReturnBookingUiModel -> renderReturn(viewState)
            is MultistopBookingUiModel -> renderMultistop(viewState)
            Empty -> Unit
        }
    }

    /**
     * The multistop layout hides the single route fields, so origin and destination text and date
     * pickers are left as they are; the add and max-stop views are gone rather than invisible.
     */
    private fun renderMultistop(uiModel: MultistopBookingUiModel) = with(binding) {
        uiController.showTripType(uiModel)
        groupSingleRoute.hide()
        groupMultistop.show()
        buttonAddNextFlight.setVisibleOrGone(uiModel.showAddStopButton)
        textViewMultistopWarning.setVisibleOrGone(uiModel.showMaxStopsWarning)
        setLegs(uiModel.legs)
        textViewBookingPassengersAndClass.setTextIfChanged(uiModel.passengersAndClassDisplay)
        bookingActions.hideAwardInfantsError()
    }

    /**
     * Departure and return input layouts switch between visible and invisible, not gone, so the
     * other one keeps its space in the layout.
     */
    private fun renderOneWay(uiModel: OneWayBookingUiModel) = with(binding) {
        uiController.showTripType(uiModel)
        groupSingleRoute.show()
        groupMultistop.hide()
        textViewBookingFrom.setText(uiModel.originDisplay)
        textViewBookingTo.setText(uiModel.destinationDisplay)
        datePickerDeparture.setDistinctDate(uiModel.departureDateTime)
        datePickerDepartureInputLayout.setVisibleOrInvisible(true)
        datePickerReturnInputLayout.setVisibleOrInvisible(false)
        textViewBookingPassengersAndClass.setTextIfChanged(uiModel.passengersAndClassDisplay)
        textInputLayoutBookingTo.applyNormalHintColor()
        textInputLayoutBookingFrom.applyNormalHintColor()

        // Award bookings do not call hideAwardInfantsError here; the multistop render always does.
        if (!uiModel.isAwardBooking) {
            bookingActions.hideAwardInfantsError()
        }
    }

    private fun renderReturn(uiModel: ReturnBookingUiModel) = with(binding) {
        uiController.showTripType(uiModel)
        groupSingleRoute.show()
        groupMultistop.hide()
        textViewBookingFrom.setText(uiModel.originDisplay)
        textViewBookingTo.setText(uiModel.destinationDisplay)
        // Both dates are given to the return picker as one range, and only the return picker's
        // layout is shown.
        datePickerReturn.setDateRange(uiModel.departureDateTime, uiModel.returnDateTime)
        datePickerDepartureInputLayout.setVisibleOrInvisible(false)
        datePickerReturnInputLayout.setVisibleOrInvisible(true)
        textViewBookingPassengersAndClass.setTextIfChanged(uiModel.passengersAndClassDisplay)
        textInputLayoutBookingTo.applyNormalHintColor()
        textInputLayoutBookingFrom.applyNormalHintColor()

        // Award bookings are skipped here for the same reason as in renderOneWay.
        if (!uiModel.isAwardBooking) {
            bookingActions.hideAwardInfantsError()
        }
    }

    /// endregion
}
