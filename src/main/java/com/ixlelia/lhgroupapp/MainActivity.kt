/*
 * Hosts the app's main screen: a bottom navigation bar over a navigation host, plus the dialogs,
 * snackbars and banners that react to app-wide state. onCreate runs one setup sequence, and a
 * feature flag picks one of two startup paths. With the startup items chain on, the launch and new
 * intents go to startupItemsChain on a background dispatcher. With it off, the activity itself
 * picks the start destination and handles service links, dynamic links, Branch links, the update
 * listener, support status events and the rating dialog. View model observers drive logout
 * dialogs, the profile tab's title and dot icon, and the transfer PNR dialog. A single Bundle
 * stored under "mainActivityState" is exposed to ActivityHost consumers and survives recreation.
 */
package com.ixlelia.lhgroupapp

import app.base.BaseActivity
import app.notification.NotificationPermissionTracker
import app.notification.NotificationChannelManager
import app.update.AppUpdateController
import main.GooglePlayServicesChecker
import main.MainActivityViewModel
import app.config2.FeatureFlags2
import app.config2.RefreshConfig
import app.config2.SupportStatus
import app.errors.TrackerGroup
import app.errors.WearableConnectedDevicesTracker
import rating.RatingDialogUiComponent
import app.rating.domain.RatingDialogTrigger
import uicore.R as CoreR
import localization.R as LocalizationR
import coroutines.backgroundDispatcher
import app.profile.transferpnr.TransferPnrDialogFragment
import app.profiledata.ProfileDataViewModel
import deeplink.DynamicLinkHandler
import deeplink.ServiceLinkIntentHandler
import deeplinkstate.DeepLinkViewModel
import app.resources2.viewDimensionPixelSize as contextDimensionPixelSize
import messagecenter.MessageCenterMarkMessageAsReadInteractor
import app.quantum.QuantumSessionUpdater
import app.branch.BranchSdkHandler
import app.tracing.TraceRecorder
import app.tracing.TraceName
import app.dispatch.DispatcherProvider
import app.cache2.Clearable
import boardingpass.ActivityHost
import boardingpass.BoardingPassesPrepareUiComponent
import boardingpass.HostViewModel
import app.appupdate.FatalErrorDialogFragment
import drasaren.dialog.PnrDrasaRenDialog
import drasaren.dialog.ProfileDrasaRenDialog
import app.dialogs.AppRefreshedDueToErrorDialog
import app.dialogs.DeprecatedSystemVersionDialog
import app.dialogs.GoToUpdateDialog
import app.dialogs.SystemVersionUpdateDialog
import brinenor.BrineNorDialog
import tracking.TrackingEvent
import appstart.ApplicationStartTracker
import app.ui.extensions.makeInvisible
import app.ui.extensions.setBottomPadding
import app.ui.extensions.setLeftPadding
import app.ui.extensions.setRightPadding
import app.ui.extensions.setTopPadding
import app.ui.extensions.setVisibleOrGone
import app.ui.extensions.setVisibleOrInvisible
import app.ui.extensions.show
import app.activedot.ActiveDotOnProfileTabViewModel
import app.activedot.ProfileTabEvent
import app.startup.StartupItemsChain
import logging.logDebug
import app.profilebadge.ProfileWithDotDrawable
import app.auth4.SessionTokenClearer
import app.destination2.NavigationEvent
import app.destination2.AccountDestination
import sessionstate.SessionState
import app.ext.showShortToast
import app.locale2.lazyNone as unsafeLazy
import databinding.ActivityMainBinding
import allflights.AllFlightsViewModel
import vacationhome.VacationHomeViewModel
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarTheme
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.dynamiclinks.firebaseDynamicLinks
import com.google.firebase.perf.FirebasePerformance
import com.quantummetric.instrument.QuantumMetric
import com.quantummetric.instrument.SessionCookieOnChangeListener
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Implements the bottom bar's item listener itself, so every tab tap passes through
 * onNavigationItemSelected, and acts as the ActivityHost used by the boarding pass components.
 */
class MainActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener, ActivityHost {
    @Inject lateinit var playServicesChecker: GooglePlayServicesChecker
    @Inject lateinit var featureConfig: FeatureFlags2
    @Inject lateinit var performanceMonitor: TraceRecorder
    @Inject lateinit var notificationChannelManager: NotificationChannelManager
    @Inject lateinit var notificationPermissionStateTracker: NotificationPermissionTracker
    @Inject lateinit var wearableConnectedDevicesTracker: WearableConnectedDevicesTracker
    @Inject lateinit var techConfig: RefreshConfig
    /**
     * Cleared in onDestroy before the base class tears down.
     */
    @Inject lateinit var taskInBackgroundCleaner: Clearable
    @Inject lateinit var boardingPassesPrepareUiComponent: BoardingPassesPrepareUiComponent
    @Inject lateinit var ratingDialogUiComponent: RatingDialogUiComponent
    /**
     * Used only by the debug button, which clears tokens on demand.
     */
    @Inject lateinit var unintendedLogoutSimulator: SessionTokenClearer
    @Inject lateinit var coreSchedulers: DispatcherProvider
    @Inject lateinit var serviceLinkIntentHandler: ServiceLinkIntentHandler
    @Inject lateinit var messageCenterMarkMessageAsReadInteractor: MessageCenterMarkMessageAsReadInteractor
    @Inject lateinit var applicationStartTracker: ApplicationStartTracker
    /**
     * Given a download callback only on the non-chain path, through registerUpdateListener.
     */
    @Inject lateinit var inAppUpdateManager: AppUpdateController
    @Inject lateinit var branchSdkHandler: BranchSdkHandler
    /**
     * Used on the chain path from three entry points: startAutomatically at creation,
     * startFromIntent on new intents, and resume on reaching the home destination.
     */
    @Inject lateinit var startupItemsChain: StartupItemsChain
    @Inject lateinit var configurationTracker: TrackerGroup
    @Inject lateinit var dynamicLinkHandler: DynamicLinkHandler
    @Inject lateinit var updateQuantumDataInteractor: QuantumSessionUpdater

    /**
     * ActivityHost consumers observe through the activity's own lifecycle.
     */
    override val lifecycleOwner: LifecycleOwner get() = this

    /**
     * During onCreate this is still the fresh empty Bundle, because the framework calls
     * onRestoreInstanceState only after onStart; the restored bundle replaces it then.
     */
    private var instanceBundle = Bundle()
    override fun getSavedInstanceBundle(): Bundle = instanceBundle

    /**
     * Inflated on first access; setContentView in onCreateSetup is the first real use, and any
     * view lookup through it before that still inflates but shows nothing.
     */
    private val binding by unsafeLazy { ActivityMainBinding.inflate(layoutInflater) }
    private val mainViewModel by viewModels<MainActivityViewModel>()
    /**
     * Cleared whenever a logout event is handled, together with the deep link user state.
     */
    override val boardingPassesViewModel: HostViewModel by viewModels()
    private val tabViewModel by viewModels<ActiveDotOnProfileTabViewModel>()
    private val searchViewModel by viewModels<AllFlightsViewModel>()
    private val homeViewModel by viewModels<VacationHomeViewModel>()
    private val deepLinkViewModel by viewModels<DeepLinkViewModel>()
    private val profileDataViewModel by viewModels<ProfileDataViewModel>()
    /**
     * Must not be read before setContentView, since findNavController looks up the host view in
     * the current content; setupNavigation runs after it for this reason.
     */
    private val navController by unsafeLazy { Navigation.findNavController(this, R.id.main_nav_host_fragment) }
    /**
     * Kept so onDestroy can unregister the locale receiver; stays null if registration never ran.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Besides the base UI setup, triggers a full data refresh in the main view model and a soft
     * refresh of profile data.
     */
    override fun onCreateUi() {
        super.onCreateUi()
        mainViewModel.refreshData()
        profileDataViewModel.softRefresh()
    }

    /**
     * The same layout receives window insets and anchors the update snackbar.
     */
    override fun getRootLayout(): ViewGroup = binding.activityRootLayout

    /**
     * The getter reads through the binding each time, so it follows the same inflation rule as
     * binding.
     */
    private val bottomNav get() = binding.bottomNavView

    /**
     * Two traces are nested: the Firebase trace also covers super.onCreate, while
     * performanceMonitor only times onCreateSetup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("MainActivity_onCreate")
        super.onCreate(savedInstanceState)
        performanceMonitor.startTrace(TraceName.MAIN) {
            onCreateSetup()
        }
        trace.stop()
    }

    /**
     * The order matters: edge-to-edge is enabled before the content is set, insets are hooked once
     * the root exists, and the menu title is set before navigation is wired. Observers are
     * attached before the flag decides whether the chain or the legacy intent path starts.
     */
    private fun onCreateSetup() {
        startQuantumMetrics()
        setupEdgeToEdge()
        setContentView(binding.root)
        setupInsets()
        updateLoginMenuTitle(mainViewModel.isLoggedIn)
        setupNavigation()
        observeViewModels()

        // Chain path: intent handling and start destination are left to startupItemsChain; legacy
        // path: both are handled synchronously here.
        if (featureConfig.isStartupItemsChainEnabled()) {
            handleStartupItems()
        } else {
            initFromIntent()
        }

        setupDebugButton()
        registerLocaleReceiver()
        initNotificationChannels()
        boardingPassesPrepareUiComponent.prepare(this)
        homeViewModel.onResume()
        notificationPermissionStateTracker.trackPermissionState()
        configurationTracker.trackAll()

        // Launched in lifecycleScope, so tracking is cancelled when the activity is destroyed.
        lifecycleScope.launch { wearableConnectedDevicesTracker.trackConnectedDevices() }
    }

    /**
     * Runs on every start, not only the first, so on the legacy path Branch deep link handling and
     * the BEFORE_DEPARTURE rating trigger repeat each time the activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        if (featureConfig.isStartupItemsChainEnabled().not()) {
            branchSdkHandler.handleDeepLink(this)
            sendBeforeDepartureEvent()
        }
    }

    /**
     * Cleanup happens before super.onDestroy; the receiver is unregistered only if
     * registerLocaleReceiver stored one.
     */
    override fun onDestroy() {
        taskInBackgroundCleaner.clear()
        boardingPassesPrepareUiComponent.onDestroy()
        broadcastReceiver?.let { unregisterReceiver(it) }
        serviceLinkIntentHandler.clear()
        super.onDestroy()
    }

    /**
     * Only the chain path calls setIntent, so later reads of intent see the new one; on the legacy
     * path intent keeps returning the launch intent while the new one is handled directly.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (featureConfig.isStartupItemsChainEnabled()) {
            setIntent(intent)
            // startupItemsChain works off the main thread; the notification is then marked read
            // without waiting for it.
            lifecycleScope.launch(backgroundDispatcher()) { startupItemsChain.startFromIntent() }
            markNotificationAsRead(intent)
        } else {
            handleDynamicLinks(intent)
            handleIntent(intent)
            branchSdkHandler.handleNewIntent(this, intent)
        }
    }

    /**
     * A missing "mainActivityState" entry falls back to an empty Bundle, so getSavedInstanceBundle
     * never returns null.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        instanceBundle = savedInstanceState.getBundle("mainActivityState") ?: Bundle()
        boardingPassesPrepareUiComponent.onRestore()
    }

    /**
     * The component's onSave runs before the bundle is put into outState, so the bundle stored is
     * the one current after that call.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        boardingPassesPrepareUiComponent.onSave()
        outState.putBundle("mainActivityState", instanceBundle)
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs on every resume: the profile tab view model is told about the resume, Play Services
     * availability is checked with finish as the callback, Midavia state is checked, and the app
     * start tracker is stopped.
     */
    override fun onResume() {
        super.onResume()
        tabViewModel.sendUiEvent(ProfileTabEvent.OnResume)
        playServicesChecker.checkAvailability(this, ::finish)
        mainViewModel.checkMidaviaState()
        finishAppStartTrace()
    }

    /**
     * Called once during setup and again on every shouldRedirect emission, always reading the
     * current isLoggedIn.
     */
    private fun updateLoginMenuTitle(isLoggedIn: Boolean) {
        val title = if (isLoggedIn) {
            LocalizationR.string.ui2_general_log_out_button
        } else {
            LocalizationR.string.ui2_general_log_in_short_button
        }
        // The title goes on the profile tab item, which also gets the dot icon from
        // updateMenuIcon.
        val loginItem = bottomNav.menu.findItem(CoreR.id.bottom_nav_profile)
        loginItem.title = getString(title)
    }

    private fun finishAppStartTrace() {
        applicationStartTracker.stop()
    }

    /**
     * Does nothing when the flag is off; otherwise it starts the session and forwards each session
     * and user cookie change to updateQuantumDataInteractor.
     */
    private fun startQuantumMetrics() {
        if (featureConfig.isQuantumMetricEnabled) {
            createQuantumMetricBuilder().start()
            QuantumMetric.addSessionCookieOnChangeListener(object : SessionCookieOnChangeListener() {
                override fun onChange(sessionCookie: String, userCookie: String) {
                    updateQuantumDataInteractor.updateCookies(sessionCookie, userCookie)
                }
            })
        }
    }

    /**
     * Splits the system bar insets across views: the header gets the top inset as padding, the
     * root gets left and right padding, and the nav host gets the bottom inset as a margin. The
     * bottom bar gets it as padding. Returning CONSUMED stops the insets from reaching child
     * views, so nothing below pads itself a second time.
     */
    private fun setupInsets() {
        binding.headerView.setBackgroundColor(ToolbarTheme.backgroundColor("sn"))
        ViewCompat.setOnApplyWindowInsetsListener(binding.activityRootLayout) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.headerView.setTopPadding(insets.top)

            binding.activityRootLayout.apply {
                setLeftPadding(insets.left)
                setRightPadding(insets.right)
            }

            ConstraintSet().apply {
                // With forceId off, cloning skips children without ids instead of throwing.
                setForceId(false)
                clone(binding.activityRootLayout)
                // With a bottom inset of 48 px, the nav host's bottom margin becomes 48 px, and
                // applyInsets also gives the bottom bar 48 px of bottom padding.
                setMargin(R.id.main_nav_host_fragment, ConstraintSet.BOTTOM, insets.bottom)
            }.applyTo(binding.activityRootLayout)

            binding.bottomNavView.applyInsets(insets)

            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * The notification is marked read first, so it happens even when a link handler consumes the
     * intent.
     */
    private fun handleIntent(intent: Intent) {
        markNotificationAsRead(intent)
        handleServiceLinks(intent)
    }

    private fun handleServiceLinks(intent: Intent) {
        // When the dynamic link handler reports it handled the intent, the service link handler is
        // never called.
        if (dynamicLinkHandler.handleIntent(intent)) {
            return
        }
        serviceLinkIntentHandler.handle(intent)
    }

    /**
     * Legacy path order: the start destination is chosen first, then the update listener is
     * registered, then the intent is handled and the rating dialog content is set.
     */
    private fun initFromIntent() {
        handleStartDestination()
        registerUpdateListener()
        handleIntent(intent)
        showRatingDialog()
    }

    /**
     * The first matching branch wins. If isFirstLaunch and hasSeenWelcome are both true, only
     * showAppRefreshedDialog runs, and it navigates to Login itself. The intent's deep link is
     * followed only when none of the flags match.
     */
    private fun handleStartDestination() {
        when {
            mainViewModel.isFirstLaunch -> showAppRefreshedDialog()
            mainViewModel.hasSeenWelcome -> navigator().navigate(AccountDestination.Login)
            mainViewModel.isConsentPending -> router().openPrivacySettingsAfterUpdate()
            mainViewModel.shouldShowOnboarding -> navigator().navigate(AccountDestination.Onboarding)
            mainViewModel.shouldShowWelcomeLoginScreen -> navigator().navigate(AccountDestination.Welcome)
            intent.data != null -> navController.handleDeepLink(intent)
        }
    }

    /**
     * The chain starts in the background, while the notification in the launch intent is marked
     * read straight away.
     */
    private fun handleStartupItems() {
        lifecycleScope.launch(backgroundDispatcher()) {
            startupItemsChain.startAutomatically()
        }
        markNotificationAsRead(intent)
    }

    private fun hideBottomNavigation() {
        bottomNav.makeInvisible()
    }

    private fun showBottomNavigation() {
        bottomNav.show()
    }

    /**
     * The listeners are registered against the activity, so they are dropped when it stops; a
     * successful result with no link data is ignored.
     */
    private fun handleDynamicLinks(intent: Intent) {
        Firebase.firebaseDynamicLinks().getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let(::handleDynamicLink)
            }
            .addOnFailureListener(this) { error ->
                logDebug("Firebase dynamic link failed: $error")
            }
    }

    private fun handleDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData) {
        dynamicLinkHandler.handle(pendingDynamicLinkData)
    }

    /**
     * Perceived luminance weights green highest. White gives darkness 1 − 255/255 = 0, so it
     * counts as light. Pure red gives 1 − 0.299 = 0.701, so it does not.
     */
    private fun isLightColor(color: Int): Boolean {
        // Darkness derived from the perceived luminance of the color.
        val darkness =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255

        return darkness < 0.5
    }

    /**
     * Nothing is launched when the intent carries no notification id.
     */
    private fun markNotificationAsRead(intent: Intent) {
        getNotificationId(intent)
            ?.let { notificationId ->
                lifecycleScope.launch(backgroundDispatcher()) {
                    messageCenterMarkMessageAsReadInteractor.markAsRead(notificationId)
                }
            }
    }

    /**
     * Attached only on the legacy path. Each SupportStatus case maps to exactly one reaction, and
     * ShowMidavia opens its URL as web content.
     */
    private fun observeConfigEvents() {
        mainViewModel.configEvents.observe(this) { versionEvent ->
            logDebug("Received config event $versionEvent")
            when (versionEvent) {
                is SupportStatus.Loading -> showForceUpdateDialog()
                is SupportStatus.AppSupported -> dismissFatalErrorAndGoToUpdateDialogs()
                is SupportStatus.Unknown -> showOptionalUpdateDialog()
                is SupportStatus.Maintenance -> showSupportDialog()
                is SupportStatus.Unsupported -> showSystemVersionUpdateDialog()
                is SupportStatus.ShowMidavia -> router().openWebContent(versionEvent.url)
            }
        }
    }

    /**
     * Skipped entirely when an update is required. Otherwise the fatal error dialog is dismissed
     * first and the redirect flag is set, which makes the shouldRedirect observer refresh the
     * login menu title.
     */
    private fun showOptionalUpdateDialog() {
        if (mainViewModel.isUpdateRequired.not()) {
            dismissFatalErrorDialog()
            mainViewModel.setShouldRedirect(true)
            GoToUpdateDialog().showDialog(supportFragmentManager)
        }
    }

    /**
     * The go-to-update dialog is dismissed before the fatal error dialog is shown.
     */
    private fun showForceUpdateDialog() {
        dismissGoToUpdateDialog()
        FatalErrorDialogFragment().showDialog(supportFragmentManager)
    }

    private fun dismissFatalErrorAndGoToUpdateDialogs() {
        dismissFatalErrorDialog()
        dismissGoToUpdateDialog()
    }

    /**
     * Config events are observed only when the chain is off; logout and auth observers are always
     * attached.
     */
    private fun observeViewModels() {
        if (featureConfig.isStartupItemsChainEnabled().not()) observeConfigEvents()
        observeLogout()
        // getContentIfNotHandled makes each logout event act once, even if the observer is
        // re-delivered the same value after a configuration change.
        mainViewModel.logoutEvents.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { authEvent ->
                deepLinkViewModel.clearUserState()
                boardingPassesViewModel.clear()
                profileDataViewModel.onAuthStateChanged(authEvent)
                dismissBrineNorDialog()
            }
        }
        mainViewModel.shouldRedirect.observe(this) { _ ->
            updateLoginMenuTitle(mainViewModel.isLoggedIn)
        }
        // repeatOnLifecycle stops collecting when the activity stops and restarts when it starts
        // again, so the icon reflects state collected only while the activity is started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabViewModel.state.collect { state ->
                    updateMenuIcon(state.needsUserIconIndicator)
                }
            }
        }
        // Each event is destructured into the PNR amount and the frequent flyer flag, and it acts
        // once.
        profileDataViewModel.transferPnrEvents.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { (amount, isFrequentFlyer) ->
                showTransferPnrDialog(amount, isFrequentFlyer)
            }
        }
    }

    /**
     * Returns null without effect when no fragment carries the tag; the safe cast also covers a
     * missing fragment.
     */
    private fun dismissFatalErrorDialog() =
        (supportFragmentManager.findFragmentByTag("FATAL_ERROR_DIALOG") as FatalErrorDialogFragment?)?.dismiss()

    private fun showSupportDialog() {
        DeprecatedSystemVersionDialog().showDialog(supportFragmentManager)
    }

    private fun showSystemVersionUpdateDialog() {
        SystemVersionUpdateDialog().showDialog(supportFragmentManager)
    }

    private fun initNotificationChannels() {
        notificationChannelManager.refresh()
    }

    /**
     * Called only from initFromIntent, so on the chain path this activity sets no download
     * callback.
     */
    private fun registerUpdateListener() {
        inAppUpdateManager.setOnUpdateDownloaded(this::showCompleteUpdateSnackbar)
    }

    /**
     * Stays until the user acts. The action button's all-caps styling is turned off by finding it
     * inside the snackbar view, and tapping it completes the update.
     */
    private fun showCompleteUpdateSnackbar() {
        Snackbar.make(binding.activityRootLayout, LocalizationR.string.update_downloaded, Snackbar.LENGTH_INDEFINITE).apply {
            setTextColor(Color.WHITE)
            (view.findViewById(com.google.android.material.R.id.snackbar_action) as Button).isAllCaps = false
            setActionTextColor(Color.GREEN)
            setAction(LocalizationR.string.completed) { inAppUpdateManager.completeUpdate() }
            show()
        }
    }

    /**
     * The rating component reports visibility through the callback, which shows the compose host
     * or removes it from layout.
     */
    private fun showRatingDialog() {
        val onVisibilityChanged = { showDialog: Boolean -> binding.composeDialog.setVisibleOrGone(showDialog) }
        binding.composeDialog.setContent { ratingDialogUiComponent.Content(onVisibilityChanged) }
    }

    private fun dismissGoToUpdateDialog() =
        (supportFragmentManager.findFragmentByTag("GO_TO_UPDATE_DIALOG") as GoToUpdateDialog?)?.dismiss()

    /**
     * Events are consumed once. An expired PNR session shows the PNR dialog, an invalidated
     * profile token shows the profile dialog, and any other state only produces a toast in debug
     * builds.
     */
    private fun observeLogout() {
        mainViewModel.authStateEvents.observe(this) { event ->
            event ?: return@observe
            val sessionState = event.getContentIfNotHandled() ?: return@observe
            logDebug("Successfully logged out, event: $sessionState")
            if (sessionState == SessionState.PNRSessionExpired) {
                showLogoutDialog()
            } else if (sessionState == SessionState.ProfileTokenInvalidated) {
                showLogoutError()
            } else if (techConfig.isDebugBuild()) {
                showShortToast("Logged out, event: $sessionState")
            }
        }
    }

    private fun showLogoutError() {
        ProfileDrasaRenDialog().showDialog(supportFragmentManager)
    }

    private fun showLogoutDialog() {
        PnrDrasaRenDialog().showDialog(supportFragmentManager)
    }

    private fun dismissBrineNorDialog() =
        (supportFragmentManager.findFragmentByTag("PROFILE_SOFT_LOGOUT_DIALOG") as BrineNorDialog?)?.dismiss()

    /**
     * When the welcome screen was already seen, it navigates to Login before showing the dialog.
     * Dismissing the dialog confirms the refresh to the view model.
     */
    private fun showAppRefreshedDialog() {
        if (mainViewModel.hasSeenWelcome) {
            navigator().navigate(AccountDestination.Login)
        }
        val dialog = AppRefreshedDueToErrorDialog()
        dialog.setOnDismissCallback { mainViewModel.onAppRefreshedConfirmed() }
        dialog.show(supportFragmentManager, "AppRefreshedDueToErrorDialog")
    }

    /**
     * On every destination change, home shows the bar and, with the chain on, resumes it in the
     * background. The other four tab destinations just show the bar, and any other destination
     * hides it.
     */
    private fun setupNavigation() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                CoreR.id.vacationHome -> onHomeNavigation()
                CoreR.id.flightSelect,
                CoreR.id.search,
                CoreR.id.bottom_nav_profile,
                CoreR.id.menu,
                -> showBottomNavigation()
                else -> hideBottomNavigation()
            }
        }

        bottomNav.setupWithNavController(navController)
        // Set after setupWithNavController, which replaces the listener that call installed, so
        // selection goes through onNavigationItemSelected and falls back to NavigationUI only for
        // unlisted items.
        bottomNav.setOnNavigationItemSelectedListener(this)
    }

    private fun onHomeNavigation() {
        showBottomNavigation()
        if (featureConfig.isStartupItemsChainEnabled()) {
            lifecycleScope.launch(backgroundDispatcher()) {
                startupItemsChain.resume()
            }
        }
    }

    /**
     * The tap is tracked before anything else, including reselection of the current tab.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        trackTabClick(item)

        // Reselecting the current tab scrolls the all flights list to top and returns false,
        // leaving the selection unchanged.
        if (bottomNav.selectedItemId == item.itemId) {
            searchViewModel.scrollToTop()
            return false
        }

        // The five known tabs are routed through navigator or router and return true so the bar
        // marks them selected; any other item uses the nav graph directly.
        return when (item.itemId) {
            CoreR.id.vacationHome -> {
                navigator().navigate(NavigationEvent.Home)
                true
            }

            CoreR.id.flightSelect -> {
                navigator().navigate(NavigationEvent.Book())
                true
            }

            CoreR.id.search -> {
                router().openSearch()
                true
            }

            CoreR.id.bottom_nav_profile -> {
                navigator().navigate(NavigationEvent.Profile)
                tabViewModel.sendUiEvent(ProfileTabEvent.OnNavigateToProfile)
                true
            }

            CoreR.id.menu -> {
                router().openMenu()
                true
            }
            else -> NavigationUI.onNavDestinationSelected(item, navController)
        }
    }

    /**
     * The dot drawable layers the dot selector over the plain profile selector; without the dot
     * the plain selector resource is restored.
     */
    private fun updateMenuIcon(isVisible: Boolean) {
        val item = bottomNav.menu.findItem(CoreR.id.bottom_nav_profile)
        if (isVisible) {
            item.icon =
                ProfileWithDotDrawable(
                    this,
                    CoreR.drawable.selector_profile,
                    CoreR.drawable.selector_profile_dot,
                )
        } else {
            item.setIcon(CoreR.drawable.selector_profile)
        }
    }

    /**
     * A dialog already attached under "TransferPnrDialog" blocks a second one, so repeated events
     * do not stack dialogs.
     */
    private fun showTransferPnrDialog(amount: Int, isFrequentFlyer: Boolean) {
        val existing = supportFragmentManager.findFragmentByTag("TransferPnrDialog") as TransferPnrDialogFragment?
        if (existing == null) {
            TransferPnrDialogFragment()
                .setPnrsAmount(amount)
                .setFrequentFlyerIfEnabled(isFrequentFlyer, featureConfig.isFrequentFlyerTransferEnabled())
                .show(supportFragmentManager, "TransferPnrDialog")
        }
    }

    /**
     * Looks first in the extras bundle the navigation component attaches to deep links, then in
     * the top-level extras; returns null when neither has "notificationId".
     */
    private fun getNotificationId(intent: Intent): String? {
        return intent.extras
            ?.getBundle("android-support-nav:controller:deepLinkExtras")
            ?.getString("notificationId")
            ?: intent.extras?.getString("notificationId")
    }

    /**
     * The same style is used for the status and navigation bars. The bars are treated as dark
     * whenever the toolbar background is not light, so they follow the toolbar colour rather than
     * the system theme.
     */
    private fun setupEdgeToEdge() {
        val systemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) {
            !isLightColor(ToolbarTheme.backgroundColor("sn"))
        }
        enableEdgeToEdge(systemBarStyle, systemBarStyle)
    }

    private fun createQuantumMetricBuilder(): QuantumMetric.Builder {
        return QuantumMetric.initialize(
            "example-subscription",
            "QUANTUM_METRIC_UID_PLACEHOLDER",
            this,
        )
    }

    /**
     * The button is visible only when the debug menu flag is on. Each click clears tokens on the
     * disk IO scheduler with both outcomes ignored, and the toast appears without waiting for
     * completion.
     */
    private fun setupDebugButton() {
        with(binding) {
            debugButtonMessUpTokens.setVisibleOrInvisible(featureConfig.isDebugMenuEnabled())
            if (featureConfig.isDebugMenuEnabled()) {
                debugButtonMessUpTokens.setOnClickListener {
                    unintendedLogoutSimulator.clearTokens()
                        .subscribeOn(coreSchedulers.diskIO)
                        .subscribe({ }, { })

                    this@MainActivity.showShortToast("Tokens messed up!")
                }
            }
        }
    }

    /**
     * The receiver is stored before registration finishes, and onReceive still checks the action
     * even though the filter admits only locale changes.
     */
    private fun registerLocaleReceiver() {
        registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
                        mainViewModel.onLocaleChanged()
                    }
                }
            }.also { broadcastReceiver = it },
            IntentFilter(Intent.ACTION_LOCALE_CHANGED),
        )
    }

    companion object

    /**
     * Items without a mapping are not tracked.
     */
    private fun trackTabClick(menuItem: MenuItem) {
        val tracking = trackingCalls()
        when (menuItem.itemId) {
            CoreR.id.flightSelect -> tracking.trackEvent(TrackingEvent.ClickBottomBook)
            CoreR.id.search -> tracking.trackEvent(TrackingEvent.ClickBottomAllFlights)
            CoreR.id.menu -> tracking.trackEvent(TrackingEvent.ClickBottomMore)
            CoreR.id.vacationHome -> tracking.trackEvent(TrackingEvent.ClickBottomHome)
            CoreR.id.bottom_nav_profile -> tracking.trackEvent(TrackingEvent.ClickBottomProfile)
        }
    }

    /**
     * Triggered from onStart only when the chain is off.
     */
    private fun sendBeforeDepartureEvent() {
        ratingDialogUiComponent.trigger(RatingDialogTrigger.BEFORE_DEPARTURE)
    }

    /**
     * Horizontal padding depends on the item count: 4 items use dp25, 5 use dp18, and any other
     * count uses dp15. Bottom padding is always the bottom system inset.
     */
    private fun BottomNavigationView.applyInsets(windowInsets: Insets) {
        val padding = when (menu.size()) {
            4 -> this.contextDimensionPixelSize(CoreR.dimen.dp25)
            5 -> this.contextDimensionPixelSize(CoreR.dimen.dp18)
            else -> this.contextDimensionPixelSize(CoreR.dimen.dp15)
        }
        setLeftPadding(padding)
        setRightPadding(padding)
        setBottomPadding(windowInsets.bottom)
    }
}
