package com.ixlelia.lhgroupapp

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The application component, written by hand in place of the one Hilt generates (there is no Hilt Gradle plugin
 * under Maven): one lazily created instance per binding for the life of the process, each built with its class's
 * constructor or with the module function the project holds for it (app/di*, modules/, the *Module classes).
 * [FlightUiModel] creates it, injects AppApplication with it and hands it each activity before the activity's
 * onCreate; view models come from [viewModelFactory].
 */
class AppComponent(private val application: Application) {

    fun inject(app: AppApplication) {
        app.webViewMultiProcessHandler = webViewDataDirectoryInitializer
        app.activityLifecycleCallbacks = activityLifecycleDispatcher
        app.firebaseConfigurator = appConfigurator
        app.migrationPreferences = migrationPreferences
        app.performanceMonitor = traceRecorder
        app.loggerInitializer = TODO_LoggerInitializer
        app.appInitializer = dagger.Lazy { appInitializer }
        app.appConfig = configBundle
        app.coreSchedulers = dispatcherProvider
        app.langManager = dagger.Lazy { mdsLanguageSyncer }
        app.signatureVerifier = signatureVerifier
        app.imageLoader = TODO_ImageLoader
        app.hiltWorkerFactory = hiltWorkerFactory
        app.branchSkdHandler = branchSdkHandler
    }

    fun inject(activity: Activity) {
        if (activity is MainActivity) ActivityBindings(activity).inject(activity)
    }

    /** Creates the view models the activities ask for with `by viewModels()`. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
            main.MainActivityViewModel::class.java -> main.MainActivityViewModel(navigationPreferences = flagStore, consentVerifier = consentVerifier, welcomeLoginGate = boundsFeatureGate, authStateStream = authStateStream, authTransitionMapper = authTransitionMapper, sessionStateSource = sessionStateSource, appConfigCombiner = appConfigCombiner, midaviaInteractor = midaviaInteractor, languageSyncer = mdsLanguageSyncer, dataSynchronizer = dataSynchronizer, coreSchedulers = dispatcherProvider)
            app.activedot.ActiveDotOnProfileTabViewModel::class.java -> app.activedot.ActiveDotOnProfileTabViewModel(isActiveDotVisibleInteractor = isActiveDotVisibleInteractor, updateProfileTabDotExpirationTimeInteractor = activeDotWeekInteractor, observeProfileTabDotTriggersInteractor = upgradeStatusInteractor, profileTabClearActiveDotExpirationInteractor = activeDotRefreshInteractor, dispatcherProvider = dispatchersDispatcherProvider)
            allflights.AllFlightsViewModel::class.java -> allflights.AllFlightsViewModel(authStateProvider = authStateStream, featureConfig = featureFlags2, getBoundsInteractor = getBoundsInteractor, getBookingSyncStateInteractor = getBookingSyncStateInteractor, allFlightsUiModelMapper = allFlightsUiModelMapper, triggerRefreshInteractor = syncCoordinator, calendarEventFactory = calendarEventFactory, shareItemFactory = shareItemFactory, checkInNotificationScheduler = checkInNotificationScheduler, coreSchedulers = dispatcherProvider, anomalyFlightSelector = anomalyFlightSelector, removePnrInteractor = TODO_PnrSearchGateway, authPnrDataProvider = authPnrDataProvider, anomalyAcknowledgementInteractor = anomalyAcknowledgementInteractor, anomalyProvider = irregularityStatusMapper, tripInsertInfoStore = tripInsertInfoStore, areNotificationsEnabledChecker = notificationSettings, isInitialBookingSyncInProgressInteractor = isInitialBookingSyncInProgressInteractor, isOnboardingDoneInteractor = navigationPreferenceGate, shouldDisplayRegisterToIxviLiaBannerInteractor = TODO_FlightsAndLoginChecker, ixviLiaExploreStatusForADayUrlFactory = webViewConfigStore)
            deeplinkstate.DeepLinkViewModel::class.java -> deeplinkstate.DeepLinkViewModel()
            app.profiledata.ProfileDataViewModel::class.java -> app.profiledata.ProfileDataViewModel(profileDataRepository = profileDataSource, authStateProvider = authStateStream, refreshServiceCardInteractor = refreshServiceCardInteractor, clearServiceCardInteractor = sessionClearer, shouldFetchServiceCardInteractor = serviceCardRefreshChecker, getPnrsToTransferInteractor = getPnrsToTransferInteractor, getGlobalSyncStateInteractor = globalSyncStateInteractor, triggerRefreshInteractor = syncCoordinator, helpCenterSynchronizer = TODO_HelpCenterSynchronizer, dispatcherProvider = dispatchersDispatcherProvider)
            boardingpass.HostViewModel::class.java -> boardingpass.HostViewModel()
            vacationhome.VacationHomeViewModel::class.java -> vacationhome.VacationHomeViewModel()
            else -> throw IllegalArgumentException("No view model binding for ${modelClass.name}")
        } as T
    }

    val activityLifecycleDispatcher: activity.lifecycle.ActivityLifecycleDispatcher by lazy { activity.lifecycle.ActivityLifecycleDispatcher(checker = TODO_ActivityFilter, listeners = TODO_?Set) }
    val hiltWorkerFactory: androidx.hilt.work.HiltWorkerFactory by lazy { androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(emptyMap()) }
    val sessionTokenClearer: app.auth4.SessionTokenClearer by lazy { app.auth4.SessionTokenClearer(oneIdTokensStore = oneIdTokensStore) }
    val oneIdTokensStore: app.session.OneIdTokensStore by lazy { sessionTokenStore }
    val sessionTokenStore: app.session.SessionTokenStore by lazy { app.session.SessionTokenStore(securePreferences = TODO_SecurePreferences) }
    val branchSdkHandler: app.branch.BranchSdkHandler by lazy { app.branch.BranchSdkHandler(featureConfig = featureFlags2) }
    val featureFlags2: app.config2.FeatureFlags2 by lazy { featureToggles }
    val featureToggles: app.config2.FeatureToggles by lazy { app.config2.FeatureToggles(
        staticConfig = staticFeatureFlags,
        dynamicConfig = featureFilter,
        dynamicConfigItems = featureFlags,
        jsonAdapter = jsonAdapter,
    ) }
    val staticFeatureFlags: app.config2.StaticFeatureFlags by lazy { featureToggles }
    val featureFilter: app.config2.FeatureFilter by lazy { app.di2.CoreFactory.provideDynamicFeatureConfig(remoteConfigItemSource) }
    val remoteConfigItemSource: app.setup.RemoteConfigItemSource by lazy { app.setup.RemoteConfigItemSource(firebase = remoteConfigHandler) }
    val remoteConfigHandler: app.setup.RemoteConfigHandler by lazy { app.setup.RemoteConfigHandler(
        executors = appExecutors,
        remoteConfig = firebaseRemoteConfig,
        configItems = featureFlags,
        performanceMonitor = traceRecorder,
    ) }
    val appExecutors: app.concurrency.AppExecutors by lazy { app.concurrency.AppExecutors() }
    val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy { app.di2.CoreFactory.provideRemoteConfig() }
    val featureFlags: app.config2.FeatureFlags by lazy { app.di2.CoreFactory.provideConfigBuilder() }
    val traceRecorder: app.tracing.TraceRecorder by lazy { firebaseTraceTracker }
    val firebaseTraceTracker: modules.FirebaseTraceTracker by lazy { modules.FirebaseTraceTracker(firebasePerformance = performanceClient) }
    val performanceClient: app.performance.PerformanceClient by lazy { modules.FirebasePerformanceProvider.getFirebasePerformance() }
    val jsonAdapter: json.JsonAdapter by lazy { jsonConverter }
    val jsonConverter: json.JsonConverter by lazy { moshiJsonConverter }
    val moshiJsonConverter: app.json.MoshiJsonConverter by lazy { app.json.MoshiJsonConverter() }
    val clearable: app.cache2.Clearable by lazy { backgroundSyncAdapter }
    val backgroundSyncAdapter: app.sync3.BackgroundSyncAdapter by lazy { app.sync3.BackgroundSyncAdapter(triggerSynchronizationInBackground = syncScheduler) }
    val syncScheduler: app.sync.SyncScheduler by lazy { syncTriggerHandler }
    val syncTriggerHandler: app.sync4.SyncTriggerHandler by lazy { app.sync4.SyncTriggerHandler(triggerRefreshInteractor = syncCoordinator, coreSchedulers = dispatcherProvider) }
    val syncCoordinator: app.sync.SyncCoordinator by lazy { triggerRefresher }
    val triggerRefresher: app.refresh.TriggerRefresher by lazy { app.refresh.TriggerRefresher(
        prepareForTriggerInteractor = syncTriggerSource,
        appSynchronizer = TODO_AppSynchronizer,
        technicalTracker = trackingListener,
    ) }
    val syncTriggerSource: app.sync.SyncTriggerSource by lazy { app.refresh.SyncModule.providePrepareForTrigger(configSnapshot, cacheControlPreparer, noOpHardTrigger) }
    val configSnapshot: app.config2.ConfigSnapshot by lazy { app.di2.SettingsProvider.provideSettings() }
    val cacheControlPreparer: app.refresh.CacheControlPreparer by lazy { app.refresh.CacheControlPreparer(setCacheControlHeaderInteractor = cacheControlInteractor) }
    val cacheControlInteractor: app.cachecontrol.CacheControlInteractor by lazy { app.cachecontrol.CacheControlInteractor(cacheControlDataStore = TODO_CacheControlDataStore) }
    val noOpHardTrigger: app.refresh.NoOpHardTrigger by lazy { app.refresh.NoOpHardTrigger() }
    val trackingListener: app.tracking5.TrackingListener by lazy { firebaseAnalyticsTracker }
    val firebaseAnalyticsTracker: app.errors.FirebaseAnalyticsTracker by lazy { app.errors.FirebaseAnalyticsTracker() }
    val dispatcherProvider: app.dispatch.DispatcherProvider by lazy { app.di.SchedulerModule.createDispatcherProvider(computation = app.di.SchedulerModule.computationScheduler(), dbIO = app.di.SchedulerModule.singleScheduler(), diskIO = app.di.SchedulerModule.ioScheduler(), networkIO = app.di.SchedulerModule.backgroundIoScheduler(), mainThread = app.di.SchedulerModule.mainThreadScheduler()) }
    val configBundle: app.config2.ConfigBundle by lazy { app.di2.NetworkServiceProvider.provideNetworkService(configSnapshot, featureFlags2, refreshConfig) }
    val refreshConfig: app.config2.RefreshConfig by lazy { app.di2.CoreFactory.provideTechConfig() }
    val trackerGroup: app.errors.TrackerGroup by lazy { app.errors.TrackerGroup(
        accessibilityTracker = accessibilityTrackable,
        darkModeTracker = darkModeTracker,
        deviceConfigurationTracker = deviceConfigurationTracker,
    ) }
    val accessibilityTrackable: app.tracking5.AccessibilityTrackable by lazy { accessibilityTracker }
    val accessibilityTracker: app.errors.AccessibilityTracker by lazy { app.errors.AccessibilityTracker(tracker = trackingListener, context = application) }
    val darkModeTracker: app.errors.DarkModeTracker by lazy { app.errors.DarkModeTracker(tracker = trackingListener, context = application) }
    val deviceConfigurationTracker: app.errors.DeviceConfigurationTracker by lazy { app.errors.DeviceConfigurationTracker(
        deviceInfoProvider = deviceInfoProvider,
        deviceTypeProvider = deviceTypeProvider,
        tracker = trackingListener,
    ) }
    val deviceInfoProvider: device.DeviceInfoProvider by lazy { app.di.BindingModule.bindDeviceInfoProvider(deviceInfoProviderImpl) }
    val deviceInfoProviderImpl: deviceinfo.DeviceInfoProviderImpl by lazy { deviceinfo.DeviceInfoProviderImpl(
        deviceIdProvider = deviceIdProvider,
        bluetoothNameProvider = bluetoothNameProvider,
    ) }
    val deviceIdProvider: app.deviceinfo.DeviceIdProvider by lazy { uuidDeviceIdProvider }
    val uuidDeviceIdProvider: app.deviceinfo.UuidDeviceIdProvider by lazy { app.deviceinfo.UuidDeviceIdProvider(uuid = dagger.Lazy { uUID }) }
    val uUID: java.util.UUID by lazy { app.di.DeviceModule.newRandomUuid() }
    val bluetoothNameProvider: app.deviceinfo.BluetoothNameProvider by lazy { app.deviceinfo.BluetoothNameProvider(context = application, display = android.os.Build.MODEL) }
    val deviceTypeProvider: device.DeviceTypeProvider by lazy { deviceTypeProviderImpl }
    val deviceTypeProviderImpl: app.deviceinfo.DeviceTypeProviderImpl by lazy { app.deviceinfo.DeviceTypeProviderImpl(context = application) }
    val wearableConnectedDevicesTracker: app.errors.WearableConnectedDevicesTracker by lazy { app.errors.WearableConnectedDevicesTracker(
        wearableConnectedDevicesProvider = wearableDevicesProvider,
        tracker = trackingListener,
        featureConfig = featureFlags2,
    ) }
    val wearableDevicesProvider: wearable.WearableDevicesProvider by lazy { wearable.WearableDevicesProvider(context = application) }
    val mdsLanguageSyncer: app.gartatia.MdsLanguageSyncer by lazy { app.gartatia.MdsLanguageSyncer(
        mdsPreferences = mdsStorage,
        airportRepository = airportRepository,
        localeProvider = localeResolver,
        refreshBoundCacheLangInteractor = boundCacheRefresher,
    ) }
    val mdsStorage: mds.MdsStorage by lazy { referenceDataPreferences }
    val referenceDataPreferences: app.preferences3.ReferenceDataPreferences by lazy { app.preferences3.ReferenceDataPreferences(commonPreferences = preferenceStore) }
    val preferenceStore: app.preferences.PreferenceStore by lazy { commonPreferencesImpl }
    val commonPreferencesImpl: app.preferences3.CommonPreferencesImpl by lazy { app.preferences3.CommonPreferencesImpl(context = application) }
    val airportRepository: airports.AirportRepository by lazy { airportRepositoryImpl }
    val airportRepositoryImpl: airport.data.AirportRepositoryImpl by lazy { airport.data.AirportRepositoryImpl(
        airportDBPersister = airportDBPersister,
        airportDBProvider = TODO_AirportDBProvider,
        airportDBCleaner = airportDBCleaner,
        airportFileDataSource = airportFileLoader,
        airportNetworkDataSource = airportRemoteLoader,
        airportTranslator = airportTranslator,
    ) }
    val airportDBPersister: airport.AirportDBPersister by lazy { airport.AirportDBPersister(
        airportDao = airportDao,
        coreSchedulers = dispatcherProvider,
        airportDBMapper = airportDbMapper,
        airportTranslationsDBMapper = airportTranslationMapper,
    ) }
    val airportDao: app.airport.db.AirportDao by lazy { app.di.DatabaseModule().provideAirportDao(appDatabase) }
    val appDatabase: com.ixlelia.lhgroupapp.core.database.AppDatabase by lazy { app.di.DatabaseModule().provideAppDatabase(application, encryptionKeyProvider, refreshConfig) }
    val encryptionKeyProvider: app.database.EncryptionKeyProvider by lazy { app.database.EncryptionKeyProvider(
        keyStoreEncryptor = keyStoreEncryptor,
        databasePreferences = databasePreferences,
        technicalTracker = trackingListener,
        localDataFilesCleaner = localDataCleaner,
        navigationPreferences = flagStore,
    ) }
    val keyStoreEncryptor: com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor by lazy { com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor(keyStoreHelper = keyStoreHelper) }
    val keyStoreHelper: com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper by lazy { com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper(technicalTracker = trackingListener) }
    val databasePreferences: app.database.DatabasePreferences by lazy { app.database.DatabasePreferences(context = application) }
    val localDataCleaner: app.database.LocalDataCleaner by lazy { app.database.LocalDataCleaner(appContext = application, commonPreferences = preferenceStore) }
    val flagStore: app.preferences.FlagStore by lazy { app.di.BindingModule.bindNavigationPreferences(onboardingPreferencesImpl) }
    val onboardingPreferencesImpl: app.preferences3.OnboardingPreferencesImpl by lazy { app.preferences3.OnboardingPreferencesImpl(commonPreferences = preferenceStore) }
    val airportDbMapper: app.airport.db.AirportDbMapper by lazy { app.airport.db.AirportDbMapper(solleDorServicesDBMapper = TODO_SolleDorServicesDBMapper) }
    val airportTranslationMapper: airport.names.AirportTranslationMapper by lazy { airport.names.AirportTranslationMapper(jsonKeyValueMapper = notificationMapper) }
    val notificationMapper: json.NotificationMapper by lazy { mapJsonAdapter }
    val mapJsonAdapter: codec.MapJsonAdapter by lazy { codec.MapJsonAdapter(jsonAdapter = jsonAdapter) }
    val airportDBCleaner: airport.AirportDBCleaner by lazy { airport.AirportDBCleaner(
        airportDao = airportDao,
        flightDao = flightDao,
        airportNameDao = airportNameStore,
        airportCountryNameDao = countryNameStore,
    ) }
    val flightDao: flight2.FlightDao by lazy { app.di.DatabaseModule().provideFlightDao(appDatabase) }
    val airportNameStore: airport.names.AirportNameStore by lazy { app.di.DatabaseModule().provideAirportNameStore(appDatabase) }
    val countryNameStore: airport.names.CountryNameStore by lazy { app.di.DatabaseModule().provideCountryNameStore(appDatabase) }
    val airportFileLoader: airport.AirportFileLoader by lazy { airport.AirportFileLoader(
        airportMapper = TODO_AirportMapper,
        coreSchedulers = dispatcherProvider,
        fileUtil = fileCache,
    ) }
    val fileCache: app.locale4.FileCache by lazy { app.locale4.FileCache(
        appContext = application,
        jsonAdapter = jsonConverter,
        currentTimestampProvider = epochClock,
    ) }
    val epochClock: app.datetime.EpochClock by lazy { epochMillisClock }
    val epochMillisClock: clock.EpochMillisClock by lazy { clock.EpochMillisClock(
        dateTimeProvider = javax.inject.Provider { app.provider.DateTimeProvider.getZonedDateTimeNow() },
    ) }
    val airportRemoteLoader: airport.AirportRemoteLoader by lazy { airport.AirportRemoteLoader(
        airportService = TODO_AirportService,
        airportMapper = TODO_AirportMapper,
        coreSchedulers = dispatcherProvider,
        mdsErrorMapper = TODO_ErrorMapper,
    ) }
    val airportTranslator: airport.AirportTranslator by lazy { airport.AirportTranslator(translator = localePreferenceString) }
    val localePreferenceString: app.locale4.LocalePreferenceString by lazy { app.locale4.LocalePreferenceString(localeProvider = localeResolver) }
    val localeResolver: app.locale5.LocaleResolver by lazy { app.locale5.LocaleResolver(
        localeListCompatProvider = systemLocaleProvider,
        supportedLocaleChecker = supportedLocaleChecker,
    ) }
    val systemLocaleProvider: app.locale5.SystemLocaleProvider by lazy { app.locale5.SystemLocaleProvider() }
    val supportedLocaleChecker: app.locale5.SupportedLocaleChecker by lazy { app.locale5.SupportedLocaleChecker(config = configSnapshot) }
    val boundCacheRefresher: app.gartatia.BoundCacheRefresher by lazy { app.gartatia.BoundCacheRefresher(boundRepository = tripSource) }
    val tripSource: app.data.source.TripSource by lazy { boundRepository }
    val boundRepository: app.trip.persistence.BoundRepository by lazy { app.trip.persistence.BoundRepository(tripLocalSource = tripLocalSource) }
    val tripLocalSource: app.data.source.TripLocalSource by lazy { tripRepositoryImpl }
    val tripRepositoryImpl: app.trip.persistence.TripRepositoryImpl by lazy { app.trip.persistence.TripRepositoryImpl(
        tripDao = tripDao,
        tripDBMapper = tripDBMapper,
        coreSchedulers = dispatcherProvider,
        tripDBPersister = tripDBPersister,
    ) }
    val tripDao: app.trip.dao.TripDao by lazy { app.di.DatabaseModule().provideTripDao(appDatabase) }
    val tripDBMapper: app.trip.dao.TripDBMapper by lazy { app.trip.dao.TripDBMapper(boundDBMapper = TODO_BoundDBMapper) }
    val tripDBPersister: app.trip.persistence.TripDBPersister by lazy { app.trip.persistence.TripDBPersister(
        schedulers = dispatcherProvider,
        tripDao = tripDao,
        tripDBMapper = tripDBMapper,
        boundCache = TODO_BoundCache,
        flightDao = flightDao,
        aircraftDao = aircraftStore,
    ) }
    val aircraftStore: app.aircraft.AircraftStore by lazy { app.di.DatabaseModule().provideAircraftStore(appDatabase) }
    val appContextHolder: app.locale4.AppContextHolder by lazy { app.locale4.AppContextHolder(appContext = application) }
    val staticPagesBase: app.staticpages.StaticPagesBase by lazy { webview.WebViewConfigModule.selectWebViewConfig({ baseStaticPagesConfig }, { baseLocalizedStaticPagesConfig }, { baseRegionalStaticPagesConfig }, { TODO_SnStaticPages }, { TODO_OsStaticPages }, { emptyStaticPagesConfig }) }
    val baseStaticPagesConfig: app.staticpages.BaseStaticPagesConfig by lazy { app.di2.CoreFactory.provideStaticPagesConfigImpl(staticPagesConfig, generalConfig) }
    val staticPagesConfig: staticpagesconfig.StaticPagesConfig by lazy { app.di2.CoreFactory.provideStaticPagesSource() }
    val generalConfig: app.config2.GeneralConfig by lazy { app.di2.CoreFactory.provideGeneralConfig() }
    val baseLocalizedStaticPagesConfig: app.staticpages.BaseLocalizedStaticPagesConfig by lazy { app.di2.CoreFactory.provideSupportedLocationsPages(staticPagesConfig, supportedLocations) }
    val supportedLocations: app.staticpages.SupportedLocations by lazy { app.staticpages.SupportedLocations(generalConfig = generalConfig) }
    val baseRegionalStaticPagesConfig: app.staticpages.BaseRegionalStaticPagesConfig by lazy { app.di2.CoreFactory.provideStaticPagesPresenter(staticPagesConfig, generalConfig) }
    val emptyStaticPagesConfig: app.staticpages.EmptyStaticPagesConfig by lazy { webview.WebViewConfigModule.createStaticPagesConfig(TODO_StaticPagesConfig) }
    val versionProvider: app.ui.config.VersionProvider by lazy { app.ui.config.VersionProvider() }
    val paymentInitiator: booking.criteria.PaymentInitiator by lazy { searchBookingPaymentInitiator }
    val searchBookingPaymentInitiator: booking.criteria.SearchBookingPaymentInitiator by lazy { booking.criteria.SearchBookingPaymentInitiator() }
    val paymentUrlMatcher: app.webview.PaymentUrlMatcher by lazy { app.webview.PaymentUrlMatcher(webViewConfig = staticPagesBase) }
    val deeplinkBuilder: deeplink2.DeeplinkBuilder by lazy { deeplink2.DeeplinkBuilder(stringProvider = stringResources) }
    val stringResources: app.locale2.StringResources by lazy { androidStringResources }
    val androidStringResources: app.locale2.AndroidStringResources by lazy { app.locale2.AndroidStringResources(applicationContextProvider = appContextHolder) }
    val notificationChannelManager: app.notification.NotificationChannelManager by lazy { app.notification.NotificationChannelManager(applicationContextProvider = appContextHolder) }
    val notificationPermissionTracker: app.notification.NotificationPermissionTracker by lazy { app.notification.NotificationPermissionTracker(
        tracker = trackingListener,
        areNotificationsEnabledChecker = notificationSettings,
    ) }
    val notificationSettings: notifications2.NotificationSettings by lazy { notificationChannelChecker }
    val notificationChannelChecker: app.notification.NotificationChannelChecker by lazy { app.notification.NotificationChannelChecker(context = application) }
    val quantumSessionUpdater: app.quantum.QuantumSessionUpdater by lazy { app.quantum.QuantumSessionUpdater(
        quantumDataStore = quantumDataStore,
        updateLoggerMetadata = TODO_MetadataListener,
    ) }
    val quantumDataStore: app.quantum.QuantumDataStore by lazy { quantumSessionStore }
    val quantumSessionStore: session.QuantumSessionStore by lazy { session.QuantumSessionStore(quantumPreferences = TODO_QuantumPreferences) }
    val appConfigurator: app.setup.AppConfigurator by lazy { app.setup.AppConfigurator(
        context = application,
        featureConfig = featureFlags2,
        firebaseInAppMessagingConfigurator = inAppMessagingSwitch,
        firebaseUserIdConfigurator = userIdConfigurator,
        firebaseRemoteConfigHandler = remoteConfigHandler,
    ) }
    val inAppMessagingSwitch: app.messaging.InAppMessagingSwitch by lazy { inAppMessagingConfigurator }
    val inAppMessagingConfigurator: app.setup.InAppMessagingConfigurator by lazy { app.setup.InAppMessagingConfigurator() }
    val userIdConfigurator: app.setup.UserIdConfigurator by lazy { app.setup.UserIdConfigurator(deviceInfoProvider = deviceInfoProvider) }
    val appConfigCombiner: app.config.AppConfigCombiner by lazy { app.config.AppConfigCombiner(
        getAppConfigurationInteractor = configStreamProvider,
        getRemoteAppConfigInteractor = configFetcher,
        appConfigEventBus = appConfigEventBus,
    ) }
    val configStreamProvider: app.config2.ConfigStreamProvider by lazy { app.config2.ConfigStreamProvider(configRepository = profileSource, coreSchedulers = dispatcherProvider) }
    val profileSource: app.data.source.ProfileSource by lazy { configRepositoryImpl }
    val configRepositoryImpl: app.config3.ConfigRepositoryImpl by lazy { app.config3.ConfigRepositoryImpl(
        isConfigInitialisedInteractor = isConfigInitialisedInteractor,
        loadInitialConfigInteractor = defaultConfigProvider,
        loadConfigFromDBInteractor = loadConfigFromDbInteractor,
        remoteConfigNetworkProvider = remoteConfigRepository,
        saveConfigToDBInteractor = configDbWriter,
        handleConfigErrorInteractor = configErrorHandler,
        appConfigEventMapper = appVersionStatusResolver,
        dispatcherProvider = dispatchersDispatcherProvider,
    ) }
    val isConfigInitialisedInteractor: app.config3.IsConfigInitialisedInteractor by lazy { app.config3.IsConfigInitialisedInteractor(coreSchedulers = TODO_CoreSchedulers, configDao = configDao) }
    val configDao: app.config.data.ConfigDao by lazy { app.di.DatabaseModule().provideConfigDao(appDatabase) }
    val defaultConfigProvider: app.config3.DefaultConfigProvider by lazy { app.config3.DefaultConfigProvider(
        coreSchedulers = TODO_CoreSchedulers,
        getAppVersionInteractor = getAppVersionInteractor,
    ) }
    val getAppVersionInteractor: appversion.GetAppVersionInteractor by lazy { appversion.GetAppVersionInteractor(appVersionRepository = configProvider) }
    val configProvider: app.data.source.ConfigProvider by lazy { appConfigVersionProvider }
    val appConfigVersionProvider: app.config3.AppConfigVersionProvider by lazy { app.config3.AppConfigVersionProvider(
        appVersionProvider = appVersionProvider,
        versionParser = versionParser,
        generalConfig = generalConfig,
    ) }
    val appVersionProvider: app.deviceinfo.AppVersionProvider by lazy { app.deviceinfo.AppVersionProvider(applicationContextProvider = appContextHolder) }
    val versionParser: codec.VersionParser by lazy { codec.VersionParser() }
    val loadConfigFromDbInteractor: app.config3.LoadConfigFromDbInteractor by lazy { app.config3.LoadConfigFromDbInteractor(
        coreSchedulers = TODO_CoreSchedulers,
        configDao = configDao,
        configDBMapper = configDBMapper,
    ) }
    val configDBMapper: app.config.data.ConfigDBMapper by lazy { app.config.data.ConfigDBMapper(versionParser) }
    val remoteConfigRepository: app.config3.RemoteConfigRepository by lazy { app.config3.RemoteConfigRepository(
        remoteConfigService = TODO_RemoteConfigApi,
        coreSchedulers = dispatcherProvider,
        remoteConfigMapper = remoteConfigMapper,
        remoteConfigErrorMapper = endpointGoneErrorMapper,
    ) }
    val remoteConfigMapper: app.remoteconfig.RemoteConfigMapper by lazy { app.remoteconfig.RemoteConfigMapper(versionParser = versionParser) }
    val endpointGoneErrorMapper: app.config3.EndpointGoneErrorMapper by lazy { app.config3.EndpointGoneErrorMapper() }
    val configDbWriter: app.config3.ConfigDbWriter by lazy { app.config3.ConfigDbWriter(
        coreSchedulers = dispatcherProvider,
        configDao = configDao,
        configDBMapper = configDBMapper,
    ) }
    val configErrorHandler: app.config3.ConfigErrorHandler by lazy { app.config3.ConfigErrorHandler(getAppVersionInteractor = getAppVersionInteractor) }
    val appVersionStatusResolver: app.config3.AppVersionStatusResolver by lazy { app.config3.AppVersionStatusResolver(
        isAppVersionNotSupportedInteractor = versionGate,
        appIsOutdatedInteractor = updateRequiredChecker,
        systemVersionProvider = sdkVersionProvider,
        getAppVersionInteractor = getAppVersionInteractor,
    ) }
    val versionGate: appversion.VersionGate by lazy { appversion.VersionGate(getAppVersionInteractor = getAppVersionInteractor) }
    val updateRequiredChecker: appversion.UpdateRequiredChecker by lazy { appversion.UpdateRequiredChecker(getAppVersionInteractor = getAppVersionInteractor) }
    val sdkVersionProvider: app.deviceinfo.SdkVersionProvider by lazy { app.deviceinfo.SdkVersionProvider() }
    val dispatchersDispatcherProvider: dispatchers.DispatcherProvider by lazy { dispatchers.CoroutineDispatchers }
    val configFetcher: app.config2.ConfigFetcher by lazy { app.config2.ConfigFetcher(configRepository = profileSource) }
    val appConfigEventBus: app.config.events.AppConfigEventBus by lazy { app.config.events.AppConfigEventBus() }
    val activityHelper: app.di3.ActivityHelper by lazy { app.di3.ActivityHelper() }
    val boundsFeatureGate: app.bounds.BoundsFeatureGate by lazy { app.bounds.BoundsFeatureGate(getBoundsInteractor = getBoundsInteractor, authStateProvider = authStateStream) }
    val getBoundsInteractor: app.flight.bounds.GetBoundsInteractor by lazy { app.flight.bounds.GetBoundsInteractor(tripSource = tripSource, boundSelector = boundSelector) }
    val boundSelector: app.flight.bounds.BoundSelector by lazy { timeBoundsSelector }
    val timeBoundsSelector: app.timebounds.TimeBoundsSelector by lazy { app.timebounds.TimeBoundsSelector(timeRelation = TODO_BoundTimeRelationMapper) }
    val authStateStream: auth.AuthStateStream by lazy { auth.AuthStateStream(authStateStore = TODO_AuthStateStore, featureConfig = featureFlags2) }
    val serviceLinkParser: servicelinkapi.ServiceLinkParser by lazy { serviceLinkResolver }
    val serviceLinkResolver: app.servicelink.ServiceLinkResolver by lazy { app.servicelink.ServiceLinkResolver(
        serviceSchemeLinkParser = serviceSchemeRouter,
        dataSchemeLinkParser = deepLinkRouter,
        appLinkParser = appLinkHandler,
    ) }
    val serviceSchemeRouter: com.ixlelia.lhgroupapp.servicelink.ServiceSchemeRouter by lazy { com.ixlelia.lhgroupapp.servicelink.ServiceSchemeRouter() }
    val deepLinkRouter: com.ixlelia.lhgroupapp.servicelink.DeepLinkRouter by lazy { com.ixlelia.lhgroupapp.servicelink.DeepLinkRouter(dataScheme = TODO_String, generalConfig = configSnapshot) }
    val appLinkHandler: com.ixlelia.lhgroupapp.common.applink.AppLinkHandler by lazy { com.ixlelia.lhgroupapp.common.applink.AppLinkHandler(trackingManager = TODO_TrackingManager, norriNoUrlValidator = flavorUrlMatcher) }
    val flavorUrlMatcher: deeplink.FlavorUrlMatcher by lazy { deeplink.FlavorUrlMatcher(flavorConfig = configSnapshot) }
    val upcomingCyroZoLookup: app.flight.bounds.UpcomingCyroZoLookup by lazy { app.flight.bounds.UpcomingCyroZoLookup(getBoundsInteractor = getBoundsInteractor) }
    val deeplinkDecryptInteractor: app.deeplink2.DeeplinkDecryptInteractor by lazy { app.deeplink2.DeeplinkDecryptInteractor(repository = deeplinkDecryptRepository) }
    val deeplinkDecryptRepository: app.deeplink2.DeeplinkDecryptRepository by lazy { deeplinkDecryptRepositoryImpl }
    val deeplinkDecryptRepositoryImpl: app.deeplink.DeeplinkDecryptRepositoryImpl by lazy { app.deeplink.DeeplinkDecryptRepositoryImpl(
        decryptService = TODO_DeeplinkDecryptService,
        decryptMapper = deeplinkDecryptMapper,
    ) }
    val deeplinkDecryptMapper: app.deeplink.DeeplinkDecryptMapper by lazy { app.deeplink.DeeplinkDecryptMapper() }
    val addBookingToProfileInteractor: app.profile.booking.AddBookingToProfileInteractor by lazy { app.profile.booking.AddBookingToProfileInteractor(profileTripsNetworkProvider = pnrDataStore, authPreferences = authSession) }
    val pnrDataStore: pnr.provider.PnrDataStore by lazy { app.profile.ProfileNetworkModule.provideProfileTripsNetwork(dagger.Lazy { profileTripsNetworkProvider }) }
    val profileTripsNetworkProvider: app.profile.trips.ProfileTripsNetworkProvider by lazy { app.profile.trips.ProfileTripsNetworkProvider(
        bookingProfileService = profileBookingsService,
        bookingMapper = bookingMapper,
        pastBookingsMapper = TODO_PastBookingsMapper,
        addBookingWithMilesSuccessMapper = addBookingResultMapper,
        coreSchedulers = dispatcherProvider,
        bookingProfileErrorMapper = addBookingErrorMapper,
    ) }
    val profileBookingsService: app.profile.trips.ProfileBookingsService by lazy { app.profile.ProfileNetworkModule.createTripsApi(okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, serviceUrls) }
    val okHttpClient: okhttp3.OkHttpClient by lazy { app.di3.NetworkModule().createOkHttpClient(userAgentInterceptor) }
    val userAgentInterceptor: app.network.interceptor.UserAgentInterceptor by lazy { app.di3.NetworkModule().createUserAgentInterceptor(userAgentBuilder) }
    val userAgentBuilder: app.booking.mapper.UserAgentBuilder by lazy { app.booking.mapper.UserAgentBuilder(
        deviceInfoProvider = deviceInfoProvider,
        appNameProvider = appNameProvider,
        appVersionProvider = appVersionProvider,
    ) }
    val appNameProvider: app.appname.AppNameProvider by lazy { app.appname.AppNameProvider(context = application) }
    val moshiConverterFactory: retrofit2.converter.moshi.MoshiConverterFactory by lazy { retrofit2.converter.moshi.MoshiConverterFactory.create() }
    val errorHandlingCallAdapterFactory: networking.errors.ErrorHandlingCallAdapterFactory by lazy { networking.errors.ErrorHandlingCallAdapterFactory(
        rxJava3CallAdapterFactory = rxJava3CallAdapterFactory,
        errorHandler = endpointErrorHandler,
    ) }
    val rxJava3CallAdapterFactory: retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory by lazy { retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create() }
    val endpointErrorHandler: networking.errors.EndpointErrorHandler by lazy { networking.errors.EndpointErrorHandler(errorBodyParser = errorBodyParser) }
    val errorBodyParser: networking.errors.ErrorBodyParser by lazy { networking.errors.ErrorBodyParser() }
    val serviceUrls: networking.errors.ServiceUrls by lazy { networking.errors.ServiceUrls() }
    val bookingMapper: app.booking.response.BookingMapper by lazy { app.booking.response.BookingMapper(
        flightMapper = bookingFlightMapper,
        ixbeRioMapper = ixbeRioMapper,
        calteVioMapper = calteVioMapper,
        cateringPreorderMapper = TODO_CateringPreorderMapper,
        boundIrregOptionsMapper = boundServiceMapper,
        mbpPrintChannelMapper = mbpPrintChannelMapper,
        membershipStatusMapper = membershipStatusMapper,
        flightBookingTransferMapper = walkingTimeMapper,
        co2CompensationMapper = co2CompensationMapper,
    ) }
    val bookingFlightMapper: app.booking.mapper.BookingFlightMapper by lazy { app.booking.mapper.BookingFlightMapper(
        dateTimeWithOffsetFormatter = dateTimeParser,
        bookingDateFormatter = dateParser,
        bookingAircraftMapper = transportationMapper,
        bookingPreviousFlightMapper = previousFlightMapper,
        flightIrregMapper = flightIrregMapper,
    ) }
    val dateTimeParser: codec.DateTimeParser by lazy { codec.DateTimeParser() }
    val dateParser: app.booking.response.DateParser by lazy { app.booking.response.DateParser() }
    val transportationMapper: app.booking.response.TransportationMapper by lazy { app.booking.response.TransportationMapper() }
    val previousFlightMapper: app.booking.response.PreviousFlightMapper by lazy { app.booking.response.PreviousFlightMapper(formatter = dateParser) }
    val flightIrregMapper: app.booking2.FlightIrregMapper by lazy { app.booking2.FlightIrregMapper() }
    val ixbeRioMapper: app.booking.response.IxbeRioMapper by lazy { app.booking.response.IxbeRioMapper(
        dateTimeWithOffsetFormatter = dateTimeParser,
        translator = localePreferenceString,
    ) }
    val calteVioMapper: onboard.menu.CalteVioMapper by lazy { onboard.menu.CalteVioMapper(
        calteVioUrlModifier = calteVioUrlModifier,
        serverResourceMapper = TODO_ServerResourceMapper,
        errorReportLogger = errorReporter,
    ) }
    val calteVioUrlModifier: onboard.menu.CalteVioUrlModifier by lazy { onboard.menu.CalteVioUrlModifier(config = configSnapshot) }
    val errorReporter: reporting.ErrorReporter by lazy { app.di.ConfigProviders.provideVersionConfig() }
    val boundServiceMapper: app.booking2.BoundServiceMapper by lazy { app.booking2.BoundServiceMapper() }
    val mbpPrintChannelMapper: app.booking.response.MbpPrintChannelMapper by lazy { app.booking.response.MbpPrintChannelMapper() }
    val membershipStatusMapper: app.booking.response.MembershipStatusMapper by lazy { app.booking.response.MembershipStatusMapper() }
    val walkingTimeMapper: app.booking.walkingtime.WalkingTimeMapper by lazy { app.booking.walkingtime.WalkingTimeMapper() }
    val co2CompensationMapper: app.booking.response.Co2CompensationMapper by lazy { app.booking.response.Co2CompensationMapper() }
    val addBookingResultMapper: app.booking.mapping.AddBookingResultMapper by lazy { app.booking.mapping.AddBookingResultMapper() }
    val addBookingErrorMapper: app.booking.mapping.AddBookingErrorMapper by lazy { app.booking.mapping.AddBookingErrorMapper() }
    val authSession: auth.AuthSession by lazy { authPreferenceStore }
    val authPreferenceStore: auth.preferences.AuthPreferenceStore by lazy { auth.preferences.AuthPreferenceStore(commonPreferences = preferenceStore, securePreferences = TODO_SecurePreferences) }
    val profileBookingsSync: app.auth.pnr.ProfileBookingsSync by lazy { pnrAuthenticator }
    val pnrAuthenticator: app.auth.pnr.PnrAuthenticator by lazy { app.auth.pnr.PnrAuthenticator(
        authRepository = authRepository,
        authPnrDataProvider = authPnrDataProvider,
        authPnrDataSaver = authPnrDataSaver,
    ) }
    val authRepository: auth.AuthRepository by lazy { authSessionRepository }
    val authSessionRepository: app.auth2.AuthSessionRepository by lazy { app.auth2.AuthSessionRepository(
        authStateStore = authProvider,
        authPnrVerifier = pnrDataFetcher,
        authPnrDataPersister = authActions,
        authenticateOneIdProfileInteractor = oneIdTokenFetcher,
        refreshOneIdTokensInteractor = oneIdRefreshTokenInteractor,
        logoutOneIdProfileInteractor = logoutOneIdProfileInteractor,
    ) }
    val authProvider: auth3.AuthProvider by lazy { authStateStoreImpl }
    val authStateStoreImpl: app.auth2.AuthStateStoreImpl by lazy { app.auth2.AuthStateStoreImpl(authPreferences = authSession) }
    val pnrDataFetcher: app.auth.pnr.PnrDataFetcher by lazy { app.auth.pnr.PnrDataFetcher(
        coreSchedulers = dispatcherProvider,
        bookingVerificationService = TODO_BookingVerificationService,
        pnrRetrievalErrorMapper = pnrErrorMapper,
    ) }
    val pnrErrorMapper: app.auth.pnr.PnrErrorMapper by lazy { app.auth.pnr.PnrErrorMapper() }
    val authActions: auth.AuthActions by lazy { authPnrDataPersister }
    val authPnrDataPersister: app.auth.pnr.AuthPnrDataPersister by lazy { app.auth.pnr.AuthPnrDataPersister(
        pnrDao = authPnrRepository,
        pnrDbMapper = authPnrMapper,
        authStateStore = authProvider,
        coreSchedulers = dispatcherProvider,
    ) }
    val authPnrRepository: data.authpnr.AuthPnrRepository by lazy { app.di.DatabaseModule().provideAuthPnrRepository(appDatabase) }
    val authPnrMapper: data.authpnr.AuthPnrMapper by lazy { data.authpnr.AuthPnrMapper() }
    val oneIdTokenFetcher: app.oneid.interactor.OneIdTokenFetcher by lazy { app.oneid.interactor.OneIdTokenFetcher(oneIdTokensRepository = authAuthRepository) }
    val authAuthRepository: app.auth.AuthRepository by lazy { oneIdTokensRepository }
    val oneIdTokensRepository: app.auth.OneIdTokensRepository by lazy { app.auth.OneIdTokensRepository(
        oneIdTokenApi = oneIdTokenApi,
        udhTokenApi = udhTokenApi,
        oneIdApi = TODO_OneIdApi,
        oneIdTokensStore = oneIdTokensStore,
        oneIdConfig = oneIdConfig,
        currentTimestampProvider = currentTimestampProvider,
    ) }
    val oneIdTokenApi: app.auth.token.OneIdTokenApi by lazy { api.factory.RepositoryFactoryProviderD.provideRepositoryC(apiServiceModule, okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, TODO_SessionManager) }
    val apiServiceModule: api.factory.ApiServiceModule by lazy { api.factory.ApiServiceModule() }
    val udhTokenApi: app.auth.token.UdhTokenApi by lazy { api.factory.RepositoryFactoryProviderF.provideRepositoryE(apiServiceModule, okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, TODO_SessionManager) }
    val oneIdConfig: app.session.OneIdConfig by lazy { app.session.OneIdConfig(
        baseUrl = application.getString(R.string.setting_oneid_base_url),
        clientId = application.getString(R.string.setting_oneid_client_id),
        redirectUri = application.getString(R.string.setting_oneid_redirect_uri),
        scope = application.getString(R.string.setting_oneid_scope),
    ) }
    val currentTimestampProvider: time.CurrentTimestampProvider by lazy { time.CurrentTimestampProvider() }
    val oneIdRefreshTokenInteractor: app.oneid.interactor.OneIdRefreshTokenInteractor by lazy { app.oneid.interactor.OneIdRefreshTokenInteractor(
        oneIdTokensRepository = authAuthRepository,
        errorTypeMapper = errorTypeMapper,
        oneIdRefreshProfileErrorMapper = oneIdRefreshProfileErrorMapper,
        errorReportLogger = errorReporter,
        featureConfig = TODO_FeatureConfig,
    ) }
    val errorTypeMapper: app.oneid.error.ErrorTypeMapper by lazy { networkErrorClassifier }
    val networkErrorClassifier: networking.errors.NetworkErrorClassifier by lazy { networking.errors.NetworkErrorClassifier() }
    val oneIdRefreshProfileErrorMapper: app.oneid.refresh.OneIdRefreshProfileErrorMapper by lazy { app.oneid.refresh.OneIdRefreshProfileErrorMapper(
        oneIdRefreshErrorMapper = oneIdRefreshErrorMapper,
        oneIdTokensStore = oneIdTokensStore,
    ) }
    val oneIdRefreshErrorMapper: oneid.refresh.OneIdRefreshErrorMapper by lazy { oneid.refresh.OneIdRefreshErrorMapper(
        currentTimestampProvider = currentTimestampProvider,
        oneIdLogMessageEncryptor = oneIdLogMessageEncryptor,
        isNetworkErrorInteractor = TODO_IsNetworkErrorInteractor,
    ) }
    val oneIdLogMessageEncryptor: app.session.OneIdLogMessageEncryptor by lazy { app.session.OneIdLogMessageEncryptor(key = ?ByteArray) }
    val ?ByteArray: ?ByteArray by lazy { seldeza.SeldeZaRequestFactory.buildFormBody(seldeZaEntryData) }
    val seldeZaEntryData: com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData by lazy { com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData(lastName = TODO_String, orderId = TODO_String, url = TODO_String) }
    val logoutOneIdProfileInteractor: app.oneid.interactor.LogoutOneIdProfileInteractor by lazy { app.oneid.interactor.LogoutOneIdProfileInteractor(
        coreSchedulers = dispatcherProvider,
        oneIdTokensRepository = authAuthRepository,
        dPopRepository = dPopHeaderProvider,
    ) }
    val dPopHeaderProvider: app.dpop.DPopHeaderProvider by lazy { dPopHeaderProviderImpl }
    val dPopHeaderProviderImpl: app.dpop.DPopHeaderProviderImpl by lazy { app.dpop.DPopHeaderProviderImpl(keysStorage = eCKeysStorage, jwtGenerator = dpopProofFactory) }
    val eCKeysStorage: app.dpop.ECKeysStorage by lazy { app.dpop.ECKeysStorage(securePreferences = TODO_SecurePreferences) }
    val dpopProofFactory: dpop.DpopProofFactory by lazy { dpop.DpopProofFactory(now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() }) }
    val authPnrDataProvider: app.auth.AuthPnrDataProvider by lazy { pnrAuthRepository }
    val pnrAuthRepository: app.auth.pnr.PnrAuthRepository by lazy { app.auth.pnr.PnrAuthRepository(
        pnrDao = authPnrRepository,
        pnrDbMapper = authPnrMapper,
        coreSchedulers = dispatcherProvider,
    ) }
    val authPnrDataSaver: app.auth.pnr.AuthPnrDataSaver by lazy { app.auth.pnr.AuthPnrDataSaver(authPnrDataPersister = authActions, featureConfig = featureFlags2) }
    val pnrExistsInteractor: app.pnr.PnrExistsInteractor by lazy { app.pnr.PnrExistsInteractor(repository = tripLocalSource) }
    val navigationPreferenceGate: app.navigation.NavigationPreferenceGate by lazy { app.navigation.NavigationPreferenceGate(navigationPreferences = flagStore) }
    val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy { app.di.CoroutineScopeModule.provideCoroutineScope(dispatchersDispatcherProvider) }
    val consentVerifier: app.consent4.ConsentVerifier by lazy { app.consent4.ConsentVerifier(
        consentPreferences = consentPreferences,
        consentConfig = clientContext,
        tealiumConsentManagerWrapper = tealiumConsentManager,
    ) }
    val consentPreferences: app.consent4.ConsentPreferences by lazy { consentVersionStore }
    val consentVersionStore: app.consent3.ConsentVersionStore by lazy { app.consent3.ConsentVersionStore(securePreferences = TODO_SecurePreferences) }
    val clientContext: app.config2.ClientContext by lazy { app.di.BindingModule.bindConsentConfig(configValues) }
    val configValues: app.setup.ConfigValues by lazy { app.setup.ConfigValues() }
    val tealiumConsentManager: consent.TealiumConsentManager by lazy { tealiumConsentProvider }
    val tealiumConsentProvider: app.consent.TealiumConsentProvider by lazy { app.consent.TealiumConsentProvider(
        featureConfig = featureFlags2,
        tealiumConsentManager = javax.inject.Provider { consentManager },
        currentDateTimeProvider = currentDateTime,
    ) }
    val consentManager: com.tealium.core.consent.ConsentManager by lazy { com.tealium.core.consent.ConsentManager() }
    val currentDateTime: app.datetime.CurrentDateTime by lazy { app.datetime.CurrentDateTime(
        nowProvider = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    val isRatingDialogAllowedInteractor: app.rating.domain.IsRatingDialogAllowedInteractor by lazy { app.rating.domain.IsRatingDialogAllowedInteractor(
        getBoundsInteractor = getBoundsInteractor,
        ratingDialogPreferences = ratingDialogPreferences,
        currentDateTimeProvider = currentDateTime,
        featureConfig = featureFlags2,
        dispatcherProvider = dispatchersDispatcherProvider,
    ) }
    val ratingDialogPreferences: app.rating.domain.RatingDialogPreferences by lazy { ratingDialogPreferencesImpl }
    val ratingDialogPreferencesImpl: app.rating.domain.RatingDialogPreferencesImpl by lazy { app.rating.domain.RatingDialogPreferencesImpl(context = application) }
    val connectivityManager2: network.ConnectivityManager2 by lazy { connectivityNetworkChecker }
    val connectivityNetworkChecker: network.ConnectivityNetworkChecker by lazy { network.ConnectivityNetworkChecker(connectivityManager = connectivityManager) }
    val connectivityManager: android.net.ConnectivityManager by lazy { app.di2.SystemServicesModule.getConnectivityManager(application) }
    val appUpdateController: app.update.AppUpdateController by lazy { app.update.AppUpdateController(appUpdateManager = appUpdateManager) }
    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy { com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(application) }
    val intentDataChecker: navigation.IntentDataChecker by lazy { navigation.IntentDataChecker(intent = TODO_Intent) }
    val navigationSettings: navigation.NavigationSettings by lazy { navigation.NavigationSettings(navigationPreferences = flagStore) }
    val trackingManager: app.tracking5.TrackingManager by lazy { trackingManagerImpl }
    val trackingManagerImpl: app.errors.TrackingManagerImpl by lazy { app.errors.TrackingManagerImpl(
        tealiumTracker = analyticsTracker,
        authStateProvider = authStateStream,
        stringProvider = stringResources,
        generalConfig = generalConfig,
        boardingPassTrackingParametersProvider = TODO_BoardingPassTrackingParams,
        applicationLocaleProvider = applicationLocaleProvider,
        profileTrackingDataProvider = TODO_CalteVioProvider,
        ucidProvider = flightInfoProvider,
        hashValueDigest = sha256Hasher,
        trafficRegistration = TODO_QuantumMetricScreenTracker,
        deviceTypeProvider = deviceTypeProvider,
        ioScope = coroutineScope,
    ) }
    val analyticsTracker: app.tracking5.AnalyticsTracker by lazy { app.di.providers.ProvideSearchProvider.provideSession(dagger.Lazy { tealiumEventTracker }) }
    val tealiumEventTracker: tealium.TealiumEventTracker by lazy { tealium.TealiumEventTracker(
        featureConfig = featureFlags,
        tealium = TODO_a_2,
        tealiumAnalyticsConfig = tealiumAnalyticsConfig,
    ) }
    val tealiumAnalyticsConfig: tealium.TealiumAnalyticsConfig by lazy { app.di.providers.ProvideProfileProvider.provideSession(generalConfig) }
    val applicationLocaleProvider: app.locale2.ApplicationLocaleProvider by lazy { regionLocaleProvider }
    val regionLocaleProvider: app.locale3.RegionLocaleProvider by lazy { app.locale3.RegionLocaleProvider(
        applicationSettingsPreferences = countryPreferences,
        localeProvider = localeResolver,
    ) }
    val countryPreferences: app.preferences3.CountryPreferences by lazy { app.preferences3.CountryPreferences(commonPreferences = preferenceStore) }
    val flightInfoProvider: pnr.provider.FlightInfoProvider by lazy { oneIdTokenProvider }
    val oneIdTokenProvider: oneid.OneIdTokenProvider by lazy { oneid.OneIdTokenProvider(oneIdTokensStore = oneIdTokensStore) }
    val sha256Hasher: app.booking.Sha256Hasher by lazy { app.booking.Sha256Hasher(sha256 = messageDigest) }
    val messageDigest: java.security.MessageDigest by lazy { app.di.PlatformProviders.provideSha256Digest() }
    val webViewDataDirectoryInitializer: app.webview2.WebViewDataDirectoryInitializer by lazy { app.webview2.WebViewDataDirectoryInitializer(technicalTracker = trackingListener, context = application) }
    val applicationStartTracker: appstart.ApplicationStartTracker by lazy { appstart.ApplicationStartTracker(traceRecorder = traceRecorder) }
    val boardingPassesPrepareUiComponent: boardingpass.BoardingPassesPrepareUiComponent by lazy { boardingpass.BoardingPassesPrepareUiComponent() }
    val googlePlayServicesChecker: main.GooglePlayServicesChecker by lazy { main.GooglePlayServicesChecker() }
    val messageCenterMarkMessageAsReadInteractor: messagecenter.MessageCenterMarkMessageAsReadInteractor by lazy { messagecenter.MessageCenterMarkMessageAsReadInteractor(
        checksumDataSource = checksumDataSource,
        seenStateDataSource = messageCenterSeenStateDataSource,
    ) }
    val checksumDataSource: messagecenter.ChecksumDataSource by lazy { messagecenter.ChecksumDataSource(commonPreferences = preferenceStore) }
    val messageCenterSeenStateDataSource: messagecenter.MessageCenterSeenStateDataSource by lazy { messagecenter.MessageCenterSeenStateDataSource(
        commonPreferences = preferenceStore,
        checksumDataSource = checksumDataSource,
        storageDataSource = messageCenterStorage,
        authStateChangeProvider = authTransitionMapper,
    ) }
    val messageCenterStorage: messagecenter.MessageCenterStorage by lazy { messagecenter.MessageCenterStorage(fileUtil = secureFileUtil, generalConfig = configSnapshot) }
    val secureFileUtil: security.encryption.SecureFileUtil by lazy { security.encryption.SecureFileUtil(
        appContext = application,
        encryptor = keyStoreCrypto,
        jsonAdapter = jsonConverter,
    ) }
    val keyStoreCrypto: security.encryption.KeyStoreCrypto by lazy { security.encryption.KeyStoreCrypto(keyStoreEncryptor = keyStoreEncryptor, keyStorage = encryptedKeyRepository) }
    val encryptedKeyRepository: security.encryption.EncryptedKeyRepository by lazy { security.encryption.EncryptedKeyRepository(encryptionPreferences = encryptionPreferences) }
    val encryptionPreferences: security.encryption.EncryptionPreferences by lazy { security.encryption.EncryptionPreferences(context = application) }
    val authTransitionMapper: auth.AuthTransitionMapper by lazy { auth.AuthTransitionMapper(authStateProvider = authStateStream, featureConfig = featureFlags2) }
    val migrationPreferences: migration.MigrationPreferences by lazy { migration.MigrationPreferences(context = application) }
    val ratingDialogUiComponent: rating.RatingDialogUiComponent by lazy { rating.RatingDialogUiComponent(stringProvider = stringResources, viewModel = ratingViewModel) }
    val ratingViewModel: rating.RatingViewModel by lazy { rating.RatingViewModel(
        dispatcherProvider = dispatchersDispatcherProvider,
        feedbackRepository = feedbackRepository,
        sendFeedbackWorkRequestInteractor = sendFeedbackWorkRequestInteractor,
        ratingDialogPreferences = ratingDialogPreferences,
        inAppReviewManager = reviewFlow,
        currentDateTimeProvider = currentDateTime,
        isRatingDialogAllowedInteractor = isRatingDialogAllowedInteractor,
        trackingManager = ratingTracker,
        connectivityManager = connectivityManager2,
    ) }
    val feedbackRepository: of.FeedbackRepository by lazy { feedbackRepositoryImpl }
    val feedbackRepositoryImpl: feedback.FeedbackRepositoryImpl by lazy { feedback.FeedbackRepositoryImpl(
        dao = TODO_FeedbackDao,
        service = TODO_FeedbackApi,
        requestCreator = TODO_FeedbackRequestCreator,
        fixedParamsCreator = TODO_FixedParamsCreator,
        withParamsMapper = feedbackRequestMapper,
        dbMapper = feedbackMapper,
    ) }
    val feedbackRequestMapper: feedback.FeedbackRequestMapper by lazy { feedback.FeedbackRequestMapper(stringProvider = stringResources) }
    val feedbackMapper: feedback.FeedbackMapper by lazy { feedback.FeedbackMapper(feedbackParameterDBMapper = parameterMapper) }
    val parameterMapper: feedback.ParameterMapper by lazy { feedback.ParameterMapper() }
    val sendFeedbackWorkRequestInteractor: app.support2.SendFeedbackWorkRequestInteractor by lazy { app.support2.SendFeedbackWorkRequestInteractor(workManager = workManager, feedbackRepository = feedbackRepository) }
    val workManager: androidx.work.WorkManager by lazy { app.di.PlatformProviders.provideWorkManager(application) }
    val reviewFlow: rating.ReviewFlow by lazy { rating.ReviewFlow(activity = application) }
    val ratingTracker: rating.RatingTracker by lazy { rating.RatingTracker(trackingManager = trackingManager) }
    val signatureVerifier: security.SignatureVerifier by lazy { security.SignatureVerifier(context = application) }
    val appInitializer: startup.AppInitializer by lazy { startup.AppInitializer(
        logoutManager = logoutManager,
        syncScheduler = sync3SyncScheduler,
        applicationStartTracker = startupApplicationStartTracker,
    ) }
    val logoutManager: app.logout.LogoutManager by lazy { app.logout.LogoutManager(
        getLogoutEventsInteractor = logoutEventsInteractor,
        coreSchedulers = dispatcherProvider,
        logoutPnrInteractor = logoutPnrInteractor,
        logoutProfileInteractor = sessionCleanupAction,
        taskInBackgroundCleaner = clearable,
    ) }
    val logoutEventsInteractor: app.logout.LogoutEventsInteractor by lazy { app.logout.LogoutEventsInteractor(logoutEventStore = authStateStore) }
    val authStateStore: auth3.AuthStateStore by lazy { logoutEventStore }
    val logoutEventStore: auth3.LogoutEventStore by lazy { auth3.LogoutEventStore() }
    val logoutPnrInteractor: app.auth.pnr.LogoutPnrInteractor by lazy { app.auth.pnr.LogoutPnrInteractor(
        authenticateManager = authRepository,
        appStateCleaner = TODO_DatabaseCache,
        authStateStore = authProvider,
    ) }
    val sessionCleanupAction: sessionstate.SessionCleanupAction by lazy { profileLogoutUseCase }
    val profileLogoutUseCase: app.auth4.ProfileLogoutUseCase by lazy { app.auth4.ProfileLogoutUseCase(
        authenticateManager = authRepository,
        appStateCleaner = TODO_DatabaseCache,
        authStateStore = authProvider,
        pnrsToTransferRepository = pnrCredentialsProvider,
    ) }
    val pnrCredentialsProvider: app.pnr3.PnrCredentialsProvider by lazy { pnrCredentialsRepository }
    val pnrCredentialsRepository: pnr.storage.PnrCredentialsRepository by lazy { pnr.storage.PnrCredentialsRepository(
        pnrDataDao = pnrDataDao,
        pnrDataDBMapper = pnrDataDBMapper,
        coreSchedulers = dispatcherProvider,
    ) }
    val pnrDataDao: pnr.database.PnrDataDao by lazy { pnrDataDaoImpl }
    val pnrDataDaoImpl: pnr.database.PnrDataDaoImpl by lazy { pnr.database.PnrDataDaoImpl(TODO_RoomDatabase) }
    val pnrDataDBMapper: pnr.database.PnrDataDBMapper by lazy { pnr.database.PnrDataDBMapper() }
    val sync3SyncScheduler: sync3.SyncScheduler by lazy { sync3.SyncScheduler(
        dataSynchronizationWorkScheduler = dataSynchronizationWorkScheduler,
        coreSchedulers = dispatcherProvider,
        getScheduledWorkEventsInteractor = syncEvents,
    ) }
    val dataSynchronizationWorkScheduler: sync3.DataSynchronizationWorkScheduler by lazy { sync3.DataSynchronizationWorkScheduler(
        workManager = workManager,
        workRequestFactory = syncWorkRequestFactory,
        setCurrentBracketInteractor = storageWriter,
        coroutineScope = coroutineScope,
    ) }
    val syncWorkRequestFactory: sync3.SyncWorkRequestFactory by lazy { sync3.SyncWorkRequestFactory() }
    val storageWriter: app.storage.StorageWriter by lazy { app.storage.StorageWriter(storage = TODO_Storage) }
    val syncEvents: sync3.SyncEvents by lazy { syncEventSource }
    val syncEventSource: sync3.SyncEventSource by lazy { sync3.SyncEventSource(
        authStateProvider = authStateStream,
        getBoundsInteractor = getBoundsInteractor,
        syncIntervalFactory = syncIntervalCalculator,
    ) }
    val syncIntervalCalculator: sync3.SyncIntervalCalculator by lazy { sync3.SyncIntervalCalculator(
        featureConfig = featureFlags2,
        now = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    val startupApplicationStartTracker: startup.ApplicationStartTracker by lazy { appStartTracker }
    val appStartTracker: app.errors.AppStartTracker by lazy { app.errors.AppStartTracker(tracker = trackingListener, coreExecutors = appExecutors, context = application) }
    val sessionStateSource: sessionstate.SessionStateSource by lazy { logoutManager }
    val midaviaInteractor: app.midavia.MidaviaInteractor by lazy { app.midavia.MidaviaInteractor(
        shouldRefreshMidaviaInteractor = shouldRefreshMidaviaInteractor,
        currentDateTimeProvider = currentDateTime,
        midaviaPreferences = midaviaPreferences,
        appConfigEventBus = appConfigEventBus,
        midaviaUrlProvider = midaviaUrlProvider,
        urlValidator = urlFilter,
        webviewConfig = staticPagesBase,
        featureConfig = featureFlags2,
    ) }
    val shouldRefreshMidaviaInteractor: app.midavia.ShouldRefreshMidaviaInteractor by lazy { app.midavia.ShouldRefreshMidaviaInteractor(midaviaPreferences = midaviaPreferences) }
    val midaviaPreferences: app.midavia.MidaviaPreferences by lazy { app.midavia.MidaviaPreferences(commonPreferences = preferenceStore) }
    val midaviaUrlProvider: app.midavia.MidaviaUrlProvider by lazy { app.midavia.MidaviaUrlProvider(midaviaService = TODO_MidaviaApi, coreSchedulers = dispatcherProvider) }
    val urlFilter: app.urls.UrlFilter by lazy { urlValidator }
    val urlValidator: app.validation.UrlValidator by lazy { app.validation.UrlValidator() }
    val dataSynchronizer: sync4.DataSynchronizer by lazy { sync4.DataSynchronizer(
        authStateProvider = authStateStream,
        schedulers = dispatcherProvider,
        lifecycleNotifier = lifecycleEventNotifier,
        dataSyncEventBus = dataSyncEventBus,
        dataSynchronizationSteps = TODO_DataSynchronizationSteps,
        commandExecutionChecker = syncCommandProcessor,
    ) }
    val lifecycleEventNotifier: sync4.LifecycleEventNotifier by lazy { sync4.LifecycleEventNotifier(listenerProviders = TODO_?Set, schedulers = dispatcherProvider) }
    val dataSyncEventBus: app.sync4.DataSyncEventBus by lazy { app.sync4.DataSyncEventBus() }
    val syncCommandProcessor: app.sync2.SyncCommandProcessor by lazy { app.sync2.SyncCommandProcessor(dataSynchronizationTimeConstraint = syncStalenessChecker) }
    val syncStalenessChecker: app.sync.SyncStalenessChecker by lazy { app.sync.SyncStalenessChecker(
        dataSynchronizationEventStore = stateListener,
        currentDateTimeProvider = currentDateTime,
        techConfig = refreshConfig,
    ) }
    val stateListener: app.state.StateListener by lazy { lastSyncTimestamp }
    val lastSyncTimestamp: app.sync4.LastSyncTimestamp by lazy { app.sync4.LastSyncTimestamp(currentTimestampProvider = epochClock) }
    val isActiveDotVisibleInteractor: app.profile.activedot.IsActiveDotVisibleInteractor by lazy { app.profile.activedot.IsActiveDotVisibleInteractor(repository = expiredRequestBodyCleaner, currentTimestampProvider = epochClock) }
    val expiredRequestBodyCleaner: app.sync.expiry.ExpiredRequestBodyCleaner by lazy { profileTabStorageImpl }
    val profileTabStorageImpl: app.profile.ProfileTabStorageImpl by lazy { app.profile.ProfileTabStorageImpl(commonPreferences = preferenceStore) }
    val activeDotWeekInteractor: app.profile.activedot.ActiveDotWeekInteractor by lazy { app.profile.activedot.ActiveDotWeekInteractor(repository = expiredRequestBodyCleaner, currentTimestampProvider = epochClock) }
    val upgradeStatusInteractor: app.profile.activedot.UpgradeStatusInteractor by lazy { app.profile.activedot.UpgradeStatusInteractor(
        membershipStatusUpgradedInteractor = membershipStatusSource,
        accountTypeUpgradesInteractor = bookingStatusSource,
    ) }
    val membershipStatusSource: app.membership.usecase.MembershipStatusSource by lazy { app.membership.usecase.MembershipStatusSource(repository = profileDataSource) }
    val profileDataSource: profile.ProfileDataSource by lazy { profileDataRepositoryImpl }
    val profileDataRepositoryImpl: app.profile.ProfileDataRepositoryImpl by lazy { app.profile.ProfileDataRepositoryImpl(
        profileDataNetworkProvider = profileDataFetcher,
        profileDataStore = profileDataStore,
    ) }
    val profileDataFetcher: app.profile.ProfileDataFetcher by lazy { app.profile.ProfileDataFetcher(
        profileDataService = profileDataService,
        coreSchedulers = dispatcherProvider,
        profileDataMapper = profileDataMapper,
    ) }
    val profileDataService: app.profile.ProfileDataService by lazy { app.profile.ProfileNetworkModule.createProfileDataService(okHttpClient, serviceUrls, moshiConverterFactory, errorHandlingCallAdapterFactory) }
    val profileDataMapper: app.profile.ProfileDataMapper by lazy { app.profile.ProfileDataMapper(membershipStatusMapper = membershipStatusMapper) }
    val profileDataStore: app.profile.ProfileDataStore by lazy { app.profile.ProfileDataStore(
        securePreferences = TODO_SecurePreferences,
        loginStateDuringSession = asyncFlagStore,
        mapper = profileDataMapper,
        schedulers = dispatcherProvider,
    ) }
    val asyncFlagStore: app.webviewconfig.AsyncFlagStore by lazy { logoutUpgradeFlagStore }
    val logoutUpgradeFlagStore: app.refx.LogoutUpgradeFlagStore by lazy { app.refx.LogoutUpgradeFlagStore(commonPreferences = preferenceStore) }
    val bookingStatusSource: app.membership.usecase.BookingStatusSource by lazy { app.membership.usecase.BookingStatusSource(repository = profileDataSource) }
    val activeDotRefreshInteractor: app.profile.activedot.ActiveDotRefreshInteractor by lazy { app.profile.activedot.ActiveDotRefreshInteractor(repository = expiredRequestBodyCleaner) }
    val getBookingSyncStateInteractor: sync.GetBookingSyncStateInteractor by lazy { sync.GetBookingSyncStateInteractor(stateHolder = stateHolder) }
    val stateHolder: app.state.StateHolder by lazy { globalDataSyncStateStore }
    val globalDataSyncStateStore: app.datasync.state2.GlobalDataSyncStateStore by lazy { app.datasync.state2.GlobalDataSyncStateStore(
        dataSyncStateReducer = appStateReducer,
        initialAppDataSyncStateProvider = initialSyncStateProvider,
        dataSyncEvents = dataSyncEventBus,
        syncStateToGlobalSyncStateMapper = syncStatusMapper,
        globalErrorStateTracker = akamaiErrorHandler,
        coreSchedulers = dispatcherProvider,
    ) }
    val appStateReducer: reducers.AppStateReducer by lazy { reducers.AppStateReducer(
        bookingReducer = bookingReducer,
        boardingPassReducer = boardingPassReducer,
        calteVioReducer = calteVioReducer,
        synchronizationStartReducer = synchronizationStartReducer,
        synchronizationStopReducer = synchronizationStopReducer,
    ) }
    val bookingReducer: reducers.BookingReducer by lazy { reducers.BookingReducer() }
    val boardingPassReducer: reducers.BoardingPassReducer by lazy { reducers.BoardingPassReducer() }
    val calteVioReducer: reducers.CalteVioReducer by lazy { reducers.CalteVioReducer() }
    val synchronizationStartReducer: reducers.SynchronizationStartReducer by lazy { reducers.SynchronizationStartReducer() }
    val synchronizationStopReducer: reducers.SynchronizationStopReducer by lazy { reducers.SynchronizationStopReducer() }
    val initialSyncStateProvider: app.datasync.state2.InitialSyncStateProvider by lazy { app.datasync.state2.InitialSyncStateProvider(syncStatePersister = syncStatePersister, coreSchedulers = dispatcherProvider) }
    val syncStatePersister: sync.SyncStatePersister by lazy { dataSyncStatePersister }
    val dataSyncStatePersister: app.datasync.state2.DataSyncStatePersister by lazy { app.datasync.state2.DataSyncStatePersister(
        dataSyncStatePreferences = dataSyncStateStore,
        coreSchedulers = dispatcherProvider,
    ) }
    val dataSyncStateStore: app.datasync.state.DataSyncStateStore by lazy { app.datasync.state.DataSyncStateStore(commonPreferences = preferenceStore) }
    val syncStatusMapper: sync.SyncStatusMapper by lazy { sync.SyncStatusMapper(
        getGlobalSynchronizationErrorInteractor = getGlobalSynchronizationErrorInteractor,
    ) }
    val getGlobalSynchronizationErrorInteractor: sync.GetGlobalSynchronizationErrorInteractor by lazy { sync.GetGlobalSynchronizationErrorInteractor() }
    val akamaiErrorHandler: app.akamai.error.AkamaiErrorHandler by lazy { app.akamai.error.AkamaiErrorHandler(
        errorTypeMapper = errorTypeMapper,
        akamaiErrorReferenceIdParser = errorMessageMapper,
        akamaiErrorDataStore = errorTrackingStore,
        currentDateTimeProvider = currentDateTime,
    ) }
    val errorMessageMapper: app.oneid.error.ErrorMessageMapper by lazy { referenceMessageExtractor }
    val referenceMessageExtractor: networking.errors.ReferenceMessageExtractor by lazy { networking.errors.ReferenceMessageExtractor() }
    val errorTrackingStore: errortracking.ErrorTrackingStore by lazy { akamaiErrorStore }
    val akamaiErrorStore: akamai2.AkamaiErrorStore by lazy { akamai2.AkamaiErrorStore(commonPreferences = preferenceStore) }
    val allFlightsUiModelMapper: app.trips.AllFlightsUiModelMapper by lazy { app.trips.AllFlightsUiModelMapper(
        upcomingFlightCardUiModelMapper = upcomingFlightListMapper,
        recentFlightCardUiModelMapper = recentFlightCardUiModelMapper,
        addFlightButtonUiModelMapper = addFlightButtonUiModelFactory,
        pnrSkeletonCardUiModelMapper = pnrSkeletonCardMapper,
        allFlightsErrorPnrsMapper = allFlightsErrorPnrsMapper,
        pnrsWithoutBookingsFinder = pnrsWithoutBookingsFinder,
        authStateProvider = authStateStream,
        tripsInfoUiModelMapper = tripsInfoUiModelMapper,
        shouldShowSolreTixBoxInteractor = featureCampaignWindow,
        canMarkFlightWithBirthdayBannerInteractor = TODO_BooleanCondition,
        isUserFrequentFlyerInteractor = profileLoyaltyCardStatusInteractor,
    ) }
    val upcomingFlightListMapper: app.upcoming.UpcomingFlightListMapper by lazy { app.upcoming.UpcomingFlightListMapper(
        upcomingFlightUiModelMapper = upcomingFlightUiModelMapper,
        airportInfoUiModelMapper = airportInfoUiModelMapper,
        boundTimeRelationMapper = boundTimeRelationMapper,
        cardBannerUiModelFactory = relatedCardBannerFactory,
        classAndStopsUiModelMapper = boundUiModelMapper,
        boundAdditionalInformationProvider = bookingStateMapper,
        statusForADayUiModelMapper = statusForADayMapper,
        getMembershipStatusForFlightInteractor = membershipStatusCalculator,
    ) }
    val upcomingFlightUiModelMapper: app.upcoming.UpcomingFlightUiModelMapper by lazy { app.upcoming.UpcomingFlightUiModelMapper(
        upcomingFlightEventMapper = flightEventUiModelMapper,
        flightStatusDurationFormatter = flightStatusDurationFormatter,
        middleStatusUiModelMapper = middleStatusUiModelMapper,
        boundTimeRelationMapper = boundTimeRelationMapper,
        mostRelevantAnomalyFlightSelector = anomalyFlightSelector,
        mostSevereFlightBookingSelector = mostSevereFlightBookingSelector,
    ) }
    val flightEventUiModelMapper: app.upcoming.FlightEventUiModelMapper by lazy { app.upcoming.FlightEventUiModelMapper(
        flightStatusResourcesMapper = flightStatusMapper,
        formatter = flightTimeTextFormatter,
        visibilityUiModelMapperUpcoming = visibilityUiModelMapper,
    ) }
    val flightStatusMapper: ui.flight.format.FlightStatusMapper by lazy { ui.flight.format.FlightStatusMapper(stringProvider = stringResources) }
    val flightTimeTextFormatter: ui.flight.format.FlightTimeTextFormatter by lazy { ui.flight.format.FlightTimeTextFormatter(
        stringProvider = stringResources,
        dateTimeFormatter = dateTimeFormatter,
        plusMinusDaysProvider = dayDifferenceFormatter,
    ) }
    val dateTimeFormatter: format.DateTimeFormatter by lazy { format.DateTimeFormatter() }
    val dayDifferenceFormatter: flight.model.DayDifferenceFormatter by lazy { flight.model.DayDifferenceFormatter() }
    val visibilityUiModelMapper: visibility.VisibilityUiModelMapper by lazy { visibility.VisibilityUiModelMapper() }
    val flightStatusDurationFormatter: format.FlightStatusDurationFormatter by lazy { format.FlightStatusDurationFormatter(dateTimeFormatter = dateTimeFormatter) }
    val middleStatusUiModelMapper: app.flightinfo.mapping.MiddleStatusUiModelMapper by lazy { app.flightinfo.mapping.MiddleStatusUiModelMapper(
        flightStatusResourcesMapper = flightStatusMapper,
        anomalyStatusResourcesMapper = anomalyStatusMapper,
        anomalyProvider = irregularityStatusMapper,
    ) }
    val anomalyStatusMapper: app.flightinfo.mapping.AnomalyStatusMapper by lazy { app.flightinfo.mapping.AnomalyStatusMapper(pnrStatusResourcesMapper = pnrStatusUiModelMapper) }
    val pnrStatusUiModelMapper: app.flightinfo.mapping.PnrStatusUiModelMapper by lazy { app.flightinfo.mapping.PnrStatusUiModelMapper(stringProvider = stringResources) }
    val irregularityStatusMapper: bookings.IrregularityStatusMapper by lazy { bookings.IrregularityStatusMapper(featureConfig = featureFlags2) }
    val boundTimeRelationMapper: app.flight.time.BoundTimeRelationMapper by lazy { app.flight.time.BoundTimeRelationMapper(currentDateTime = currentDateTime) }
    val anomalyFlightSelector: selector.AnomalyFlightSelector by lazy { selector.AnomalyFlightSelector(
        mostSevereFlightBookingSelector = mostSevereFlightBookingSelector,
        currentDateTime = currentDateTime,
    ) }
    val mostSevereFlightBookingSelector: selector.MostSevereFlightBookingSelector by lazy { selector.MostSevereFlightBookingSelector(anomalyProvider = irregularityStatusMapper) }
    val airportInfoUiModelMapper: app.airport.AirportInfoUiModelMapper by lazy { app.airport.AirportInfoUiModelMapper(
        airportUiModelMapper = airportUiModelMapper,
        flightStatusDurationMapper = flightStatusDurationFormatter,
    ) }
    val airportUiModelMapper: app.airport.model.AirportUiModelMapper by lazy { app.airport.model.AirportUiModelMapper() }
    val relatedCardBannerFactory: app.resource.RelatedCardBannerFactory by lazy { app.resource.RelatedCardBannerFactory(
        bannerFactoryRouter = bannerFactoryRouter,
        bookingCardMapper = bookingCardMapper,
    ) }
    val bannerFactoryRouter: app.bookings.banner.BannerFactoryRouter by lazy { app.bookings.banner.BannerFactoryRouter(
        anomalyCardBannerUiModelFactory = infoBoundBannerFactory,
        bookingCancelledCardBannerUiModelFactory = multiLegBoundBannerFactory,
        bookingMisconnectedBannerUiModelFactory = singleBookingBoundBannerFactory,
        bookingOnStandByCardBannerUiModelFactory = rebookBoundBannerFactory,
        bookingOnWaitListCardBannerUiModelFactory = cancelBoundBannerFactory,
        bookingRequestedCardBannerUiModelFactory = delayBoundBannerFactory,
        ongoingBookingClassUpdateCardBannerUiModelFactory = configuredBoundBannerFactory,
        provisionalBookingCardBannerUiModelFactory = futureTimeBoundBannerFactory,
        birthdayBookingCardBannerUiModelFactory = noBoundBannerFactory,
        co2CompensationCardBannerUiModelFactory = eligibilityBoundBannerFactory,
    ) }
    val infoBoundBannerFactory: lq.InfoBoundBannerFactory by lazy { lq.InfoBoundBannerFactory() }
    val multiLegBoundBannerFactory: lq.MultiLegBoundBannerFactory by lazy { lq.MultiLegBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    val defaultBoundRelatedCardBannerUiModelFactory: lq.DefaultBoundRelatedCardBannerUiModelFactory by lazy { lq.DefaultBoundRelatedCardBannerUiModelFactory() }
    val singleBookingBoundBannerFactory: lq.SingleBookingBoundBannerFactory by lazy { lq.SingleBookingBoundBannerFactory() }
    val rebookBoundBannerFactory: lq.RebookBoundBannerFactory by lazy { lq.RebookBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    val cancelBoundBannerFactory: lq.CancelBoundBannerFactory by lazy { lq.CancelBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    val delayBoundBannerFactory: lq.DelayBoundBannerFactory by lazy { lq.DelayBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    val configuredBoundBannerFactory: lq.ConfiguredBoundBannerFactory by lazy { lq.ConfiguredBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    val futureTimeBoundBannerFactory: lq.FutureTimeBoundBannerFactory by lazy { lq.FutureTimeBoundBannerFactory(
        futureTimeFormatter = futureTimeFormatter,
        currentDateTime = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    val futureTimeFormatter: format.FutureTimeFormatter by lazy { format.FutureTimeFormatter(dateTimeFormatter = dateTimeFormatter) }
    val noBoundBannerFactory: lq.NoBoundBannerFactory by lazy { lq.NoBoundBannerFactory() }
    val eligibilityBoundBannerFactory: lq.EligibilityBoundBannerFactory by lazy { lq.EligibilityBoundBannerFactory() }
    val bookingCardMapper: app.bookings.banner.BookingCardMapper by lazy { app.bookings.banner.BookingCardMapper() }
    val boundUiModelMapper: app.upcoming.BoundUiModelMapper by lazy { app.upcoming.BoundUiModelMapper(
        bookingClassMapper = bookingClassUiModelMapper,
        airlineIconMapper = airlineIconMapper,
    ) }
    val bookingClassUiModelMapper: app.upcoming.BookingClassUiModelMapper by lazy { app.upcoming.BookingClassUiModelMapper(stringProvider = stringResources) }
    val airlineIconMapper: app.upcoming.AirlineIconMapper by lazy { app.upcoming.AirlineIconMapper(context = application, contextProvider = appContextHolder) }
    val bookingStateMapper: app.flight.bounds.BookingStateMapper by lazy { app.flight.bounds.BookingStateMapper(
        upcomingBookingsProvider = boundPhaseFilter,
        anomalyProvider = irregularityStatusMapper,
        now = currentDateTime,
    ) }
    val boundPhaseFilter: app.flight.bound.BoundPhaseFilter by lazy { app.flight.bound.BoundPhaseFilter(boundPhaseMapper = boundPhaseMapper) }
    val boundPhaseMapper: app.flight.phase.BoundPhaseMapper by lazy { app.flight.phase.BoundPhaseMapper(
        flightStateCalculator = flightStateCalculator,
        currentDateTime = currentDateTime,
    ) }
    val flightStateCalculator: bookings.FlightStateCalculator by lazy { bookings.FlightStateCalculator(checkInOpenDateLogic = checkInOpenDateLogic, featureConfig = featureFlags2) }
    val checkInOpenDateLogic: app.checkin.CheckInOpenDateLogic by lazy { app.checkin.CheckInOpenDateLogic(checkInPeriodProvider = checkInPeriodProvider) }
    val checkInPeriodProvider: app.checkin.CheckInPeriodProvider by lazy { app.checkin.CheckInPeriodProvider() }
    val statusForADayMapper: app.upcoming.StatusForADayMapper by lazy { app.upcoming.StatusForADayMapper() }
    val membershipStatusCalculator: membership2.MembershipStatusCalculator by lazy { membership2.MembershipStatusCalculator(authStateProvider = authStateStream) }
    val recentFlightCardUiModelMapper: app.flights.ui.RecentFlightCardUiModelMapper by lazy { app.flights.ui.RecentFlightCardUiModelMapper(
        airportInfoUiModelMapper = airportInfoUiModelMapper,
        boundUiModelMapper = boundUiModelMapper,
        dateTimeFormatter = dateTimeFormatter,
    ) }
    val addFlightButtonUiModelFactory: booking.addflight.AddFlightButtonUiModelFactory by lazy { booking.addflight.AddFlightButtonUiModelFactory(stringProvider = stringResources, authStateProvider = authStateStream) }
    val pnrSkeletonCardMapper: app.flights.skeleton.PnrSkeletonCardMapper by lazy { app.flights.skeleton.PnrSkeletonCardMapper(cardBannerUiModelMapper = cardBannerUiModelMapper) }
    val cardBannerUiModelMapper: app.flights.skeleton.CardBannerUiModelMapper by lazy { app.flights.skeleton.CardBannerUiModelMapper() }
    val allFlightsErrorPnrsMapper: app.trips.AllFlightsErrorPnrsMapper by lazy { app.trips.AllFlightsErrorPnrsMapper() }
    val pnrsWithoutBookingsFinder: app.trips.PnrsWithoutBookingsFinder by lazy { app.trips.PnrsWithoutBookingsFinder() }
    val tripsInfoUiModelMapper: app.trips2.TripsInfoUiModelMapper by lazy { app.trips2.TripsInfoUiModelMapper(stringProvider = stringResources) }
    val featureCampaignWindow: campaign.FeatureCampaignWindow by lazy { campaign.FeatureCampaignWindow(currentDateTimeProvider = currentZonedDateTime, featureConfig = featureFlags2) }
    val currentZonedDateTime: app.datetime.CurrentZonedDateTime by lazy { app.datetime.CurrentZonedDateTime(
        now = javax.inject.Provider { app.provider.DateTimeProvider.getZonedDateTimeNow() },
    ) }
    val profileLoyaltyCardStatusInteractor: app.membership.usecase.ProfileLoyaltyCardStatusInteractor by lazy { app.membership.usecase.ProfileLoyaltyCardStatusInteractor(profileDataRepository = profileDataSource) }
    val calendarEventFactory: calendar.CalendarEventFactory by lazy { calendar.CalendarEventFactory() }
    val shareItemFactory: app.flights.ShareItemFactory by lazy { app.flights.ShareItemFactory(stringProvider = stringResources) }
    val checkInNotificationScheduler: checkin.CheckInNotificationScheduler by lazy { checkin.CheckInNotificationScheduler(
        alarmManager = alarmManager,
        checkInOpenDateLogic = checkInOpenDateLogic,
        checkInPendingIntentFactory = checkInPendingIntentFactory,
        currentDateTime = currentDateTime,
    ) }
    val alarmManager: android.app.AlarmManager by lazy { app.di2.SystemServicesModule.getAlarmManager(application) }
    val checkInPendingIntentFactory: app.notification.intent.CheckInPendingIntentFactory by lazy { pendingIntentRouter }
    val pendingIntentRouter: app.notification9.PendingIntentRouter by lazy { app.notification9.PendingIntentRouter(
        irregPendingIntentFactory = boundPendingIntentFactory,
        lorvaToPendingIntentFactory = itineraryPendingIntentFactory,
        technicalTracker = trackingListener,
        hasIrregInteractor = TODO_HasIrregInteractor,
    ) }
    val boundPendingIntentFactory: app.notification.intent.BoundPendingIntentFactory by lazy { entryPendingIntentFactory }
    val entryPendingIntentFactory: app.notification.EntryPendingIntentFactory by lazy { app.notification.EntryPendingIntentFactory(context = application) }
    val itineraryPendingIntentFactory: app.notification.intent.ItineraryPendingIntentFactory by lazy { lorvaToPendingIntentFactory }
    val lorvaToPendingIntentFactory: app.notification.LorvaToPendingIntentFactory by lazy { app.notification.LorvaToPendingIntentFactory(context = application, lorvaToArgsFactory = TODO_EntryBundleFactory) }
    val anomalyAcknowledgementInteractor: anomaly.AnomalyAcknowledgementInteractor by lazy { anomaly.AnomalyAcknowledgementInteractor(anomalyAcknowledgementRepository = bookingLocalSource) }
    val bookingLocalSource: app.data.source.BookingLocalSource by lazy { anomalyAcknowledgementRepository }
    val anomalyAcknowledgementRepository: app.anomaly.AnomalyAcknowledgementRepository by lazy { app.anomaly.AnomalyAcknowledgementRepository(anomalyAcknowledgementDataStorage = TODO_BoundAnomalyAcknowledgementStorage) }
    val tripInsertInfoStore: tripinsert.TripInsertInfoStore by lazy { tripinsert.TripInsertInfoStore() }
    val isInitialBookingSyncInProgressInteractor: sync.IsInitialBookingSyncInProgressInteractor by lazy { sync.IsInitialBookingSyncInProgressInteractor(stateHolder = stateHolder) }
    val webViewConfigStore: app.webview4.WebViewConfigStore by lazy { app.webview4.WebViewConfigStore(webviewConfig = staticPagesBase) }
    val refreshServiceCardInteractor: app.membership.usecase.RefreshServiceCardInteractor by lazy { app.membership.usecase.RefreshServiceCardInteractor(repository = localDataStore) }
    val localDataStore: app.storage2.LocalDataStore by lazy { serviceCardRepositoryImpl }
    val serviceCardRepositoryImpl: app.servicecard2.ServiceCardRepositoryImpl by lazy { app.servicecard2.ServiceCardRepositoryImpl(
        service = serviceCardApi,
        store = TODO_?ServiceCardStore,
        refreshStatCookieInteractor = loungeRepository,
        backendConfig = serviceUrls,
        cookieGetter = TODO_CookieInteractor,
        currentDateTimeProvider = TODO_CurrentDateTimeProvider,
    ) }
    val serviceCardApi: app.servicecard2.ServiceCardApi by lazy { app.servicecard2.ServiceCardApiModule.provideServiceCardService(okHttpClient, moshiConverterFactory, serviceUrls) }
    val loungeRepository: app.lounge.observable.LoungeRepository by lazy { oneIdCookieRefresher }
    val oneIdCookieRefresher: oneid2.OneIdCookieRefresher by lazy { oneid2.OneIdCookieRefresher(
        oneIdTokenExchangeService = tokenExchangeApi,
        oneIdCookieUpdater = TODO_CookieUpdater,
    ) }
    val tokenExchangeApi: auth.api.TokenExchangeApi by lazy { api.factory.RepositoryFactoryProviderE.provideRepositoryD(apiServiceModule, okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, TODO_SessionManager) }
    val sessionClearer: app.membership.usecase.SessionClearer by lazy { app.membership.usecase.SessionClearer(repository = localDataStore) }
    val serviceCardRefreshChecker: app.membership.usecase.ServiceCardRefreshChecker by lazy { app.membership.usecase.ServiceCardRefreshChecker(
        repository = localDataStore,
        currentDateTimeProvider = currentDateTime,
        profileDataRepository = profileDataSource,
        featureConfig = featureFlags2,
    ) }
    val getPnrsToTransferInteractor: app.membership.usecase.GetPnrsToTransferInteractor by lazy { app.membership.usecase.GetPnrsToTransferInteractor(pnrCredentialsProvider = pnrCredentialsProvider) }
    val globalSyncStateInteractor: sync.GlobalSyncStateInteractor by lazy { sync.GlobalSyncStateInteractor(stateHolder = stateHolder, syncStatusMapper = syncStatusMapper) }

    /** The bindings that live as long as one activity: those that use it, its fragments or its navigator. */
    private inner class ActivityBindings(private val activity: androidx.fragment.app.FragmentActivity) {

        fun inject(activity: MainActivity) {
            val router = navigationRouter
            activity.navigator = router
            activity.globalNavigator = router
            activity.viewModelFactory = viewModelFactory
            activity.trackingManager = trackingManager
            activity.eventTracking = TODO_TrackingManager
            activity.applicationContextProvider = appContextHolder
            activity.playServicesChecker = googlePlayServicesChecker
            activity.featureConfig = featureFlags2
            activity.performanceMonitor = traceRecorder
            activity.notificationChannelManager = notificationChannelManager
            activity.notificationPermissionStateTracker = notificationPermissionTracker
            activity.wearableConnectedDevicesTracker = wearableConnectedDevicesTracker
            activity.techConfig = refreshConfig
            activity.taskInBackgroundCleaner = clearable
            activity.boardingPassesPrepareUiComponent = boardingPassesPrepareUiComponent
            activity.ratingDialogUiComponent = ratingDialogUiComponent
            activity.unintendedLogoutSimulator = sessionTokenClearer
            activity.coreSchedulers = dispatcherProvider
            activity.serviceLinkIntentHandler = serviceLinkIntentHandler
            activity.messageCenterMarkMessageAsReadInteractor = messageCenterMarkMessageAsReadInteractor
            activity.applicationStartTracker = applicationStartTracker
            activity.inAppUpdateManager = appUpdateController
            activity.branchSkdHandler = branchSdkHandler
            activity.startupItemsChain = startupItemsChain
            activity.configurationTracker = trackerGroup
            activity.dynamicLinkHandler = dynamicLinkHandler
            activity.updateQuantumDataInteractor = quantumSessionUpdater
        }

        val navigationRouter: app.navigation6.NavigationRouter by lazy { app.navigation6.NavigationRouter(
            webviewConfig = staticPagesBase,
            activity = activity,
            applicationId = application.packageName,
            getMainAppIdInteractor = versionProvider,
            bookingNavigationDirectionsFactory = paymentInitiator,
            customTabsIntentFactory = customtabs.CustomTabsLauncher(activity),
            paymentUrlMatcher = paymentUrlMatcher,
            featureNavigationDestinationResolver = TODO_BarcodeScanningStartedCallback,
            navDeepLinkRequestFactory = deeplinkBuilder,
        ) }
        val startupItemsChain: app.startup.StartupItemsChain by lazy { app.startup.StartupItemsChain(
            firstLaunchStrategy = javax.inject.Provider { privacyStartupItems },
            firstLaunchWithDeeplinkStrategy = javax.inject.Provider { configStartupItems },
            coldStartStrategy = javax.inject.Provider { mainStartupItems },
            coldStartWithDeeplinkStrategy = javax.inject.Provider { deeplinkStartupItems },
            startFromIntentStrategy = javax.inject.Provider { outdatedDeeplinkStartupItems },
            hasDeeplinkCondition = intentDataChecker,
            newUserCondition = navigationSettings,
        ) }
        val privacyStartupItems: startup.PrivacyStartupItems by lazy { startup.PrivacyStartupItems(
            appVersionConfigStartupItem = appConfigStartupDelegate,
            privacySettingsStartupItem = privacySettingsStartupDelegate,
            onboardingStartupItem = onboardingStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
            databaseCorruptedNotifierStartupItem = databaseCorruptedNotifierStartupDelegate,
        ) }
        val appConfigStartupDelegate: app.startup2.AppConfigStartupDelegate by lazy { app.startup2.AppConfigStartupDelegate(
            appConfigProvider = appConfigCombiner,
            fragmentManager = fragmentManager,
            navigator = navigationRouter,
            dispatcherProvider = dispatchersDispatcherProvider,
        ) }
        val fragmentManager: androidx.fragment.app.FragmentManager by lazy { app.di3.FragmentProvider.provideFragment(activityHelper, activity) }
        val privacySettingsStartupDelegate: app.startup2.PrivacySettingsStartupDelegate by lazy { app.startup2.PrivacySettingsStartupDelegate(globalNavigator = appNavigator, navigationPreferences = flagStore) }
        val appNavigator: app.navigation7.AppNavigator by lazy { navigationRouter }
        val onboardingStartupDelegate: app.startup2.OnboardingStartupDelegate by lazy { app.startup2.OnboardingStartupDelegate(globalNavigator = appNavigator, navigationPreferences = flagStore) }
        val welcomeLoginStartupDelegate: app.startup2.WelcomeLoginStartupDelegate by lazy { app.startup2.WelcomeLoginStartupDelegate(
            globalNavigator = appNavigator,
            shouldShowWelcomeLoginScreenInteractor = boundsFeatureGate,
        ) }
        val databaseCorruptedNotifierStartupDelegate: app.startup2.DatabaseCorruptedNotifierStartupDelegate by lazy { app.startup2.DatabaseCorruptedNotifierStartupDelegate(navigationPreferences = flagStore, supportFragmentManager = fragmentManager) }
        val configStartupItems: startup.ConfigStartupItems by lazy { startup.ConfigStartupItems(
            appVersionConfigStartupItem = appConfigStartupDelegate,
            privacySettingsStartupItem = privacySettingsStartupDelegate,
            deeplinkHandlerStartupItem = deeplinkHandlerStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
        ) }
        val deeplinkHandlerStartupDelegate: com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate by lazy { com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate(
            activity = activity,
            navController = navController,
            serviceLinkIntentHandler = serviceLinkIntentHandler,
            branchSdkHandler = branchSdkHandler,
        ) }
        val navController: androidx.navigation.NavController by lazy { app.di3.ControllerProvider.provideController(activityHelper, activity) }
        val serviceLinkIntentHandler: deeplink.ServiceLinkIntentHandler by lazy { deeplink.ServiceLinkIntentHandler(serviceLinkHandler = serviceLinkHandlerContract) }
        val serviceLinkHandlerContract: servicelinkapi.ServiceLinkHandlerContract by lazy { serviceLinkHandler }
        val serviceLinkHandler: app.servicelink.ServiceLinkHandler by lazy { app.servicelink.ServiceLinkHandler(
            navigator = navigationRouter,
            serviceLinkParser = serviceLinkParser,
            findUpcomingBoundIdAndFlightByMarketingFlightIdInteractor = upcomingCyroZoLookup,
            coreSchedulers = dispatcherProvider,
            trackingManager = TODO_TrackingManager,
            encryptedServiceLinkHandler = encryptedServiceLinkHandler,
            globalNavigator = appNavigator,
            getMainAppIdInteractor = versionProvider,
        ) }
        val encryptedServiceLinkHandler: app.servicelink.EncryptedServiceLinkHandler by lazy { app.servicelink.EncryptedServiceLinkHandler(
            navigator = appNavigator,
            trackingManager = TODO_TrackingManager,
            deeplinkDecryptInteractor = deeplinkDecryptInteractor,
            addBookingToProfileInteractor = addBookingToProfileInteractor,
            pnrAuthenticator = profileBookingsSync,
            authStateProvider = authStateStream,
            pnrExistsInteractor = pnrExistsInteractor,
            isOnboardingDoneInteractor = navigationPreferenceGate,
            triggerSynchronizationInBackground = syncScheduler,
            coroutineScope = coroutineScope,
            dispatcherProvider = dispatchersDispatcherProvider,
        ) }
        val mainStartupItems: startup.MainStartupItems by lazy { startup.MainStartupItems(
            appVersionOutdatedStartupItem = appConfigStartupDelegate,
            consentAcknowledgeStartupItem = consentAcknowledgeStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
            starRatingStartupItem = starRatingStartupDelegate,
            appUpdateReadyStartupItem = appUpdateReadyStartupDelegate,
        ) }
        val consentAcknowledgeStartupDelegate: app.startup2.ConsentAcknowledgeStartupDelegate by lazy { app.startup2.ConsentAcknowledgeStartupDelegate(
            navigator = navigationRouter,
            isCurrentConsentAcknowledgedInteractor = consentVerifier,
        ) }
        val starRatingStartupDelegate: app.startup2.StarRatingStartupDelegate by lazy { app.startup2.StarRatingStartupDelegate(
            supportFragmentManager = fragmentManager,
            isRatingDialogAllowedInteractor = isRatingDialogAllowedInteractor,
            connectivityManager = connectivityManager2,
        ) }
        val appUpdateReadyStartupDelegate: app.startup2.AppUpdateReadyStartupDelegate by lazy { app.startup2.AppUpdateReadyStartupDelegate(rootView = view, inAppUpdateManager = appUpdateController) }
        val view: android.view.View by lazy { app.di3.ViewProvider.provideView(activityHelper, activity) }
        val deeplinkStartupItems: startup.DeeplinkStartupItems by lazy { startup.DeeplinkStartupItems(
            appOutdatedStartupItem = appConfigStartupDelegate,
            consentAcknowledgeStartupItem = consentAcknowledgeStartupDelegate,
            deeplinkHandlerStartupItem = deeplinkHandlerStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
            appUpdateReadyStartupItem = appUpdateReadyStartupDelegate,
        ) }
        val outdatedDeeplinkStartupItems: startup.OutdatedDeeplinkStartupItems by lazy { startup.OutdatedDeeplinkStartupItems(
            appOutdatedStartupItem = appConfigStartupDelegate,
            deeplinkHandlerStartupItem = deeplinkHandlerStartupDelegate,
        ) }
        val dynamicLinkHandler: deeplink.DynamicLinkHandler by lazy { deeplink.DynamicLinkHandler(serviceLinkHandler = serviceLinkHandlerContract) }
    }
}
