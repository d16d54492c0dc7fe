/*
 * Turns the host callbacks of a fragment screen into navigation and wires the screen to injected
 * helpers and shared view models. Most open* callbacks wrap their arguments in an event or
 * destination object for globalNavigator. openSeldeZa and openFlightStatus instead build a
 * LorvaToAction and navigate from this screen's view id. onBoundView hands the fragment to
 * uiComponent and dataSyncUiController, then fills a Compose view from tripViewModel streams.
 * Lifecycle callbacks are forwarded to uiComponent, and shake detection reuses one lazily created
 * sensor manager, sensor and listener, so registering and unregistering act on the same instance.
 */
package com.ixlelia.lhgroupapp.lorvato

import android.app.AlarmManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import banner.BannerViewModel as AnomalyViewModel
import banner.BannerImpactId as SevereAnomalyBannerId
import banner.BannerViewModel
import app.cards.CardPagerAdapter
import app.cardsfactory.CardsFactoryViewModel
import app.datasync.DataSyncScreen
import app.designsystem.button.SecondaryButton
import app.datasync.DataSyncViewModel
import app.destination2.BoundIdDestination
import app.destination2.DocumentDestination
import app.destination2.NavigationEvent
import app.destination2.ReservationDestination
import app.destination2.SearchDestination
import spacing.getMarginDefault
import app.lannetix.LannetixConnectionStatus
import app.lannetix.badge.LannetixStatusBadge
import app.hilt.screen.DialogArgs
import app.hilt.screen.HiltScreen
import app.locale2.lazyNone
import app.locale4.TimeTickObserver
import app.messagecenter.indicator.MessageCenterIndicatorViewModel
import app.navigation7.AppNavigator
import app.profile.ProfileContentViewModel
import app.resources3.ResourceIds
import datasync.DataSyncUiController
import app.toggles.GlobalSyncStateHolder
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import app.dorvoro.LorvaToFragmentArgs
import app.dorvoro.LorvaToFragmentBase
import app.dorvoro.LorvaToHost
import app.dorvoro.LorvaToLayouts
import app.dorvoro.LorvaToUiComponent
import app.dorvoro.LorvaToViewIds
import app.dorvoro.LorvaToViewModel
import app.ui.viewBinding
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import com.ixlelia.lhgroupapp.lorvato.databinding.FragmentLorvatoBinding
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import dagger.hilt.android.AndroidEntryPoint
import flight.model.FlightPhase
import sensor.shake.ShakeDetector
import ui.fragment.navigateFromOrigin
import java.io.File
import javax.inject.Inject

/**
 * Hosts the trip assistant screen and implements LorvaToHost by forwarding each navigation
 * callback to globalNavigator or to a navigation action.
 */
@AndroidEntryPoint
open class LorvaToFragment :
    LorvaToFragmentBase(),
    LorvaToHost,
    DataSyncScreen,
    HiltScreen {
    @Inject
    lateinit var uiComponent: LorvaToUiComponent

    @Inject
    lateinit var dataSyncUiController: DataSyncUiController

    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var globalNavigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * The trailing lambda given to viewBinding calls uiComponent.clearViews(). The
     * swipeRefreshLayout and dataSyncView getters read binding on every access, so they only work
     * while the view exists.
     */
    override val binding: FragmentLorvatoBinding by viewBinding(
        FragmentLorvatoBinding::bind,
    ) { uiComponent.clearViews() }

    @LayoutRes
    override val layoutResId: Int = LorvaToLayouts.fragmentLorvaTo

    /**
     * Scoped to this fragment by viewModels(), so each instance of the screen gets its own trip
     * view model. The activityViewModels() properties below are shared with every fragment of the
     * same activity that asks for the same type.
     */
    private val tripViewModel: LorvaToViewModel by viewModels()

    private val dataSyncViewModel: DataSyncViewModel by activityViewModels()

    private val syncStateViewModel: GlobalSyncStateHolder by activityViewModels()

    override val bannerViewModel: BannerViewModel by activityViewModels()

    private val cardsFactoryViewModel: CardsFactoryViewModel by activityViewModels()

    private val profileContentViewModel: ProfileContentViewModel by activityViewModels()

    /**
     * Both this and bannerViewModel resolve to banner.BannerViewModel through
     * activityViewModels(), so they are the same activity-scoped instance under two names.
     */
    override val anomalyViewModel: AnomalyViewModel by activityViewModels()

    private val indicatorViewModel: MessageCenterIndicatorViewModel by activityViewModels()

    private val navArguments: LorvaToFragmentArgs by navArgs()

    /**
     * This and the following argument-backed properties are read from navArgs on first access and
     * kept afterwards, so the fragment needs its arguments before any of them is read.
     */
    override val boundId: String by lazyNone { navArguments.boundId }

    override val flightId: String by lazyNone { navArguments.flightId }

    /**
     * The property is nullable, so whatever FlightPhase.fromCode returns for the stored code, null
     * included, is passed through unchanged.
     */
    override val checkInPhase: FlightPhase? by lazyNone {
        navArguments.flightPhaseCode.let { FlightPhase.fromCode(it) }
    }

    override val wayOfEntryFragment: FragmentWayOfEntry by lazyNone { navArguments.wayOfEntry }

    override val decisionId: String by lazyNone { navArguments.decisionId }

    /**
     * requireActivity() throws when the fragment is not attached, so the first access must happen
     * while it is attached. Later accesses reuse the stored manager.
     */
    private val sensorManager by lazyNone { requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    /**
     * Null on devices without an accelerometer. registerShakeListener checks for this before registering.
     */
    private val accelerometer by lazyNone { sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) }
    /**
     * A detected shake calls uiComponent.onShake().
     */
    private val sensorListener by lazyNone { ShakeDetector { uiComponent.onShake() } }

    /**
     * These getters give the base class and interfaces the shared view models and views under the
     * names they declare. They hold no state of their own.
     */
    override val presenter: DataSyncViewModel get() = dataSyncViewModel
    override val brineNorFeatures: ProfileContentViewModel get() = profileContentViewModel
    override val swipeRefreshLayout: SwipeRefreshLayout get() = binding.swipeRefresh
    override val dataSyncView: DataSyncView get() = binding.componentToolbar.syncStatus
    override val syncStateHolder: GlobalSyncStateHolder get() = syncStateViewModel
    override val tripComponent: LorvaToViewModel get() = tripViewModel
    override val cardsFactory: CardsFactoryViewModel get() = cardsFactoryViewModel
    override val messageCenterIndicatorViewModel: MessageCenterIndicatorViewModel get() = indicatorViewModel

    override fun openObtaFen(boundId: String) {
        globalNavigator.navigate(NavigationEvent.OpenObtaFen(boundId = boundId))
    }

    override fun openAirportMap(airportIata: String, boundId: String) {
        globalNavigator.navigate(
            NavigationEvent.OpenAirportMap(
                airportIata = airportIata,
                boundId = boundId,
            ),
        )
    }

    override fun openWebUrl(url: String) {
        globalNavigator.navigate(NavigationEvent.OpenWebUrl(url))
    }

    override fun openFlightDetails(boundId: String, flightId: String) {
        // The wayOfEntryFragment passed on is always FRAGMENT, not this screen's own
        // wayOfEntryFragment, and boundId goes into the bookingId parameter.
        globalNavigator.navigate(
            BoundIdDestination.FlightDetails(
                bookingId = boundId,
                flightId = flightId,
                wayOfEntryFragment = FragmentWayOfEntry.FRAGMENT,
            ),
        )
    }

    override fun handleSevereAnomalyBanner(severeAnomalyBannerId: SevereAnomalyBannerId) {
        anomalyViewModel.onBannerClick(severeAnomalyBannerId)
    }

    override fun openSeldeZa(entryData: SeldeZaEntryData) {
        // Uses a generated navigation action instead of globalNavigator, with this screen's view
        // id as the origin.
        val action = LorvaToAction.actionSeldeZa(entryData)
        navigateFromOrigin(LorvaToViewIds.lorvaToFragment, action)
    }

    override fun openInfoPage(url: String) {
        globalNavigator.navigate(NavigationEvent.OpenInfoPage(url))
    }

    override fun openFastLane(fastLaneUrl: String) {
        globalNavigator.navigate(NavigationEvent.OpenFastLane(fastLaneUrl))
    }

    override fun openOnlineUrl(url: String) {
        globalNavigator.navigate(NavigationEvent.OpenOnlineUrl(url))
    }

    override fun unregisterShakeListener() {
        // Removes the shake listener that registerShakeListener adds. This touches sensorManager, so the
        // fragment must be attached.
        sensorManager.unregisterListener(sensorListener)
    }

    override fun openFlightStatus(
        id: String,
        currentFlightId: Int?,
        isBeforeFlight: Boolean,
    ) {
        // A missing currentFlightId becomes -1. For example, openFlightStatus("b1", null, true)
        // builds the action with ("b1", -1, true).
        val action = LorvaToAction.actionAirportInformation(
            id,
            currentFlightId ?: -1,
            isBeforeFlight,
        )
        navigateFromOrigin(LorvaToViewIds.lorvaToFragment, action)
    }

    override fun onBoundDismissed(boundId: String) {
        globalNavigator.navigate(SearchDestination.BoundDismissed(boundId))
    }

    override fun openExternalLink(url: String) {
        globalNavigator.navigate(NavigationEvent.OpenExternalLink(url))
    }

    override fun openPnrDetails(pnr: String) {
        globalNavigator.navigate(ReservationDestination.ByPnr(pnr))
    }

    override fun shareTrip(tripPnr: String) {
        globalNavigator.navigate(DocumentDestination.Voucher(tripPnr))
    }

    override fun shareFile(pdfFile: File, flavor: String, title: String) {
        globalNavigator.navigate(DocumentDestination.CalteVio(pdfFile, flavor, title))
    }

    override fun selectBound(boundId: String, index: Int) {
        globalNavigator.navigate(DocumentDestination.DorviVo(boundId, index))
    }

    override fun onBoundView(savedInstanceState: Bundle?) = with(binding) {
        // Registers this fragment as host with uiComponent and as the screen for
        // dataSyncUiController each time a view is bound, before the Compose content is set.
        uiComponent.bindHost(this@LorvaToFragment)
        dataSyncUiController.attach(this@LorvaToFragment)
        // With this strategy, the composition is disposed when the view tree's lifecycle owner is
        // destroyed. For a fragment that owner is the view lifecycle, so the composition does not
        // outlive the view.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        composeView.setContent { Column {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and otherwise keeps the last value.
            val lannetixUi by tripViewModel.lannetixUiModelStream.collectAsStateWithLifecycle()
            // The badge is not shown at all while lannetix is unavailable.
            if (lannetixUi.status != LannetixConnectionStatus.Unavailable) {
                Box(modifier = Modifier.padding(horizontal = getMarginDefault())) {
                    // A tap first sends the tracking event, tagged with isIKont, and only then
                    // navigates.
                    LannetixStatusBadge(
                        status = lannetixUi.status,
                        onShowStatus = {
                            trackingManager.trackEvent(
                                TrackingEvent.TrackLanneTixBadgeLorvaTo
                                    .withIntercontinental(lannetixUi.isIKont),
                            )
                            globalNavigator.navigate(DocumentDestination.LannetixDestination)
                        },
                    )
                }
            }
            // The bound's airport services package, offered to a HON Circle member or a First Class passenger on it.
            val solleDor by tripViewModel.solleDorServicesStream.observeAsState()
            // observeAsState yields null until the LiveData has a value, and the button stays
            // hidden while it is null. LaunchedEffect is keyed on status, so the shown=true
            // tracking runs once per distinct status, not on every recomposition.
            solleDor?.let { status ->
                LaunchedEffect(status) { tripViewModel.trackSolleDorServices(status, shown = true) }
                SecondaryButton(text = stringResource(ResourceIds.overviewTitle), modifier = Modifier.padding(horizontal = getMarginDefault())) {
                    // A click tracks with shown=false, then navigates with this screen's boundId.
                    tripViewModel.trackSolleDorServices(status, shown = false)
                    globalNavigator.navigate(NavigationEvent.NavigationEventToSolleDorFlow(boundId))
                }
            }
        } }
        // Makes the with(binding) block, and so onBoundView, return Unit rather than the value of
        // its last expression.
        Unit
    }

    /**
     * Swipe-to-refresh goes through uiComponent.onRetry(), while this fragment's own onRetry
     * reloads the cards directly.
     */
    override fun onRefresh() = uiComponent.onRetry()
    override fun hasBackStackEntries() = globalNavigator.hasBackStackEntries()

    override fun onRetry() { tripViewModel.reloadCards() }

    override fun showNotificationChannelsDialog() {
        // The two tracking events go to DialogArgs in the order cancel, then settings. Showing the
        // dialog on childFragmentManager ties it to this fragment.
        val dialog = DialogArgs(TrackingEvent.ClickNotificationPermissionDialogCancel, TrackingEvent.ClickNotificationPermissionDialogSettings).setTitleRes(ResourceIds.dialogTitle).setMessageRes(ResourceIds.dialogMessage)
        dialog.show(childFragmentManager)
    }

    /**
     * Registers the shake listener that unregisterShakeListener removes.
     */
    override fun registerShakeListener() {
        // Devices without an accelerometer get no shake detection
        accelerometer ?: return
        // SENSOR_DELAY_UI asks for a sensor rate suited to the user interface. Registering the
        // same listener instance lets unregisterShakeListener remove it.
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun canScheduleExactAlarms() = alarmManager.canScheduleExactAlarms()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view is bound. It starts the pager adapter
        // with an empty list, and childFragmentManager makes its pages child fragments of this
        // screen.
        uiComponent.setCardPagerAdapter(CardPagerAdapter(ArrayList(), childFragmentManager))
    }

    override fun onDestroyView() {
        // uiComponent is told first, before super tears the view down.
        uiComponent.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // The pause and resume calls mirror each other: uiComponent pauses before super.onPause
        // and resumes after super.onResume.
        uiComponent.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        uiComponent.onResume()
        // Runs on every resume, so coming back to the screen reports the bound id to the anomaly
        // view model again.
        anomalyViewModel.onBoundChanged(boundId)
    }

    override fun reloadCardsOnTimeTicks() {
        // The observer follows the fragment lifecycle, while its ticks are observed with
        // viewLifecycleOwner. Each call adds another observer, and every tick it emits reloads the
        // cards.
        TimeTickObserver(requireContext()).also {
            lifecycle.addObserver(it)
            it.getTimeTicks().observe(viewLifecycleOwner) { tripViewModel.reloadCards() }
        }
    }

    companion object
}
