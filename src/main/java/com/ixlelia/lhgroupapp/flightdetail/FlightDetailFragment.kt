/*
 * Shows a flight's legs for one bound, built from the navigation arguments boundId and flightId.
 * The view model is created through a factory that receives those arguments. The presenter is
 * bound when the screen is created and released when the view is destroyed. A plugin host is
 * created in onAttach, gets the view model as its host once the screen exists, and receives every
 * plugin child fragment. Quick-actions dialogs are shown in the child fragment manager, and their
 * export and share actions are sent to flightsViewModel.
 */
package com.ixlelia.lhgroupapp.flightdetail

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import banner.BannerImpactId
import banner.BannerViewModel
import app.booking3.Flight
import app.uilegacy.databinding.FragmentGridOfLegsBinding
import dagger.hilt.android.lifecycle.withCreationCallback
import app.destination2.SearchDestination
import legs.ui.GridOfLegsFragment
import flightdetail.ui.FlightDetailFragmentArgs
import flightdetail.ui.FlightDetailPresenter
import flightdetail.ui.FlightDetailView
import flightdetail.ui.FlightDetailViewModelFactory
import flights.BoundType
import flights.FlightDetailPluginHost
import flights.FlightsViewModel
import flights.PluginFragment
import javax.inject.Inject
import app.profile.ProfileContentViewModel
import app.quickactions.QuickActionsSheet as QuickActionsDialogFragment
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import app.locale2.lazyNone
import app.ui.viewBinding

class FlightDetailFragment :
    GridOfLegsFragment(),
    FlightDetailView {

    companion object

    private val args: FlightDetailFragmentArgs by navArgs()

    @Inject
    lateinit var uiComponent: FlightDetailPresenter

    @Inject
    lateinit var quickActionsDialogFactory: FlightDetailViewModelFactory

    @Inject
    override lateinit var trackingManager: TrackingManager

    override val binding by viewBinding(FragmentGridOfLegsBinding::bind)

    override val titleText = "FlightDataFragment"
    override val subtitleText = "FlightDetailsLegSelectorFragment"
    override fun getScreenRoute(): ScreenRoute = ScreenRoute.FlightDetails
    override fun onSevereAnomalyBannerClick(severeAnomalyBannerId: BannerImpactId) =
        bannerViewModel.onBannerClick(severeAnomalyBannerId)
    /**
     * The bound id doubles as the screen title, so onResume passes it on to the banners.
     */
    override val title: String get() = args.boundId

    private val flightsViewModel: FlightsViewModel by viewModels()
    /**
     * The creation callback hands the nav args to the factory, so the view model is built for this
     * bound and flight rather than through a no-argument constructor.
     */
    override val viewModel: FlightDetailViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FlightDetailViewModel.FlightDetailViewModelFactory> { factory ->
                factory.create(args)
            }
        },
    )
    override val gridOfLegsViewModel get() = viewModel
    /**
     * The host is built on first access, which happens in onAttach, and it keeps a reference to
     * flightsViewModel.
     */
    private val pluginHost by lazyNone { FlightDetailPluginHost(this, flightsViewModel) }
    override val bannerViewModel by activityViewModels<BannerViewModel>()
    override val brineNorFeatures by activityViewModels<ProfileContentViewModel>()

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        super.onScreenCreated(savedInstanceState)

        uiComponent.bind(this)

        // This runs after onAttach has already initialised the host, so the host receives its view
        // model only once the screen exists.
        pluginHost.setHost(viewModel)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pluginHost.onInitialized()
    }

    /**
     * Every child fragment passes through here, so the type checks decide the routing. The
     * quick-actions callbacks are set on attach rather than at creation, so whichever instance the
     * child manager attaches gets them.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is PluginFragment) pluginHost.attachPlugin(childFragment)

        if (childFragment is QuickActionsDialogFragment) {
            // Both actions use the dialog's own activity as the context for the export or share.
            childFragment.onExportClick = { id ->
                flightsViewModel.exportBound(
                    id,
                    BoundType.FLIGHT_DETAILS,
                    childFragment.requireActivity(),
                )
            }
            childFragment.onShareClick = { id ->
                flightsViewModel.shareBound(id, childFragment.requireActivity())
            }
        }
    }

    /**
     * The presenter is released before the base class tears the view down.
     */
    override fun onDestroyView() {
        uiComponent.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the bound is opened again each time
        // the screen returns.
        viewModel.openBound(args.boundId)
        uiComponent.onBackClicked()
        // title is args.boundId, so banners follow the bound id.
        bannerViewModel.onBoundChanged(title)
    }

    override fun onBoundSelected(boundId: String) {
        // Selecting a bound leaves this screen and opens that bound's destination.
        globalNavigator.navigate(SearchDestination.Bound(boundId))
    }
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The flight is selected only in the initial state; otherwise restored view state stays
        // as it is.
        if (isInitialState) viewModel.subscribeToFlight(args.flightId)
    }

    override fun showFlight(flight: Flight, context: Context) {
        flightsViewModel.openFlight(flight, context)
    }

    /**
     * The activity result API requires registration early in the lifecycle, so callers must invoke
     * this before the fragment is started.
     */
    override fun registerForPermissions(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(contract, callback)
    }

    override fun setBoundId(boundId: String) {
        // The factory builds a dialog for the given bound. It is shown in the child manager so
        // that onAttachFragment sees it and wires the export and share actions.
        with(quickActionsDialogFactory.createViewModel(boundId)) {
            show(
                this@FlightDetailFragment.childFragmentManager,
                "QuickActionsDialogFragment",
            )
        }
    }

    /**
     * Exposes the same child manager that setBoundId shows dialogs in and that onAttachFragment
     * observes.
     */
    override fun getChildManager(): FragmentManager = childFragmentManager
}
