/*
 * Runs the flight booking search screen by connecting an activity-scoped criteria model, a
 * fragment-scoped events model and an injected UI component to navigation. onCreate passes the
 * entry route to the events model, initializes the criteria from the saved state and the nav args,
 * and registers for airport chooser results. Each result bundle is turned into a BookingAirport
 * and passed to the UI component. The SearchBookingView callbacks either navigate within the graph
 * from the flightSelect origin or hand events to the app-wide navigator for the chooser and web
 * pages.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import booking.deeplink.BookingUrlFactory
import booking.deeplink.HelpContactUrl
import app.ui.viewBinding
import bookingres.R
import bookingsearch.BaseSearchBookingFragment
import booking.search.ui.SearchBookingFragmentArgs
import booking.search.ui.SearchBookingView
import app.ext.getParcelableCompat
import com.ixlelia.lhgroupapp.booking.databinding.FragmentBookingSearchBinding
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import javax.inject.Inject
import app.airport2.LocationKind
import app.destination2.NavigationEvent.AirportChooserNavigationEvent
import app.destination2.NavigationEvent.OpenWebPageNavigationEvent
import ui.fragment.navigateFromOrigin
import app.navigation7.AppNavigator
import app.profile.ProfileContentViewModel
import app.locale2.StringResources
import app.ui.extensions.showIf

class SearchBookingFragment : BaseSearchBookingFragment(), SearchBookingView {

    @Inject
    lateinit var uiComponent: SearchBookingUiComponent

    @Inject
    lateinit var globalNavigator: AppNavigator

    @Inject
    lateinit var stringProvider: StringResources

    @Inject
    lateinit var awardDradeMexFactory: BookingUrlFactory

    @Inject
    lateinit var awardBookingHelpDeeplinkProvider: HelpContactUrl

    private val args by navArgs<SearchBookingFragmentArgs>()

    /**
     * Scoped to this fragment, so entry-route handling starts fresh each time the fragment is
     * created, unlike the shared criteria model.
     */
    override val searchEventsViewModel by viewModels<SearchBookingViewModel2>()

    private val binding by viewBinding(FragmentBookingSearchBinding::bind)

    override val layoutResId = R.layout.fragment_booking_search

    /**
     * Criteria live in an activity-scoped model, so they outlive this fragment's view and are
     * shared within the activity, while searchEventsViewModel is scoped to this fragment.
     */
    private val bookingStateModel: SearchBookingViewModel by activityViewModels()

    /**
     * Activity-scoped, so the base class reads the same profile model instance as other fragments
     * of the activity.
     */
    override val brineNorFeatures by activityViewModels<ProfileContentViewModel>()

    /**
     * Exposes the binding and the criteria model to BaseSearchBookingFragment, which declares them
     * abstractly.
     */
    override val bookingSearchBinding get() = binding

    override val searchBookingViewModel get() = bookingStateModel

    override val screenName: String get() = "SearchBookingFragment"

    override fun openPassengerSelection() =
        navigateFromOrigin(R.id.flightSelect, SearchBookingFragmentDirections.passengerSelectionAction())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The entry route is reported before the criteria are initialized, and the nav args supply
        // both values.
        searchEventsViewModel.handleWayOfEntry(args.wayOfEntry)
        searchBookingViewModel.initialize(savedInstanceState, args.bookingCriteria)
        // Registered in onCreate, so a chooser result posted while this fragment is in the back
        // stack is delivered once it is started again.
        registerAirportSelectionListener()
    }

    /**
     * Copies the incoming criteria and replaces only the title. BOOKING_ORIGIN gets the
     * premium_nav_search_btn text, and every other chooser type gets premium_nav_to_text.
     */
    override fun openAirportChooser(airportChooserCriteria: AirportChooserCriteria) =
        globalNavigator.navigate(
            AirportChooserNavigationEvent(
                airportChooserCriteria.copy(
                    title =
                        when (airportChooserCriteria.airportChooserType) {
                            AirportChooserType.BOOKING_ORIGIN ->
                                stringProvider.getFormatted(commonres.R.string.premium_nav_search_btn)

                            else ->
                                stringProvider.getFormatted(commonres.R.string.premium_nav_to_text)
                        },
                ),
            ),
        )

    /**
     * Search results open as a web page whose URL is built from the criteria by the injected
     * factory. The page title is BOOK_FLIGHT_AWARD.
     */
    override fun openSearchResults(bookingCriteria: BookingCriteria) =
        globalNavigator.navigate(OpenWebPageNavigationEvent(url = awardDradeMexFactory.createUrl(bookingCriteria).url, title = TitleId.BOOK_FLIGHT_AWARD))

    override fun openBookingSummary(bookingCriteria: BookingCriteria) =
        navigateFromOrigin(
            R.id.flightSelect,
            SearchBookingFragmentDirections.actionSearchBookingFragmentToBookingResultFragment(bookingCriteria, null, PaymentConfirmationType.LH_HUB, null),
        )

    override fun openAwardBookingHelp() =
        globalNavigator.navigate(OpenWebPageNavigationEvent(url = awardBookingHelpDeeplinkProvider.url))

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // re-added on recreation.
        searchBookingViewModel.loading.observe(viewLifecycleOwner, bookingSearchBinding.loadingOverlay::showIf)

        // Runs on every view creation, so the UI component is attached again after each view
        // recreation.
        uiComponent.attachHost(this)
        // Copied from the nav args each time the view is created.
        stateModel.navigateAfterLogin = args.navigateAfterLogin
    }

    override fun onResume() {
        super.onResume()
        // The tracked source URL is cleared on every resume, including on return from the chooser
        // or a web page.
        uiComponent.clearTracking()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current criteria in the same bundle that onCreate passes to initialize.
        BookingCriteria.save(outState, searchBookingViewModel.bookingCriteria)
    }

    private fun registerAirportSelectionListener() {
        // This key must match the request key the airport chooser uses when it sets its result.
        setFragmentResultListener("airportSelectionRequest", ::handleAirportSelection)
    }

    private fun handleAirportSelection(requestKey: String, bundle: Bundle) {
        // The cast is not a safe cast, so a bundle without "chooserType" throws here instead of
        // continuing.
        val chooserType = bundle.getParcelableCompat("chooserType", AirportChooserType::class.java) as AirportChooserType
        // The typed getSerializable overload exists from API 33 on; a missing airport falls back to an empty one
        val selectedAirport = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("selectedAirport", SelectedAirport::class.java)
            } else {
                bundle.getSerializable("selectedAirport") as? SelectedAirport
            }
        ) ?: SelectedAirport("", "", LocationKind.AIRPORT)
        // Missing keys give an empty display name and a leg index of -1.
        val displayName = bundle.getString("displayedName", "")
        val legId = bundle.getInt("legIndex", -1)
        // For example, a selected airport with code "FRA" and display name "Frankfurt" becomes
        // BookingAirport("FRA", its country code, "Frankfurt", its type).
        val bookingAirport = BookingAirport(selectedAirport.iataCode, selectedAirport.countryCode, displayName!!, selectedAirport.type)
        uiComponent.onAirportChosen(chooserType = chooserType, bookingAirport = bookingAirport, legIndex = legId)
    }

    companion object
}
