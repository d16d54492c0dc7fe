/*
 * Hosts an embedded map child fragment and connects it to a view model through events and effects.
 * Map listener callbacks, lifecycle steps, toolbar and back actions, and the Compose overlay each
 * push events into the view model. Effects collected by the overlay drive the map (show a venue,
 * draw directions) or trigger navigation. The child reference is looked up in onViewCreated and
 * then read by the forwarding lifecycle overrides, the back handling and the effect handler. The
 * airport code is always lowercased with Locale.ROOT, so "FRA" becomes "fra" whatever the device
 * locale.
 */
package com.ixlelia.lhgroupapp.dorvomex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import backpress.registerBackPressHandler
import com.ixlelia.lhgroupapp.dorvoMex.R
import com.ixlelia.lhgroupapp.dorvoMex.databinding.FragmentDorvoMexMapBinding
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.dorvomex.sdk.llpublic.LLNavAccessibilityType
import effects.HandleEffect
import java.util.Locale
import javax.inject.Inject
import app.similarity.DorvoMexMapFragmentArgs
import app.similarity.DorvoMexMapFragmentBase
import mapevents.LocusLabsEventHandler
import mapevents.MapEventListener
import performance.CreateTrace
import performance.MapReadyTrace
import performance.StartIntentTrace
import app.tracing.TraceRecorder
import performance.ViewCreatedTrace
import resources.R as ResourcesR
import strings.StringProvider
import toolbar.CompactToolbarBinder
import toolbar.ToolbarConfig
import app.navigation2.NavigationAction
import app.navigation2.NavigationActionListener
import tracking.TrackingManager
import tracking.TrackingScreen
import uA.V_2
import app.ui.viewBinding

class DorvoMexMapFragment : DorvoMexMapFragmentBase(), MapEventListener {
    private val binding by viewBinding(FragmentDorvoMexMapBinding::bind)
    private val args: DorvoMexMapFragmentArgs by navArgs()
    private val viewModel: DorvoMexMapViewModel by viewModels()
    private lateinit var llLocusMapsFragment: LLLocusMapsFragment
    /**
     * Set to true the first time the venue load is requested when the map child starts. Nothing
     * shown resets it, so later starts of the child do not request it again.
     */
    private var navigationPending = false
    /**
     * Kept so a later call to registerFragmentCallbacks can unregister the earlier instance first.
     * Otherwise each view recreation would add another callback.
     */
    private var fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    @Inject
    lateinit var performanceMonitor: TraceRecorder

    @Inject
    lateinit var trackingManager: TrackingManager

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var toolbarConfigurator: CompactToolbarBinder

    @Inject
    lateinit var toolbarActionsController: NavigationActionListener

    override val layoutResId: Int
        get() = R.layout.fragment_locus_labs_map

    /**
     * Wraps the activity start in StartIntentTrace, so the trace measures only the startActivity
     * call.
     */
    override fun onStartIntent(intent: Intent) {
        performanceMonitor.trace(StartIntentTrace) {
            startActivity(intent)
        }
    }

    override fun onMessage(message: String) {
        viewModel.push(DorvoMexMapEvent.MessageReceived(message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceMonitor.trace(CreateTrace) {
            // Constructed with this fragment as its MapEventListener, which routes the map's
            // callbacks to the overrides here. The instance is not stored in this class.
            LocusLabsEventHandler(this)
            trackScreenView()
        }
    }

    override fun onError(message: String) {
        viewModel.push(DorvoMexMapEvent.ErrorReceived(message))
    }

    override fun onDestroy() {
        super.onDestroy()
        llLocusMapsFragment.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        llLocusMapsFragment.onPause()
    }

    override fun onResume() {
        super.onResume()
        llLocusMapsFragment.onResume()
        // Pushed on every resume, not only the first, with the lowercased airport code.
        viewModel.push(DorvoMexMapEvent.ScreenResumed(args.airportIataCode.lowercase(Locale.ROOT)))
    }

    override fun onStart() {
        super.onStart()
        llLocusMapsFragment.onStart()
    }

    override fun onStop() {
        super.onStop()
        llLocusMapsFragment.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        performanceMonitor.trace(ViewCreatedTrace) {
            // The cast requires the layout to declare an LLLocusMapsFragment under this id. It
            // must run before the lifecycle forwarding and effect handling that read the field.
            llLocusMapsFragment = childFragmentManager.findFragmentById(R.id.llLocusMapsFragment) as LLLocusMapsFragment

            // System back uses the same moveBack logic as the toolbar arrow.
            registerBackPressHandler(
                owner = this,
                lifecycleOwner = viewLifecycleOwner,
                onBackPressed = { moveBack() },
            )

            setupToolbar()

            registerFragmentCallbacks()

            binding.composeView.setContent {
                CreateComposableOverlay()
            }
        }
    }

    private fun registerFragmentCallbacks() {
        fragmentCallbacks?.let { childFragmentManager.unregisterFragmentLifecycleCallbacks(it) }
        // The false argument makes the callbacks non-recursive, so only direct children of
        // childFragmentManager are observed.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(
                    fm: FragmentManager,
                    fragment: Fragment,
                ) {
                    super.onFragmentStarted(fm, fragment)

                    // The venue is requested only once, when the embedded map fragment first starts.
                    if (fragment == llLocusMapsFragment && !navigationPending) {
                        navigationPending = true
                        viewModel.push(DorvoMexMapEvent.LoadVenue(args.airportIataCode.lowercase(Locale.ROOT)))
                    }
                }
            }.also { fragmentCallbacks = it },
            false,
        )
    }

    private fun setupToolbar() {
        toolbarConfigurator.bind(
            view = binding.componentToolbar,
            config =
                ToolbarConfig(
                    buttonNavigation = true,
                    showLogo = true,
                    buttonNavigationArrow = true,
                    buttonNavigationArrowContentDescription = stringProvider.getString(ResourcesR.string.navigation_back),
                    arrowClickListener = { moveBack() },
                    buttonSettingsClickListener = { sendBackNavigation() },
                ),
        )
    }

    @Composable
    private fun CreateComposableOverlay() {
        val currentState by viewModel.state.collectAsStateWithLifecycle()
        // Each effect emitted by the view model is passed to handleEffect while this composable is
        // active.
        viewModel.effects.HandleEffect { effect -> handleEffect(effect) }

        RootContainer(
            currentState = currentState,
            onButtonClick = viewModel::push,
        )
    }

    private fun handleEffect(effect: DorvoMexMapEffect) {
        when (effect) {
            is DorvoMexMapEffect.ShowVenue -> {
                llLocusMapsFragment.showVenue(
                    effect.id,
                    effect.assetVersion,
                    effect.venueFiles,
                )
            }

            is DorvoMexMapEffect.ShowGateNavigation -> {
                // Requests a route from the arrival gate point to the departure gate point with
                // the Direct accessibility type.
                llLocusMapsFragment.showDirections(
                    effect.arrivalGateNavigationPoint,
                    effect.departureGateNavigationPoint,
                    LLNavAccessibilityType.Direct,
                    V_2.i(),
                )
            }

            is DorvoMexMapEffect.Close -> {
                // Closing leaves the screen through the shared navigation controller rather than
                // by popping the map's own back stack.
                toolbarActionsController.execute(NavigationAction.Back)
            }

            is DorvoMexMapEffect.Retry -> {
                // Retry pushes LoadVenue directly and does not check navigationPending, so it can
                // request the venue again after the first load.
                viewModel.push(DorvoMexMapEvent.LoadVenue(args.airportIataCode.lowercase(Locale.ROOT)))
            }
        }
    }

    override fun onMapReady() {
        performanceMonitor.trace(MapReadyTrace) {
            // Gate directions are requested only when both gates are non-blank. For example, an
            // arrival gate "A12" with a blank departure gate falls through to the plain MapReady
            // event. The elvis fallbacks below only satisfy the nullable types, because this check
            // already rules out null.
            if (!args.arrivalGate.isNullOrBlank() && !args.departureGate.isNullOrBlank()) {
                viewModel.push(
                    DorvoMexMapEvent.MapReadyWithGates(
                        args.airportIataCode.lowercase(Locale.ROOT),
                        args.arrivalGate ?: "",
                        args.departureGate ?: "",
                    ),
                )
            } else {
                viewModel.push(DorvoMexMapEvent.MapReady)
            }
        }
    }

    private fun moveBack() {
        // Back first unwinds the map's internal screens, and only when none remain does it leave
        // this screen.
        if (llLocusMapsFragment.hasBackStackItems()) {
            llLocusMapsFragment.popBackStack()
        } else {
            toolbarActionsController.execute(NavigationAction.Back)
        }
    }

    private fun sendBackNavigation() {
        // The view model is told about the click before the help and feedback navigation runs.
        viewModel.push(DorvoMexMapEvent.HelpAndFeedbackClicked)

        toolbarActionsController.execute(NavigationAction.HelpAndFeedback())
    }

    private fun trackScreenView() {
        // Called only from onCreate, inside CreateTrace, so the view is tracked once per fragment
        // creation rather than on each resume.
        trackingManager.trackScreen(TrackingScreen.DorvoMexMap)
    }
}
