package com.ixlelia.lhgroupapp

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import networking.errors.createService

/**
 * The application component, written by hand in place of the one Hilt generates (there is no Hilt Gradle plugin
 * under Maven): one lazily created instance per binding for the life of the process, each built with its class's
 * constructor or with the module function the project holds for it (app/di*, modules/, the *Module classes).
 * [FlightUiModel] creates it, injects AppApplication with it and hands it each activity before the activity's
 * onCreate; view models come from [viewModelFactory].
 */
class AppComponent(private val application: Application) :
    dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    alarm.CalteVioAlarmReceiverInjector,
    com.ixlelia.lhgroupapp.belritra.IdCaptureActivity_GeneratedInjector,
    dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    app.notification.markread.MarkAsReadReceiverComponent,
    livenotification.LiveNotificationReceiverComponent,
    com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiverInjector,
    receiver.FenleRoFeedbackReceiverInjector {

    /** Hilt's flag for its fragments' getContext() fix: not set, so the fix is on. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()


    fun inject(app: AppApplication) {
        app.webViewMultiProcessHandler = webViewDataDirectoryInitializer
        app.activityLifecycleCallbacks = activityLifecycleDispatcher
        app.firebaseConfigurator = appConfigurator
        app.migrationPreferences = migrationPreferences
        app.performanceMonitor = traceRecorder
        app.loggerInitializer = loggerInitializer
        app.appInitializer = dagger.Lazy { appInitializer }
        app.appConfig = configBundle
        app.coreSchedulers = dispatcherProvider
        app.langManager = dagger.Lazy { mdsLanguageSyncer }
        app.signatureVerifier = signatureVerifier
        app.imageLoader = imageLoader
        app.hiltWorkerFactory = hiltWorkerFactory
        app.branchSdkHandler = branchSdkHandler
    }

    override fun injectCalteVioAlarmReceiver(receiver: com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver) { receiver.notificationDisplayer = app.notification.NotificationPoster(context = application); receiver.factory = app.notification.onboard.CalteVioNotificationBuilder(stringProvider = stringResources, notificationBuilderHelper = notification.NotificationFactory(context = application)); receiver.imageFactory = app.notification.onboard.CalteVioFileBitmapLoader(getCalteVioFileInteractor = onboard.CalteVioFileSourceImpl(calteVioRepository = calteVioRepository)); receiver.coreSchedulers = dispatcherProvider }

    override fun injectIdCaptureActivity(activity: com.ixlelia.lhgroupapp.belritra.IdCaptureActivity) { activity.scannedDocumentMapper = com.ixlelia.lhgroupapp.belritra.ScannedDocumentMapper(); activity.generalConfig = configSnapshot; activity.trackingManager = com.ixlelia.lhgroupapp.belritra.IdCaptureTrackingListener(trackingManager = tracking5TrackingManager) }

    // notify: the push-message service (GroupAppMessagingService) and the mark-as-read action receiver
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder =
        object : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
            override fun service(service: android.app.Service) = this
            override fun build(): dagger.hilt.android.components.ServiceComponent = ServiceBindings()
        }

    private inner class ServiceBindings : dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent,
        messaging.GroupAppMessagingServiceComponent {
        override fun injectGroupAppMessagingService(service: com.ixlelia.lhgroupapp.notification.GroupAppMessagingService) {
            service.onNewTokenInteractor = pushTokenUpdater
            service.remoteMessageHandler = remoteMessageHandler
            service.notificationPayloadInteractor = notificationPayloadInteractor
            service.ioScope = coroutineScope
        }
    }

    override fun injectReceiver(marker: com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver) {
        app.notification.markread.MarkAsReadReceiverInjector.injectMarkMessageAsReadInteractor(marker, messageCenterMarkMessageAsReadInteractor)
        app.notification.markread.MarkAsReadReceiverInjector.injectNotificationManager(marker, app.notification.LazyNotificationManager(context = application))
        app.notification.markread.MarkAsReadReceiverInjector.injectScope(marker, coroutineScope)
    }

    override fun injectLocaleChangedReceiver(localeChangedReceiver: com.ixlelia.lhgroupapp.shortcut.LocaleChangedReceiver) { localeChangedReceiver.shortcutsUpdater = shortcutsUpdater }

    private val pushTokenUpdater: app.notification.PushTokenUpdater by lazy { app.notification.PushTokenUpdater(
        storePushTokenInteractor = app.notification.PushTokenStore(devicePreferences = javax.inject.Provider { devicePreferences }),
        triggerRefreshInteractor = syncCoordinator, coreSchedulers = dispatcherProvider) }
    private val flightDataParser: com.ixlelia.lhgroupapp.notification.domain.FlightDataParser by lazy { com.ixlelia.lhgroupapp.notification.domain.FlightDataParser() }
    private val operatingOrMarketingBoundsFinder: app.bounds4.OperatingOrMarketingBoundsFinder by lazy { app.bounds4.OperatingOrMarketingBoundsFinder(getBoundsInteractor = getBoundsInteractor) }
    private val allBoundsIrregFlightFinder: app.bounds4.AllBoundsIrregFlightFinder by lazy { app.bounds4.AllBoundsIrregFlightFinder(
        getBoundsInteractor = getBoundsInteractor,
        irregScenarioMapper = app.booking.anomaly.BookingIssueClassifier(featureConfig = featureFlags2, anomalyProvider = irregularityStatusMapper),
        findBoundIdAndFlightByFlightIdInAllBoundsInteractor = operatingOrMarketingBoundsFinder) }
    private val flightHelper: app.findflight.FlightHelper by lazy { app.findflight.FlightHelper(
        flightDataParser = flightDataParser, allBoundsFlightFinder = operatingOrMarketingBoundsFinder, irregFlightFinder = allBoundsIrregFlightFinder) }
    private val defaultChannelNotificationFactory: app.notification.NotificationFactory by lazy { app.notification.NotificationFactory(notificationBuilderHelper = notification.NotificationFactory(context = application)) }
    private val markAsReadActionFactory: app.notification.markread.MarkAsReadActionFactory by lazy { app.notification.markread.MarkAsReadActionFactory(context = application, stringProvider = stringResources) }
    private val gateChangeDataMapper: app.notification.gatechange.GateChangeDataMapper by lazy { app.notification.gatechange.GateChangeDataMapper(flightHelper = flightHelper) }
    private val gateChangeNotificationMapper: app.notification.gatechange.GateChangeNotificationMapper by lazy { app.notification.gatechange.GateChangeNotificationMapper(
        stringProvider = stringResources, notificationFlightIdCreator = flightDataParser, dataMapper = gateChangeDataMapper) }
    private val gateChangeNotificationHandler: app.notification.gatechange.GateChangeNotificationHandler by lazy { app.notification.gatechange.GateChangeNotificationHandler(
        mapper = gateChangeDataMapper,
        gateChangeNotificationFactory = app.notification.gatechange.GateChangeNotificationFactory(lorvaToPendingIntentFactory = itineraryPendingIntentFactory,
            defaultChannelNotificationFactory = defaultChannelNotificationFactory, gateChangeMessageCreator = gateChangeNotificationMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    private val flightNotificationMapper: app.notification4.NotificationMapper by lazy { app.notification4.NotificationMapper(stringProvider = stringResources) }
    private val dateTimeFormatter2: format.DateTimeFormatter2 by lazy { format.DateTimeFormatter2() }
    private val etdChangeNotificationDataMapper: notification.etdchange.EtdChangeNotificationDataMapper by lazy { notification.etdchange.EtdChangeNotificationDataMapper(flightHelper = flightHelper) }
    private val etdChangeNotificationMapper: notification.etdchange.EtdChangeNotificationMapper by lazy { notification.etdchange.EtdChangeNotificationMapper(stringProvider = stringResources, formatter = dateTimeFormatter2, getAirportInteractor = booking.AirportLookup(airportRepository = airportRepository), flightIdCreator = flightDataParser, mapper = etdChangeNotificationDataMapper) }
    private val etdChangeNotificationSource: notification.etdchange.EtdChangeNotificationSource by lazy { notification.etdchange.EtdChangeNotificationSource(mapper = etdChangeNotificationDataMapper, etdChangeNotificationFactory = notification.etdchange.EtdChangeNotificationFactory(lorvaToPendingIntentFactory = itineraryPendingIntentFactory, defaultChannelNotificationFactory = defaultChannelNotificationFactory, messageCreator = etdChangeNotificationMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    private val flightCancellationMessageMapper: app.notification.flightcancellation.FlightCancellationMessageMapper by lazy { app.notification.flightcancellation.FlightCancellationMessageMapper(stringProvider = stringResources, formatter = dateTimeFormatter2, flightIdCreator = flightDataParser) }
    private val flightCancellationNotifier: app.notification.flightcancellation.FlightCancellationNotifier by lazy { app.notification.flightcancellation.FlightCancellationNotifier(mapper = app.notification.flightcancellation.FlightCancellationDataMapper(flightHelper = flightHelper), notificationFactory = app.notification.flightcancellation.FlightCancellationNotificationFactory(lorvaToPendingIntentFactory = itineraryPendingIntentFactory, defaultChannelNotificationFactory = defaultChannelNotificationFactory, flightCancellationMessageCreator = flightCancellationMessageMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    /** The texts of the message center's messages: each type's own mapper (its title and message), the flight ones as pushed. */
    private val messageCenterContentMappers: Map<notifications2.NotificationType, notifications2.NotificationContentMapper> by lazy { notifications2.NotificationType.values().filter { it != notifications2.NotificationType.UNKNOWN && it != notifications2.NotificationType.LIVE_ACTIVITY && it != notifications2.NotificationType.RECOMMENDATIONS_RESPONSE }.associateWith<notifications2.NotificationType, notifications2.NotificationContentMapper> { flightNotificationMapper } + (notifications2.NotificationType.GATE_CHANGE to gateChangeNotificationMapper) + (notifications2.NotificationType.ETD_CHANGE to etdChangeNotificationMapper) + (notifications2.NotificationType.CANCELLATION to flightCancellationMessageMapper) + pmaNotificationTypes.associateWith { pmaNotificationMessageCreator } }
    private val messageCenterNotificationMapper: app.notification3.NotificationMapper by lazy { app.notification3.NotificationMapper(creators = messageCenterContentMappers, fallbackMapper = com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper(), responseMapper = parsing.ResponseMapper(), dateParser = datetime.DateTimeParser(), redirectionMapper = app.redirect.RedirectResolver(findFlightHelper = flightHelper, redirectTypeChecker = app.redirect.RedirectTypeChecker(), interactorTypeMapper = app.interactor.InteractorTypeMapper()), errorReportLogger = errorReporter) }
    private val messageCenterLoadNetworkMessagesInteractor: messageCenter.MessageCenterLoadNetworkMessagesInteractor by lazy { messageCenter.MessageCenterLoadNetworkMessagesInteractor(messageCenterService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).createService(serviceUrls.rootUrl(), messageCenter.MessageCenterApi::class.java), storageDataSource = messageCenterStorage, seenStateDataSource = messageCenterSeenStateDataSource) }
    private val getStoredMessagesInteractor: messageCenter.GetStoredMessagesInteractor by lazy { messageCenter.GetStoredMessagesInteractor(storageDataSource = messageCenterStorage, checksumDataSource = checksumDataSource, messageCenterDataMapper = messageCenterNotificationMapper) }
    private val messageCenterViewDataMapper: app.messagecenter2.MessageCenterViewDataMapper by lazy { app.messagecenter2.MessageCenterViewDataMapper(dayRoundedPrinter = format.DayRoundedPrinter(currentDateTime = currentDateTime)) }
    private val notificationTracker: notifications.NotificationTracker by lazy { notifications.NotificationTracker(trackingManager = tracking5TrackingManager) }
    private val remoteNotificationHandler: notification.push.RemoteNotificationHandler by lazy { notification.push.RemoteNotificationHandler(
        mapper = notification5.NotificationParser(flightHelper = flightHelper, mapper = app.interactor.InteractorTypeMapper()),
        notificationFactory = notification.push.NotificationFactory(lorvaToPendingIntentFactory = itineraryPendingIntentFactory,
            defaultChannelNotificationFactory = defaultChannelNotificationFactory, messageCreator = flightNotificationMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    /** The flight notifications that the generic push handler builds (the types its tap intent knows). */
    private val flightNotificationTypes: List<notifications2.NotificationType> = notifications2.NotificationType.values().filter { it.name in setOf(
        "DELAY_REMOVED", "FLIGHT_NEXT_INFO", "BAGGAGE_CLAIM", "BAGGAGE_DELIVERY_BUS", "BAGGAGE_DELIVERY_BUS_SPECIAL_AIRPORT", "BAGGAGE_DELIVERY_TRAIN",
        "BAGGAGE_DELIVERY_TRAIN_SPECIAL_AIRPORT", "FLIGHT_BAGGAGE_DELIVERY", "FLIGHT_BAGGAGE_DELIVERY2", "FLIGHT_REINSTATEMENT", "CONNECTION_INFO_AT_RISK",
        "CONNECTION_INFO_ACHIEVABLE", "CONNECTION_INFO_UNACHIEVABLE", "PAX_WAIT_LISTED", "MBP_INFO", "MBP_INFO_STDBY", "WEB_CKI_INVITE", "OFFER_NOURL",
        "DEPARTURE_GATE_CHANGED", "DELAY_AFTER_CKI_CLOSE", "DELAY_AFTER_CKI_CLOSE_UPDATE", "DELAY_BEFORE_CKI_CLOSE", "DELAY_BEFORE_CKI_CLOSE_BAG_DROP_EXTENDED",
        "DELAY_BEFORE_CKI_CLOSE_UPDATE", "DELAY_BEFORE_CKI_CLOSE_UPDATE_BAG_DROP_EXTENDED", "BUS_SERVICE_DELAY_AFTER_CKI", "BUS_SERVICE_DELAY_DURING_CKI",
        "BUS_SERVICE_DELAY_UPDATE_AFTER_CKI", "BUS_SERVICE_DELAY_UPDATE_DURING_CKI", "TRAIN_SERVICE_DELAY_AFTER_CKI", "TRAIN_SERVICE_DELAY_DURING_CKI",
        "TRAIN_SERVICE_DELAY_UPDATE_AFTER_CKI", "TRAIN_SERVICE_DELAY_UPDATE_DURING_CKI", "CANCELLATION", "FLIGHT_CANCELLATION", "TRAIN_SERVICE_CANCELLATION",
        "BUS_SERVICE_CANCELLATION", "BAGGAGE_DELIVERY_STARTED", "BAGGAGE_DELIVERY_STARTED_INTERMODAL") }
    /** Perfect-moment ancillary (PMA) offers: their texts from the offer's data, a tap opens the booking by the app's managemybooking link. */
    private val pmaNotificationTypes: List<notifications2.NotificationType> by lazy { notifications2.NotificationType.values().filter { it.name.startsWith("PERFECT_MOMENT_ANCILLARY_") } }
    private val pmaNotificationMessageCreator: notification.pma.PmaNotificationMessageCreator by lazy { notification.pma.PmaNotificationMessageCreator(stringProvider = stringResources, pmaJsonMapper = notification.pma.PmaNotificationTypeMapper(), generalConfig = generalConfig) }
    private val pmaNotificationSource: notification.pma.PmaNotificationSource by lazy { notification.pma.PmaNotificationSource(
        mapper = notification5.NotificationParser(flightHelper = flightHelper, mapper = app.interactor.InteractorTypeMapper()),
        perfectMomentAncillaryNotificationFactory = notification.pma.PmaNotificationFactory(
            manageMyBookingPendingIntentFactory = app.notification.ManageMyBookingPendingIntentFactory(context = application, dataScheme = application.getString(R.string.setting_deeplink_scheme), boundByIdInteractor = boundByIdInteractor),
            perfectMomentAncillaryNotificationMessageCreator = pmaNotificationMessageCreator, notificationBuilderHelper = notification.NotificationFactory(context = application),
            stringProvider = stringResources, markAsReadActionCreator = markAsReadActionFactory)) }
    /** A boarding pass notification's tap: the flight's boarding passes when the app holds them, else the trip. */
    private val boardingPassPendingIntentProvider: boardingpass2.BoardingPassPendingIntentProvider by lazy { boardingpass2.BoardingPassPendingIntentProvider(
        hasBoardingPassesForBoundIdInteractor = boardingpass.BoardingPassAvailability(getBoundByIdInteractor = boundByIdInteractor, boardingPassesInteractor = boardingpass.BoardingPassChecker(boardingPassRepository = boardingPassRepository)),
        lorvaToPendingIntentFactory = itineraryPendingIntentFactory,
        boardingPassPendingIntentFactory = app.notification.BoardingPassPendingIntentFactory(context = application, boardingPassArgsFactory = boardingpass2.BoardingPassArgsFactory()),
        getCheckedInPassengerCountInteractor = checkin.CheckedInCountInteractor(boundByIdInteractor = boundByIdInteractor),
        boardingPassRepository = boardingPassRepository, boundsByPnrInteractor = app.flight.bounds.BoundsByPnrInteractor(boundRepository = tripSource)) }
    /** A boarding pass stored for the first time by the sync: "boarding pass available", a tap opens the passenger's passes. */
    private val boardingPassEventsNotifier: app.boardingpass5.BoardingPassEventsNotifier by lazy { app.boardingpass5.BoardingPassEventsNotifier(
        boardingPassAvailableNotifier = app.boardingpass5.BoardingPassAvailableNotifier(
            boardingPassAvailableNotificationFactory = app.boardingpass5.BoardingPassNotificationFactory(defaultChannelNotificationFactory = defaultChannelNotificationFactory, boardingPassPendingIntentFactory = boardingPassPendingIntentProvider),
            notificationDisplayer = app.notification.NotificationPoster(context = application),
            boardingPassAvailableNotificationDataFactory = app.boardingpass5.BoardingPassNotificationDataFactory(app.boardingpass5.BoardingPassNotificationStringProvider(stringProvider = stringResources, dtf = dateTimeFormatter2)),
            schedulers = dispatcherProvider),
        schedulers = dispatcherProvider) }
    /** Boarding has opened: a tap opens the flight's boarding passes when the app holds them, else the trip. */
    private val boardingOpenNotifications: app.notification5.BoardingPassNotifications by lazy { app.notification5.BoardingPassNotifications(
        mapper = notification5.NotificationParser(flightHelper = flightHelper, mapper = app.interactor.InteractorTypeMapper()),
        notificationFactory = app.notification5.BoardingPassNotificationFactory(
            boardingPassPendingIntentFactory = boardingPassPendingIntentProvider,
            defaultChannelNotificationFactory = defaultChannelNotificationFactory, messageCreator = flightNotificationMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    /** Seat-change pushes about a stored flight: a tap opens the app's flightDetails link (seat-change entry). */
    private val seatChangeNotificationHandler: notifications5.NotificationHandler by lazy { notifications5.NotificationHandler(
        mapper = notification5.NotificationParser(flightHelper = flightHelper, mapper = app.interactor.InteractorTypeMapper()),
        notificationFactory = notifications5.FlightNotificationFactory(flightDetailsPendingIntentFactory = app.notification.DeepLinkPendingIntentFactory(context = application, dataScheme = application.getString(R.string.setting_deeplink_scheme)),
            defaultChannelNotificationFactory = defaultChannelNotificationFactory, messageCreator = flightNotificationMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    /** Baggage message pushes (digital baggage receipt, delayed baggage) about a stored flight: a tap opens the flight's baggage entry, or the message center where it is on. */
    private val baggageMessageNotificationProcessor: notification3.NotificationDataProcessor by lazy { notification3.NotificationDataProcessor(
        mapper = notification5.NotificationParser(flightHelper = flightHelper, mapper = app.interactor.InteractorTypeMapper()),
        notificationFactory = notification3.MessageNotificationFactory(belveLioPendingIntentFactory = lorvaToPendingIntentFactory,
            messageCenterPendingIntentFactory = app.notification.NotificationPendingIntentFactory(context = application, mapper = notificationMapper),
            defaultChannelNotificationFactory = defaultChannelNotificationFactory, messageCreator = flightNotificationMapper, featureConfig = featureFlags2, markAsReadActionCreator = markAsReadActionFactory)) }
    /** Rebooking pushes (rebooking info, train operated instead) about a stored flight: a tap opens the message center with the push's data. */
    private val rebookingNotificationTypes: List<notifications2.NotificationType> = listOf(notifications2.NotificationType.REBOOKING_INFO, notifications2.NotificationType.OPR_TRAIN)
    private val rebookingNotificationRepository: notifications4.NotificationRepository by lazy { notifications4.NotificationRepository(
        mapper = notification5.NotificationParser(flightHelper = flightHelper, mapper = app.interactor.InteractorTypeMapper()),
        notificationFactory = notifications4.NotificationFactory(messageCenterPendingIntentFactory = app.notification.NotificationPendingIntentFactory(context = application, mapper = notificationMapper),
            defaultChannelNotificationFactory = defaultChannelNotificationFactory, messageCreator = flightNotificationMapper, markAsReadActionCreator = markAsReadActionFactory)) }
    /** The message pushes without a flight (delayed luggage, offers with a link): a tap opens the message center with the push's data. */
    private val messageNotificationTypes: List<notifications2.NotificationType> = notifications2.NotificationType.values().filter { it.name.startsWith("DELAYED_LUGGAGE") || it.name == "OFFER_URL" }
    private val messageNotificationProvider: app.notification7.NotificationDataMapper by lazy { app.notification7.NotificationDataMapper(
        notificationFactory = app.notification7.MessageNotificationFactory(stringProvider = stringResources,
            messageCenterPendingIntentFactory = app.notification.NotificationPendingIntentFactory(context = application, mapper = notificationMapper),
            notificationBuilderHelper = notification.NotificationFactory(context = application), markAsReadActionCreator = markAsReadActionFactory),
        mapper = notification2.NotificationMapper()) }
    private val notificationMetadataResolver: app.notification.NotificationMetadataResolver by lazy { app.notification.NotificationMetadataResolver(
        notificationMetadataProviders = mapOf<notifications2.NotificationType, app.notification.NotificationMetadataProvider>(notifications2.NotificationType.GATE_CHANGE to gateChangeNotificationHandler) +
            flightNotificationTypes.associateWith { remoteNotificationHandler } +
            messageNotificationTypes.associateWith { messageNotificationProvider } +
            (notifications2.NotificationType.RECOMMENDATIONS_RESPONSE to app.notification8.NotificationDataMapper(mapper = notification2.RecommendationRedirectMapper())) + (notifications2.NotificationType.ETD_CHANGE to etdChangeNotificationSource) + (notifications2.NotificationType.CANCELLATION to flightCancellationNotifier) +
            pmaNotificationTypes.associateWith { pmaNotificationSource } + (notifications2.NotificationType.BOARDING_OPEN to boardingOpenNotifications) +
            (notifications2.NotificationType.SEAT_CHANGE to seatChangeNotificationHandler) + listOf(notifications2.NotificationType.DIGITAL_BAGGAGE_RECEIPT, notifications2.NotificationType.DELAYED_BAGGAGE).associateWith { baggageMessageNotificationProcessor } + rebookingNotificationTypes.associateWith { rebookingNotificationRepository } + (notifications2.NotificationType.LIVE_ACTIVITY to liveActivityNotifier),
        fallbackNotificationMetadataProvider = app.notification.fallback.FallbackNotificationProvider(
            fallbackNotificationDataMapper = com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper(),
            fallbackNotificationFactory = app.notification.fallback.FallbackNotificationFactory(
                defaultPendingIntentFactory = app.notification.NotificationTapPendingIntentFactory(context = application), defaultChannelNotificationFactory = defaultChannelNotificationFactory)),
        errorReportLogger = errorReporter,
        creatorsFromMap = mapOf<notifications2.NotificationType, notifications2.NotificationContentMapper>(notifications2.NotificationType.GATE_CHANGE to gateChangeNotificationMapper) +
            flightNotificationTypes.associateWith { flightNotificationMapper } +
            messageNotificationTypes.associateWith { flightNotificationMapper } +
            (notifications2.NotificationType.RECOMMENDATIONS_RESPONSE to com.ixlelia.lhgroupapp.notification.domain.FallbackNotificationMapper()) + (notifications2.NotificationType.ETD_CHANGE to etdChangeNotificationMapper) + (notifications2.NotificationType.CANCELLATION to flightCancellationMessageMapper) +
            pmaNotificationTypes.associateWith { pmaNotificationMessageCreator } + (notifications2.NotificationType.BOARDING_OPEN to flightNotificationMapper) +
            listOf(notifications2.NotificationType.SEAT_CHANGE, notifications2.NotificationType.DIGITAL_BAGGAGE_RECEIPT, notifications2.NotificationType.DELAYED_BAGGAGE).associateWith { flightNotificationMapper } + rebookingNotificationTypes.associateWith { flightNotificationMapper } + (notifications2.NotificationType.LIVE_ACTIVITY to app.flightstatus4.PushUpdateMapper(dataMapper = liveActivityDataMapper))) }
    private val remoteMessageHandler: app.notification.RemoteMessageHandler by lazy { app.notification.RemoteMessageHandler(
        creator = notificationMetadataResolver,
        userNotificationInterator = app.notification.UserNotificationInterceptor(notificationDisplayer = app.notification.NotificationPoster(context = application),
            triggerRefreshInteractor = syncCoordinator, context = application),
        silentNotificationInteractor = app.notification.SilentNotificationHandler(recommendationServiceUpdateInteractor = notification.recommendation.RecommendationServiceUpdateInteractor(
            refreshSeatChangeForUpcomingBoundsInteractor = trigger.UpcomingBoundsSyncTrigger(syncCoordinator = syncCoordinator), featureConfig = featureFlags2,
            getBoundByPnrInteractor = app.flight.bounds.BoundsByPnrInteractor(boundRepository = tripSource)))) }
    private val notificationPayloadInteractor: app.notification6.NotificationPayloadInteractor by lazy { app.notification6.NotificationPayloadInteractor(
        gateChangeNotificationDataMapper = gateChangeDataMapper,
        etdChangeNotificationDataMapper = notification.etdchange.EtdChangeNotificationDataMapper(flightHelper = flightHelper),
        notificationPayloadRepository = notification.repository.NotificationPayloadRepositoryImpl(flightDao = flightDao, flightMapper = flightDBMapper,
            sysaVikHistoryMapper = flight.history.SysaVikHistoryMapper(), sysaVikHistoryDao = app.di.DatabaseModule().provideSysaVikHistoryRepository(appDatabase),
            currentTimestampProvider = epochClock),
        technicalTracker = trackingListener, featureConfig = featureFlags, boundRepository = tripSource) }

    // flightstatus: the live flight-status notification of LIVE_ACTIVITY pushes (app.flightstatus4), its dismissed flags and travel status in the preferences
    private val liveActivityRepository: notification.domain.repository.NotificationRepository by lazy { notification.repository.NotificationRepositoryImpl(
        notificationService = retrofit2.Retrofit.Builder().baseUrl(serviceUrls.rootUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).build().create(liveactivity.LiveActivityApi::class.java),
        notificationStore = liveactivity2.LiveActivityPreferences(commonPreferences = preferenceStore),
        subscriptionLiveActivityRequestMapper = notification.mapper.SubscriptionLiveActivityRequestMapper(deviceDataFactory = deviceDataFactory,
            flightStatusMapper = livenotification.FlightStatusMapper(), travelStatusMapper = livenotification.TravelStatusMapper()),
        subscriptionLiveActivityRequestChecksum = notification.repository.SubscriptionLiveActivityRequestChecksum(),
        deviceDataValidator = app.subscription.DeviceDataValidator()) }
    private val liveActivityDataMapper: app.flightstatus4.LiveActivityDataMapper by lazy { app.flightstatus4.LiveActivityDataMapper(dateTimeFormatter = dateTimeFormatter2,
        systemVersionChecker = apiLevelChecker, wasLiveActivityDismissedInteractor = interactor.WasLiveActivityDismissedInteractor(notificationRepository = liveActivityRepository),
        liveNotificationIdCreator = liveNotificationIdCreator, setLiveActivityTravelStatusInteractor = interactor.SetLiveActivityTravelStatusInteractor(notificationRepository = liveActivityRepository),
        flightHelper = flightHelper) }
    private val liveActivityNotifier: app.flightstatus4.LiveActivityNotifier by lazy { app.flightstatus4.LiveActivityNotifier(mapper = liveActivityDataMapper,
        notificationFactory = liveActivityNotificationBuilder) }
    private val liveActivityNotificationBuilder: app.flightstatus4.LiveActivityNotificationBuilder by lazy { app.flightstatus4.LiveActivityNotificationBuilder(context = application, flightEventTimeFormatter = flightTimeTextFormatter,
            liveNotificationIntentCreator = liveNotificationIntentCreator, liveNotificationA11yMapper = app.flightstatus4.LiveNotificationMapper(liveNotificationTimeFormatter = app.flightstatus4.FlightDateFormatter(dateTimeFormatter = dateTimeFormatter)),
            liveNotificationTimeFormatter = app.flightstatus4.FlightDateFormatter(dateTimeFormatter = dateTimeFormatter)) }

    // flightstatus: the after-flight feedback notification's receiver (FenleRoFeedbackBroadcastReceiver, the after-flight alarm's broadcast)
    override fun injectFenleRoFeedbackBroadcastReceiver(receiver: com.ixlelia.lhgroupapp.feedback.localNotification.FenleRoFeedbackBroadcastReceiver) {
        receiver.notificationDisplayer = app.notification.NotificationPoster(context = application)
        receiver.notificationBuilderHelper = notification.NotificationFactory(context = application)
        receiver.stringProvider = stringResources
        receiver.connectivityManager = connectivityManager
        receiver.getBoundByIdInteractor = boundByIdInteractor
        receiver.fenleRoFeedbackAlarmScheduler = boundListener
    }

    // notify: live notification receiver (LiveNotificationIntentReceiver: start, end and dismiss broadcasts of the live notification)
    override fun injectReceiver(receiver: com.ixlelia.lhgroupapp.notification.providers.live.scheduler.LiveNotificationIntentReceiver) {
        receiver.notificationDisplayer = app.notification.NotificationPoster(context = application)
        receiver.liveNotificationFactory = liveActivityNotificationBuilder
        receiver.notificationCleaner = app.notification.LazyNotificationManager(context = application)
        receiver.flightToLiveNotificationDataMapper = app.notification.live.LiveNotificationDataFactory(liveNotificationFlightStatusMapper = livenotification.FlightStatusMapper(), liveNotificationTravelStatusMapper = livenotification.TravelStatusMapper())
        receiver.subscribeLiveActivityInteractor = interactor.SubscribeLiveActivityInteractor(notificationRepository = liveActivityRepository)
        receiver.markLiveNotificationDismissedInteractor = interactor.MarkLiveNotificationDismissedInteractor(notificationRepository = liveActivityRepository)
        receiver.wasLiveActivityDismissedInteractor = interactor.WasLiveActivityDismissedInteractor(notificationRepository = liveActivityRepository)
        receiver.getLiveNotificationTravelStatusInteractor = interactor.LiveNotificationTravelStatusInteractor(notificationRepository = liveActivityRepository)
        receiver.setLiveActivityTravelStatusInteractor = interactor.SetLiveActivityTravelStatusInteractor(notificationRepository = liveActivityRepository)
        receiver.getBoundsInteractor = getBoundsInteractor
        receiver.receiverRequirementsChecker = app.notification.live.LiveNotificationFlightFilter(featureConfig = featureFlags2)
        receiver.trackingManager = tracking5TrackingManager
        receiver.boundTrackingDataMapper = trackingdata.BoundTrackingDataMapper()
        receiver.appCoroutineScope = coroutineScope
    }

    fun inject(activity: Activity) {
        if (activity is MainActivity) ActivityBindings(activity).inject(activity)
    }

    /** Creates the view models the activities ask for with `by viewModels()`. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
            app.legacy.LegacyUserViewModel::class.java -> app.legacy.LegacyUserViewModel(isLegacyUserInteractor = app.legacy.domain.IsLegacyUserInteractor(migrationDataSource = app.legacy2.NoOpMigrationDataSource()))
            main.MainActivityViewModel::class.java -> main.MainActivityViewModel(navigationPreferences = flagStore, consentVerifier = consentVerifier, welcomeLoginGate = boundsFeatureGate, authStateStream = authStateStream, authTransitionMapper = authTransitionMapper, sessionStateSource = sessionStateSource, appConfigCombiner = appConfigCombiner, configResetter = app.config2.ConfigResetter(configRepository = profileSource), midaviaInteractor = midaviaInteractor, languageSyncer = mdsLanguageSyncer, dataSynchronizer = dataSynchronizer, coreSchedulers = dispatcherProvider)
            app.activedot.ActiveDotOnProfileTabViewModel::class.java -> app.activedot.ActiveDotOnProfileTabViewModel(isActiveDotVisibleInteractor = isActiveDotVisibleInteractor, updateProfileTabDotExpirationTimeInteractor = activeDotWeekInteractor, observeProfileTabDotTriggersInteractor = upgradeStatusInteractor, profileTabClearActiveDotExpirationInteractor = activeDotRefreshInteractor, dispatcherProvider = dispatchersDispatcherProvider)
            allflights.AllFlightsViewModel::class.java -> allflights.AllFlightsViewModel(authStateProvider = authStateStream, featureConfig = featureFlags2, getBoundsInteractor = getBoundsInteractor, getBookingSyncStateInteractor = getBookingSyncStateInteractor, allFlightsUiModelMapper = allFlightsUiModelMapper, triggerRefreshInteractor = syncCoordinator, calendarEventFactory = calendarEventFactory, shareItemFactory = shareItemFactory, checkInNotificationScheduler = checkInNotificationScheduler, coreSchedulers = dispatcherProvider, anomalyFlightSelector = anomalyFlightSelector, removePnrInteractor = pnrSearchGateway, authPnrDataProvider = authPnrDataProvider, anomalyAcknowledgementInteractor = anomalyAcknowledgementInteractor, anomalyProvider = irregularityStatusMapper, tripInsertInfoStore = tripInsertInfoStore, areNotificationsEnabledChecker = notificationSettings, isInitialBookingSyncInProgressInteractor = isInitialBookingSyncInProgressInteractor, isOnboardingDoneInteractor = navigationPreferenceGate, shouldDisplayRegisterToIxviLiaBannerInteractor = flightsAndLoginChecker, ixviLiaExploreStatusForADayUrlFactory = webViewConfigStore)
            deeplinkstate.DeepLinkViewModel::class.java -> deeplinkstate.DeepLinkViewModel()
            com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel::class.java -> com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel(dispatcherProvider = dispatchersDispatcherProvider, getStoredMessagesInteractor = getStoredMessagesInteractor, loadNetworkMessagesInteractor = messageCenterLoadNetworkMessagesInteractor, markMessagesAsReadInteractor = messageCenter.MarkMessagesAsReadInteractor(seenStateDataSource = messageCenterSeenStateDataSource), messageCenterTrackingManager = notificationTracker, trackingManager = tracking5TrackingManager, uiModelMapper = app.messagecenter2.MessageCenterGrouper(messageCenterViewDataMapper = messageCenterViewDataMapper, dateProvider = currentDateTime), jsonMapMessageCenterDataMapper = app.notification3.NotificationSource(jsonKeyValueMapper = notificationMapper, messageCenterDataMapper = messageCenterNotificationMapper), viewDataMapper = messageCenterViewDataMapper, featureConfig = featureFlags2)
            app.dialog.state.MessageCenterDialogViewModel::class.java -> app.dialog.state.MessageCenterDialogViewModel(dispatcherProvider = dispatchersDispatcherProvider, conditionChecker = messageCenter.MessageCenterRedirectConditionChecker(errorReportLogger = errorReporter, hasBaggageInteractor = app.cyrozo.CyroZoChecker(getBoundByIdInteractor = boundByIdInteractor), globalSyncStateInteractor = globalSyncStateInteractor, triggerRefreshInteractor = syncCoordinator, urlValidator = urlFilter), primaryButtonTextMapper = app.messagecenter2.AncillaryTitleProvider(stringProvider = stringResources, generalConfig = configSnapshot), secondaryButtonTextMapper = app.messagecenter2.AncillaryDescriptionProvider(stringProvider = stringResources), messageCenterTrackingManager = notificationTracker)
            app.profiledata.ProfileDataViewModel::class.java -> app.profiledata.ProfileDataViewModel(profileDataRepository = profileDataSource, authStateProvider = authStateStream, refreshServiceCardInteractor = refreshServiceCardInteractor, clearServiceCardInteractor = sessionClearer, shouldFetchServiceCardInteractor = serviceCardRefreshChecker, getPnrsToTransferInteractor = getPnrsToTransferInteractor, getGlobalSyncStateInteractor = globalSyncStateInteractor, triggerRefreshInteractor = syncCoordinator, helpCenterSynchronizer = helpCenterSynchronizer, dispatcherProvider = dispatchersDispatcherProvider)
            // the service card screen: the stored card (fetched with the STAT cookie when its wallet token is missing) and the profile's number and status
            com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel::class.java -> com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel(dispatcherProvider = dispatchersDispatcherProvider, imageCoilRequestCreator = wallet.CardImageBuilder(context = application), getServiceCardInfoInteractor = app.membership.usecase.GetServiceCardInfoInteractor(getServiceCardInteractor = app.membership.usecase.GetServiceCardInteractor(repository = localDataStore, refreshServiceCardInteractor = refreshServiceCardInteractor), getProfileDataLoyaltyCardInteractor = app.membership.usecase.ProfileLoyaltyCardInteractor(profileDataRepository = profileDataSource), getProfileDataMembershipStatusInteractor = app.membership.usecase.GetProfileDataMembershipStatusInteractor(profileDataRepository = profileDataSource)), trackingManager = featureTrackingManager)
            boardingpass.HostViewModel::class.java -> boardingpass.HostViewModel()
            // airport: the hand baggage dimensions page's web view state (its requests prepared with the web session's cookies)
            app.webview.WebViewViewModel::class.java -> app.webview.WebViewViewModel(prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher), coreSchedulers = dispatcherProvider)
            logout.LogoutViewModel::class.java -> logout.LogoutViewModel(logoutProfileInteractor = sessionCleanupAction)
            vacationhome.VacationHomeViewModel::class.java -> vacationhome.VacationHomeViewModel()
            app.privacy.PrivacySettingsViewModel::class.java -> app.privacy.PrivacySettingsViewModel(getUserConsentInteractor = consentProvider, setUserConsentInteractor = consentDispatcher, navigationPreferences = flagStore, acknowledgeCurrentConsentInteractor = consentSynchronizer, subscribeBookingsInteractor = refreshPushNotificationTokenRepositoryProvider, trackingController = consentTracker)
            app.state2.FragmentStateModel::class.java -> app.state2.FragmentStateModel()
            // account: add a booking to the profile (AddBookingToProfileFragment) and the early-access banner its activity shares
            profile.addbooking.AddBookingToProfileViewModel::class.java -> profile.addbooking.AddBookingToProfileViewModel(bannerUiModelFactory = profile.addbooking.AddBookingBanners(
                    errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig)),
                    akamaiBannerUiModelFactory = ui.error.ErrorMessageFactory(stringResources),
                    networkErrorBannerUiModelFactory = ui.error.ThrowableErrorBannerFactory(ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig))),
                    noInternetBannerUiModelFactory = ui.error.NoInternetUiModelFactory(stringResources)),
                errorTypeMapper = errorTypeMapper, addBookingToProfileInteractor = addBookingToProfileInteractor, triggerSynchronizationInBackground = syncScheduler,
                getLastProfileDataInteractor = app.membership.usecase.LastProfileProvider(profileDataRepository = profileDataSource), getIxviLiaProfileInteractor = app.membership.usecase.SessionChecker(repository = profileDataSource),
                trackingManager = tracking5TrackingManager, dispatcherProvider = dispatchersDispatcherProvider, featureConfig = staticFeatureFlags, authPreferences = authSession)
            banner.earlyaccess.BannerViewModel::class.java -> banner.earlyaccess.BannerViewModel(initStateProvider = banner.earlyaccess.BannerViewModel.InitialStateProvider(), dispatcherProvider = dispatchersDispatcherProvider,
                earlyAccessUserInteractor = app.banner2.BannerVisibilityResolver(featureConfig = featureFlags2, authPreferences = authSession), earlyAccessUserBannerUiModelFactory = factory.BannerUiModelFactory(context = application))
            app.profile.ProfileContentViewModel::class.java -> app.profile.ProfileContentViewModel(sessionStateSource = sessionStateSource, brineNorBannerFactory = brinenor.BrineNorBannerFactory(bannerUiModelFactory = ui.error.WarningUiModelFactory(stringProvider = stringResources), stringProvider = stringResources))
            app.moremenu.inject.MoreMenuViewModel::class.java -> app.moremenu.inject.MoreMenuViewModel(moreMenuItems = app.moremenu.LocalizedMoreMenuItems(defaultMoreMenuItemUiComponentsProvider = app.moremenu.UiComponentsProvider(stringProvider = stringResources), stringProvider = stringResources), featureConfig = featureToggles, debugInfoFactory = app.debuginfo.DebugInfoFactory(featureConfig = featureFlags2, buildTimestampProvider = app.deviceinfo.LazyFormattedTime(org.joda.time.format.DateTimeFormat.mediumDateTime()), deviceInfoProvider = deviceInfoProvider, appVersionProvider = appVersionProvider, applicationLocaleProvider = applicationLocaleProvider, bookingConfig = app.di2.CoreFactory.provideDuModule()))
            actionbutton.ActionButtonViewModel::class.java -> actionbutton.ActionButtonViewModel()
            sync.SyncStatusViewModel::class.java -> sync.SyncStatusViewModel()
            shared.AllFlightsSharedViewModel::class.java -> shared.AllFlightsSharedViewModel()
            filters.FiltersViewModel::class.java -> filters.FiltersViewModel()
            booking.BookingViewModel::class.java -> booking.BookingViewModel()
            sorting.SortingViewModel::class.java -> sorting.SortingViewModel()
            flightactions.FlightActionsViewModel::class.java -> flightactions.FlightActionsViewModel()
            app.datasync.DataSyncViewModel::class.java -> app.datasync.DataSyncViewModel(authStateProvider = authStateStream, getSyncStateInteractor = getSyncStateInteractor, dataSyncStateUiMapper = syncmapping.DataSyncStateUiMapper())
            com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel::class.java -> com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel(searchBookingUiModelMapper = searchBookingUiModelMapper, bookingCriteriaFactory = bookingCriteriaMapper, bookingAirportFactory = bookingAirportFactory, coreSchedulers = dispatcherProvider, checkBookingCriteriaAirportsInteractor = airportcheck.CheckBookingCriteriaAirportsInteractor(airportRepository = airportAirportRepository), searchBookingPreferences = booking.search.ui.SearchCriteriaStore(commonPreferences = preferenceStore), multistopCriteriaTransformer = booking.multistop.MultistopCriteriaEditor(bookingCriteriaFactory = bookingCriteriaMapper, config = bookingCriteriaConfig), getProfileDataMembershipStatusInteractor = app.membership.usecase.GetProfileDataMembershipStatusInteractor(profileDataRepository = profileDataSource))
            com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel2::class.java -> com.ixlelia.lhgroupapp.booking.search.SearchBookingViewModel2(bookingCriteriaValidator = validation.BookingCriteriaValidator(), trackingManager = trackingManager)
            app.booking.passenger.PassengerSelectionViewModel::class.java -> passengerSelectionViewModel()
            flightsearch.FlightStatusSearchViewModel::class.java -> flightsearch.FlightStatusSearchViewModel(dispatcherProvider = dispatchersDispatcherProvider, airlineDropdownNameProvider = flightStatusMenuBuilder, flightStatusSearchValidationInteractor = app.flightstatus.validation.FlightStatusSearchValidator(searchByNumberValidator = app.flightstatus.validation.ByNumberSearchValidator(featureTrackingManager), searchByRouteValidator = app.flightstatus.validation.ByRouteSearchValidator(featureTrackingManager), searchByAirportValidator = app.flightstatus.validation.ByAirportSearchValidator(featureTrackingManager)))
            flightstatus.search.mainscreen.FlightStatusSearchViewModel::class.java -> flightstatus.search.mainscreen.FlightStatusSearchViewModel(initialStateProvider = flightstatus.search.mainscreen.FlightStatusSearchViewModel.FlightStatusSearchInitialState(), searchInteractor = flightSearchByCriteriaInteractor, bannerUiModelFactory = app.banner3.ErrorBannerProvider(errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig)), networkErrorBannerUiModelFactory = ui.error.ThrowableErrorBannerFactory(ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig)))), dispatcherProvider = dispatchersDispatcherProvider, trackingManager = featureTrackingManager)
            app.byroute.ByRouteViewModel::class.java -> app.byroute.ByRouteViewModel(dispatcherProvider = dispatchersDispatcherProvider, byRouteInitialStateProvider = app.byroute.ByRouteViewModel.InitialStateProvider())
            app.bynumber.ByNumberViewModel::class.java -> app.bynumber.ByNumberViewModel(dispatcherProvider = dispatchersDispatcherProvider, flightNumberFinder = flightnumber.FlightNumberParser(airlineProvider = flightStatusMenuBuilder, featureConfig = featureFlags2, performanceMonitor = traceRecorder), airlineDropdownNameProvider = flightStatusMenuBuilder)
            app.airport.search.ByAirportViewModel::class.java -> app.airport.search.ByAirportViewModel(dispatcherProvider = dispatchersDispatcherProvider)
            com.ixlelia.lhgroupapp.airport.AirportChooserViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(com.ixlelia.lhgroupapp.airport.AirportChooserViewModel.Factory { args -> com.ixlelia.lhgroupapp.airport.AirportChooserViewModel(args = args, dispatcherProvider = dispatchersDispatcherProvider, airportItemMapper = airportitems.AirportItemMapper(displayNameFormatter = airportformat.AirportDisplayNameFormatter()), galveTixItemMapper = recentairportitems.GalveTixItemMapper(), getAirportsForAirportChooserInteractor = airportlookup.GetAirportsForAirportChooserInteractor(airportRepository = airportAirportRepository), getRecentAirportsInteractor = recentairportitems.GetRecentAirportsInteractor(galveTixDao = galveTixDao, galveTixDBMapper = app.galvetix.GalveTixDBMapper(), airportRepository = airportAirportRepository), saveAsGalveTixInteractor = recentairports.SaveAsGalveTixInteractor(galveTixDao = galveTixDao), clearRecentAirportsInteractor = recentairports.ClearRecentAirportsInteractor(galveTixDao = galveTixDao), coreSchedulers = dispatcherProvider, trackingManager = featureTrackingManager, tripTypeMapper = booking.criteria.TripTypeMapper(), norriNoCabinCodeMapper = booking.criteria.CabinClassCodeMapper(), featureConfig = featureFlags2) })
            flightactions.NavigationViewModel::class.java -> flightactions.NavigationViewModel()
            app.flightstatus.FlightStatusResultListViewModel::class.java -> app.flightstatus.FlightStatusResultListViewModel(flightUiModelMapper = flightCardUiModelMapper, searchInteractor = flightSearchByCriteriaInteractor, calendarEventFactory = calendar.CalendarEventFactory(), shareItemFactory = shareItemFactory, bookingCriteriaFactory = bookingCriteriaMapper, coreSchedulers = dispatcherProvider)
            router.SharedViewModel::class.java -> router.SharedViewModel()
            app.flightstatus.inject.FlightStatusSingleResultViewModel::class.java -> app.flightstatus.inject.FlightStatusSingleResultViewModel(flightUiModelMapper = flightstatus.card.FlightStatusCardFactory(flightStatusCardContentUiMapper = flightCardUiModelMapper, bookingCriteriaFactory = bookingCriteriaMapper), flightSearchInteractor = app.flightsearch.FlightSearchByNumberInteractor(resultRepository = flightSearchResultRepository, extendFlightSearchResultsWithMdsDataInteractor = extendFlightSearchResultsWithMdsDataInteractor), calendarEventFactory = calendar.CalendarEventFactory(), shareItemFactory = shareItemFactory, coreSchedulers = dispatcherProvider, trackingManager = tracking5TrackingManager, featureConfig = featureFlags2, cysaTixHeadlessSearch = flightstatus2.FlightStatusRepository(context = application), dispatcherProvider = dispatchersDispatcherProvider)
            com.ixlelia.lhgroupapp.rotations.RotationsViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.rotations.RotationsViewModel.ViewModelFactory { override fun create(args: com.ixlelia.lhgroupapp.rotations.RotationsViewModel.Input) = com.ixlelia.lhgroupapp.rotations.RotationsViewModel(input = args, searchForPreviousFlightInteractor = app.flightsearch2.FlightFinder(searchResultInteractor = app.flightsearch.FlightSearchByNumberInteractor(resultRepository = flightSearchResultRepository, extendFlightSearchResultsWithMdsDataInteractor = extendFlightSearchResultsWithMdsDataInteractor)), uiModelMapper = flight3.FlightUiModelMapper(dateOperatorUiModelMapper = app.dateoperator.DateOperatorUiMapper(flightNumberUiMapper = flight.number.FlightUiMapper(), formatter = flightTimeTextFormatter), airportInfoUiModelMapper = airportInfoUiModelMapper, flightInfoUiModelMapper = app.flightinfo.mapping.FlightInfoUiModelMapper(flightEventMapper = app.flightinfo.mapping.FlightEventUiMapper(formatter = flightTimeTextFormatter, visibilityUiModelMapper = app.flightinfo.mapping.VisibilityUiModelMapper(visibilityMapper = app.flightinfo.mapping.VisibilityMapper())), flightStatusDurationFormatter = flightStatusDurationFormatter, middleStatusUiModelMapper = middleStatusUiModelMapper, flightStatusResourcesMapper = flightStatusMapper, flightStatusMapper = flight.model.FlightStatusMapper(featureConfig = featureFlags2), anomalyProvider = irregularityStatusMapper, flightInfoA11yUiModelMapper = flightstatus.FlightInfoA11yMapper(flightStatusMapper = flight.model.FlightStatusMapper(featureConfig = featureFlags2), formatter = flightTimeTextFormatter)), stringProvider = stringResources), featureConfig = featureFlags2, trackingManager = tracking5TrackingManager, cysaTixHeadlessSearch = flightstatus2.FlightStatusRepository(context = application), dispatcherProvider = dispatchersDispatcherProvider) })
            app.flags3.FeedbackViewModel::class.java -> app.flags3.FeedbackViewModel(mapper = app.flags3.FeedbackRequestMapper(currentDateTimeProvider = currentDateTime, localeProvider = applicationLocaleProvider), uiMapper = feedback.ui.FeedbackStateFactory(stringProvider = stringResources), dispatcherProvider = dispatchersDispatcherProvider, sendFeedbackWorkRequestInteractor = sendFeedbackWorkRequestInteractor, trackingManager = helpcenter.tracking.HelpCenterAnalytics(trackingManager = tracking5TrackingManager))
            app.feedback5.FeedbackFormViewModel::class.java -> app.feedback5.FeedbackFormViewModel(feedbackRepository = feedbackRepository, sendFeedbackWorkRequestInteractor = sendFeedbackWorkRequestInteractor, isContentSizeWithinLimitInteractor = app.feedback5.FileSizeValidator(fileUtil = fileCache, coreSchedulers = dispatcherProvider), feedbackErrorMapper = com.ixlelia.lhgroupapp.feedback.form.FeedbackErrorMapper(isNetworkErrorInteractor = errorTypeChecker), coreSchedulers = dispatcherProvider, dispatcherProvider = dispatchersDispatcherProvider, feedbackOptionalParametersProvider = feedbackOptionsProvider, feedbackErrorBannerUiModelFactory = app.feedback5.FeedbackErrorBannerProvider(errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig))), feedbackPageParameterCreator = app.feedback5.FeedbackTrackingDecorator(trackingManager = tracking5TrackingManager), feedbackContentValidator = app.feedback5.FeedbackContentValidator(), persistentUriProvider = app.uripermission.UriPermissionManager(context = application))
            // flightstatus: the after-flight feedback form's view model (the flights of the notification's bound)
            feedback3.FeedbackFenleRoFormViewModel::class.java -> feedback3.FeedbackFenleRoFormViewModel(boundComponent = bound.BoundComponent(boundByIdInteractor = boundByIdInteractor), feedbackFenleRoItemUiModelMapper = app.feedback.FeedbackFlightMapper(getMembershipStatusInteractor = app.membership.usecase.MembershipStatusResolver(profileDataRepository = profileDataSource, authPnrDataProvider = authPnrDataProvider)), feedbackRepository = feedbackRepository, dispatcherProvider = dispatchersDispatcherProvider, plannedFeedbackUiModelMapper = feedback3.PlannedFeedbackKeyMapper(), feedbackErrorMapper = com.ixlelia.lhgroupapp.feedback.form.FeedbackErrorMapper(isNetworkErrorInteractor = errorTypeChecker), feedbackErrorBannerUiModelFactory = app.feedback5.FeedbackErrorBannerProvider(errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig))), sendFeedbackWorkRequestInteractor = sendFeedbackWorkRequestInteractor)
            feedback2.FeedbackViewModel::class.java -> feedback2.FeedbackViewModel(dispatcherProvider = dispatchersDispatcherProvider)
            com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel::class.java -> com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexViewModel(dispatcherProvider = dispatchersDispatcherProvider, boundsInteractor = getBoundsInteractor, profileInteractor = app.membership.usecase.LastProfileProvider(profileDataRepository = profileDataSource), authStateProvider = authStateStream, seldeRenUiMapper = flight.mapper.FlightBoundMapper(boundTimeRelationMapper = app.flight.time.BoundTimeRelationMapper(currentDateTime = currentDateTime), flightEventTimeFormatter = flightTimeTextFormatter, boundAnomalyProvider = bookings.WorstAnomalyResolver(bookingAnomalyProvider = irregularityStatusMapper), statusResourcesMapper = app.flightinfo.mapping.AnomalyStatusMapper(pnrStatusResourcesMapper = pnrStatusUiModelMapper)), trackingManager = helpcenter.tracking.HelpCenterAnalytics(trackingManager = tracking5TrackingManager))
            app.pnr.ui.PnrLoginViewModel::class.java -> app.pnr.ui.PnrLoginViewModel(pnrAuthenticator = profileBookingsSync, trackingManager = featureTrackingManager, coreSchedulers = dispatcherProvider, getRecentPnrDataInteractor = app.auth.pnr.AuthStateProvider(authStateStore = authProvider), bannerUiModelFactory = app.pnr.ui.ErrorBannerProvider(errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig)), networkErrorBannerUiModelFactory = ui.error.ThrowableErrorBannerFactory(ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig))), noInternetBannerUiModelFactory = ui.error.NoInternetUiModelFactory(stringResources), akamaiUiModelFactory = ui.error.ErrorMessageFactory(stringResources)), taskInBackgroundCleaner = clearable, errorTypeMapper = errorTypeMapper)
            app.dalvetro.DalveTroViewModel::class.java -> app.dalvetro.DalveTroViewModel(countrySettings = settings2.LocaleSettingsUpdater(applicationSettings = countryPreferences, localeProvider = localeResolver), countryPreferences = countryPreferences, applicationLocaleProvider = applicationLocaleProvider, localeResolver = localeResolver)
            app.help.HelpViewModel::class.java -> app.help.HelpViewModel(helpWebUrlBuilder = app.help.webview.WebViewUrlBuilder(webViewConfig = staticPagesBase, stringProvider = stringResources, applicationLocaleProvider = applicationLocaleProvider, countryProvider = app.webview.country.LanguageRegionResolver(applicationLocaleProvider = applicationLocaleProvider)))
            chatbot.ChatbotViewModel::class.java -> chatbot.ChatbotViewModel(prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher), coreSchedulers = dispatcherProvider)
            com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel.FlightDetailViewModelFactory { override fun create(args: flightdetail.ui.FlightDetailFragmentArgs) = com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel(args = args, boundViewModelComponent = component.BoundComponent(tripSource = tripSource),
                flightGridUiModelMapper = flight.details.ui.FlightDetailsGridMapper(legsMapper = flight.details.ui.FlightDetailsLegsMapper(passengerUiModelMapper = booking2.FlightPassengerMapper(bookingClassMapper = booking2.BookingClassMapper(stringProvider = stringResources), boundPhaseMapper = boundPhaseMapper, nonAmadeusPnrMapper = booking2.NonAmadeusPnrMapper(nonAmadeusBelmeTroPreferences = belmetro.BelmeTroStore(securePreferences = securePreferences, jsonAdapter = jsonAdapter))),
                    legCardUiModelMapper = flight.details.ui.FlightDetailsLegCardUiModelMapper(flightCardUiModelMapper = flightCardUiModelMapper, baggageMapper = flight.details.ui.FlightDetailsBaggageMapper(stringProvider = stringResources, consolidatedBaggageStatusUserDescriptionMapper = baggage.ConsolidatedBaggageStatusUserDescriptionMapper(stringProvider = stringResources), consolidatedBaggageStatusMapper = app.booking.BaggageStatusResolver(), dateTimeFormatter = dateTimeFormatter2), bannerFactory = lq.SingleBookingBoundBannerFactory())), airportUiModelMapper = legs.ui.LegGridItemMapper()),
                calendarEventFactory = calendarEventFactory, shareItemFactory = shareItemFactory, triggerRefreshInteractor = syncCoordinator, errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig)),
                trackingManager = tracking5TrackingManager, dispatcherProvider = dispatchersDispatcherProvider, featureConfig = featureFlags2, cysaTixHeadlessSearch = flightstatus2.FlightStatusRepository(context = application), coreSchedulers = dispatcherProvider) })
            banner.BannerViewModel::class.java -> banner.BannerViewModel(tripSource = tripSource, anomalyProvider = irregularityStatusMapper, anomalyAcknowledgementInteractor = anomalyAcknowledgementInteractor)
            flights.FlightsViewModel::class.java -> flights.FlightsViewModel()
            app.toggles.GlobalSyncStateHolder::class.java -> app.toggles.GlobalSyncStateHolder(triggerRefreshInteractor = syncCoordinator)
            // checkin: the boarding-pass screen's view model (per screen) and its passes per leg (per activity)
            boardingpass2.BoardingPassViewModel::class.java -> boardingpass2.BoardingPassViewModel(boundComponent = component.BoundComponent(tripSource = tripSource), boardingPassGridMapper = mapper.BoardingPassGridMapper(), brasaRenUiModelMapper = mapper.PaxSelectorUiModelMapper(), triggerRefreshInteractor = syncCoordinator,
                shareBoardingPassInteractor = boardingpass2.CameraSessionHandle(fileEncryptor = encryptedFileCache), flightAirportUiModelMapper = legs.ui.LegGridItemMapper(), coreSchedulers = dispatcherProvider)
            boardingpass.flow.BoardingPassFlowViewModel::class.java -> boardingpass.flow.BoardingPassFlowViewModel(tripSource = tripSource, boardingPassRepository = boardingPassRepository,
                placeHolderMapper = boarding.placeholder.BoardingPassPlaceHolderMapper(boardingPassPlaceHolderTypeFactory = boarding.placeholder.BoardingPassPlaceHolderTypeFactory(app.boardingpass3.DownloadedBoardingPassChecker(app.boardingpass3.SelectedIdStore(dispatcherProvider), app.boardingpass3.PassengerKeyFactory())),
                    boardingPassPlaceHolderTextProvider = boarding.placeholder.BoardingPassPlaceHolderTextProvider(stringResources), boardingPassIdMapper = app.boardingpass3.PassengerKeyFactory(), flightPassengerUiModelMapper = boarding.mapper.FlightPassengerUiModelMapper(), stringProvider = stringResources))
            // airport: the security waiting times screen's view model (the airport's terminals from the server's waiting times)
            com.ixlelia.lhgroupapp.airport.lounge.LoungeListViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.airport.lounge.LoungeListViewModel.Factory { override fun create(args: app.lounge.LoungeListFragmentArgs) = com.ixlelia.lhgroupapp.airport.lounge.LoungeListViewModel(args = args, getLoungeListInteractor = interactor.GetLoungeListInteractor(loungeRepository = loungeApi), getAirportTitleInteractor = app.lounge.GetAirportTitleInteractor(airportRepository = airportRepository), getOpenNowLoungeFilter = app.lounge.OpenNowFilter(), getLoungeForHonAndFirstClassFilter = app.lounge.LoungeAccessFilter(), shouldShowExclusiveAccessFilterMapper = app.lounge.LoungeAccessChecker(), dispatcherProvider = dispatchersDispatcherProvider, currentDateTimeProvider = currentDateTime, trackingManager = app.lounge.LoungeTracker(trackingManager = tracking5TrackingManager)) })
            com.ixlelia.lhgroupapp.airport.lounge.LoungeDetailsViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.airport.lounge.LoungeDetailsViewModel.Factory { override fun create(args: app.lounge4.LoungeDetailsFragmentArgs) = com.ixlelia.lhgroupapp.airport.lounge.LoungeDetailsViewModel(args = args, getLoungeDetailsInteractor = app.lounge.GetLoungeDetailsInteractor(loungeRepository = loungeApi, airportRepository = airportRepository), facilityParser = app.lounge.facility.FacilityParser(), openingHoursSummarizer = app.lounge.facility.OpeningHoursSummarizer(localeProvider = localeResolver, dayOfWeekLocalizer = app.time.WeekdayNameFormatter(), loungeOpenStatusEvaluator = app.lounge.status.LoungeOpenStatusEvaluator(currentDateTime = currentDateTime)), dispatcherProvider = dispatchersDispatcherProvider) })
            // airport: the airport services overview of a bound (its airports) and one airport's services details
            presentation.OverviewViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(presentation.OverviewViewModel.Factory { boundId -> presentation.OverviewViewModel(boundId = boundId, getBoundByIdInteractor = boundByIdInteractor, unwindAirportsFromBoundMapper = app.flight.bounds.UnwindAirportsFromBoundMapper(), dispatcherProvider = dispatchersDispatcherProvider) })
            solledor.details.ServicesDetailsViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : solledor.details.ServicesDetailsViewModel.ServicesDetailsFactory { override fun create(args: app.solledor.SolleDorServicesDetailsFragmentArgs) = solledor.details.ServicesDetailsViewModel(args = args, getBoundByIdInteractor = boundByIdInteractor, unwindAirportsFromBoundMapper = app.flight.bounds.UnwindAirportsFromBoundMapper(), servicesMapper = solledor.details.SolleDorServicesDetailsUiModelMapper(solleDorServicesFromAirportMapper = solledor.details.ServiceLabelMapper(stringProvider = stringResources), getLoungeListInteractor = interactor.GetLoungeListInteractor(loungeRepository = loungeApi), featureConfig = featureToggles), dispatcherProvider = dispatchersDispatcherProvider, boundTrackingDataMapper = trackingdata.BoundTrackingDataMapper(), trackingManager = app.tracking.segment.SegmentTracker(trackingManager = tracking5TrackingManager)) })
            app.jallevo.JalleVoViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(app.jallevo.JalleVoViewModel.Factory { args -> app.jallevo.JalleVoViewModel(args = args, dispatcherProvider = dispatchersDispatcherProvider, airportRepository = briravex.AirportRepository(provider = terminal.waiting.TerminalRepositoryImpl(service = retrofit2.Retrofit.Builder().baseUrl(serviceUrls.rootUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).build().create(terminal.waiting.TerminalService::class.java))), waitingTimeMapper = quatatia.WaitingTimeMapper(dateProvider = currentDateTime, stringProvider = stringResources)) })
            // web: the server-driven page's view model (what's new), its page loaded through the SDUI service
            com.ixlelia.lhgroupapp.draneFen.page.DraneFenPageViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.draneFen.page.DraneFenPageViewModel.DraneFenPageViewModelFactory {
                override fun create(internalPage: com.ixlelia.lhgroupapp.draneFen.page.DraneFenPageArguments) = com.ixlelia.lhgroupapp.draneFen.page.DraneFenPageViewModel(pageArguments = internalPage, dispatcherProvider = dispatchersDispatcherProvider,
                    mideNexContainerMviDelegateFactory = object : app.onboard.state.MideNexContainerMviDelegate.Factory { override fun create(scope: kotlinx.coroutines.CoroutineScope, source: containersource.ServerDrivenContainerSource) = app.onboard.state.MideNexContainerMviDelegate(coroutineScope = scope, source = source, sduiApi = sduiApi, itemMapper = draneFenItemMapper) },
                    getDraneFenPageRequestInteractor = app.midenex.interactor.PageRequestFactory(whatsNewRequest = app.content.WhatsNewRequest(featureConfig = featureFlags2, appVersionRepository = configProvider), articlesUrlSource = app.content.ArticlesUrlProvider(applicationLocaleProvider = applicationLocaleProvider)),
                    draneFenPageErrorUiModelFactory = app.pagestyle.PageStyleMapper()) })
            // airport: a bound's AI packing list, its server-driven page loaded through the SDUI service
            com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixViewModel.Factory { boundId -> com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixViewModel(boundId = boundId, dispatcherProvider = dispatchersDispatcherProvider,
                mideNexContainerMviDelegateFactory = object : app.onboard.state.MideNexContainerMviDelegate.Factory { override fun create(scope: kotlinx.coroutines.CoroutineScope, source: containersource.ServerDrivenContainerSource) = app.onboard.state.MideNexContainerMviDelegate(coroutineScope = scope, source = source, sduiApi = sduiApi, itemMapper = draneFenItemMapper) }) })
            // web: the onboard menu's view model, created with the screen's arguments
            com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioViewModel.Factory {
                override fun create(args: app.rensalix.hilt.CalteVioFragmentArgs) = com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioViewModel(args = args, dispatcherProvider = dispatchersDispatcherProvider, trackingManager = featureTrackingManager,
                    calteVioShareableFileCreator = sharing.ShareableFileProvider(fileInCacheCreator = files.FileInCacheCreator(context = application), fileExtensionExtractor = sharing.FileExtensionExtractor(), schedulers = dispatcherProvider),
                    pdfPagesRenderer = pdfviewer.PdfPageRenderer(coreSchedulers = dispatcherProvider), pdfPageUiModelMapper = pdfviewer.PdfPageMapper(), getBoundByPnrInteractor = app.flight.bounds.BoundsByPnrInteractor(boundRepository = tripSource),
                    boundTrackingDataMapper = trackingdata.BoundTrackingDataMapper(), systemVersionChecker = app.locale4.ApiLevelChecker(), alarmManager = alarmManager) })
            // airport: the baggage screen's view model (the bags of the bound's flights), created with the screen's arguments
            com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel.BelveLioViewModelFactory { override fun create(args: baggage.BelveLioArgs) = com.ixlelia.lhgroupapp.belveLio.BelveLioViewModel(args = args, dispatcherProvider = dispatchersDispatcherProvider, boundComponent = component.BoundComponent(tripSource = tripSource),
                belveLioUiModelMapper = baggage.details.BelveLioMapper(baggageItemUiModelMapper = baggage.BaggageItemUiModelMapper(statusDescriptionMapper = baggage.ConsolidatedBaggageStatusUserDescriptionMapper(stringProvider = stringResources))), trackingManager = tracking5TrackingManager, triggerRefreshInteractor = syncCoordinator, createManageBaggedUrlInteractor = interactor.CreateManageBaggedUrlInteractor(webviewConfig = staticPagesBase)) })
            // airport: the delayed baggage report's view model (the bound's bags to tick, then the report page), created with the screen's arguments
            com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel.Factory { override fun create(args: app.bravolio.BravoLioFragmentArgs) = com.ixlelia.lhgroupapp.bravoLio.BravoLioViewModel(args = args, dispatcherProvider = dispatchersDispatcherProvider, boundComponent = component.BoundComponent(tripSource = tripSource),
                createDelayedBaggedUrlInteractor = baggagereport.CreateBravoLioUrlInteractor(), trackingManager = tracking5TrackingManager, bravoLioStateMapper = app.bravolio.BravoLioUiModelMapper(belveLioUiModelMapper = baggage.details.BelveLioMapper(baggageItemUiModelMapper = baggage.BaggageItemUiModelMapper(statusDescriptionMapper = baggage.ConsolidatedBaggageStatusUserDescriptionMapper(stringProvider = stringResources))), airportInfoUiModelMapper = airportInfoUiModelMapper, flightEventTimeFormatter = flightTimeTextFormatter)) })
            app.bookings.IrregularityViewModel::class.java -> app.bookings.IrregularityViewModel(findIrregForBoundInteractor = app.cancel.CancelledBoundProcessor(getBoundByPnrInteractor = app.flight.bounds.BoundsByPnrInteractor(boundRepository = tripSource), anomalyProvider = irregularityStatusMapper),
                boundComponent = component.BoundComponent(tripSource = tripSource), irregItemUiModelMapper = irregItemUiModelMapper, findBoundByIdInteractor = boundByIdInteractor,
                getBoardingPassesInteractor = app.boardingpass4.BoundFlightsLoader(boardingPassRepository = boardingPassRepository), schedulers = dispatcherProvider, irregSolutionSectionUiModelFactory = irregSolutionSectionFactory)
            // trips: a trip's voucher (its stored voucher for the bound's first flight, activated once its terms are accepted)
            com.ixlelia.lhgroupapp.lorvato.voucher.VoucherViewModel::class.java -> extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : com.ixlelia.lhgroupapp.lorvato.voucher.VoucherViewModel.VoucherViewModelFactory {
                override fun create(args: app.voucher2.VoucherFragmentArgs) = com.ixlelia.lhgroupapp.lorvato.voucher.VoucherViewModel(args = args, dispatcherProvider = dispatchersDispatcherProvider,
                    getVoucherInteractor = app.voucher3.VoucherLookup(voucherRepository = voucherRepositoryImpl), updateVoucherInteractor = app.voucher3.VoucherSaver(voucherRepository = voucherRepositoryImpl),
                    lantaDorUiModelMapper = app.lantador.ui.LantaDorMapper(a11yUiModelMapper = search.recap.a11y.LantaDorA11yMapper(dateTimeFormatter = dateTimeFormatter2)),
                    voucherUiModelMapper = app.voucher2.VoucherUiModelMapper(voucherTypeMapper = app.voucher2.VoucherTypeMapper(now = dagger.Lazy { org.joda.time.DateTime.now() }), voucherTextUiModelMapper = app.voucher2.VoucherTextUiModelMapper(generalConfig = generalConfig)),
                    voucherFlightInfoUiModelMapper = app.voucher2.VoucherFlightInfoMapper(timeFormatter = dateTimeFormatter2), getBoundWithVoucherCategoryInteractor = app.voucher3.BoundLookup(boundRepository = tripSource),
                    getLastProfileDataInteractor = app.membership.usecase.LastProfileProvider(profileDataRepository = profileDataSource)) })
            // trips: the trip assistant's view models (its bound and cards per screen; the cards' loads and the message indicator per activity)
            app.dorvoro.LorvaToViewModel::class.java -> app.dorvoro.LorvaToViewModel(tripSource = tripSource, boundPhaseMapper = boundPhaseMapper, cardMapper = app.dorvoro.LorvaToCardMapper(),
                calteVioFileSource = onboard.CalteVioFileSourceImpl(calteVioRepository = calteVioRepository), trackingManager = tracking5TrackingManager,
                cardUiModelFactory = tripCardUiModelFactory, boardingPassesLoader = app.boardingpass4.BoundFlightsLoader(boardingPassRepository = boardingPassRepository),
                fastLaneUiModelMapper = app.fastlane.ui.FastLaneUiModelMapper(visibilityChecker = app.fastlane.ui.FastLaneVisibilityChecker(featureConfig = featureFlags2)),
                solleDorServicesVisibilityMapper = passenger.status.PassengerEligibilityChecker(featureConfig = featureFlags2, passengerStatusMapper = passenger.status.PassengerStatusMapper()),
                passengerStatusMapper = passenger.status.PassengerStatusMapper(), offerTracking = app.tracking4.TrackingEventSender(trackingManager = tracking5TrackingManager))
            app.cardsfactory.CardsFactoryViewModel::class.java -> app.cardsfactory.CardsFactoryViewModel(tripSource = tripSource)
            app.messagecenter.indicator.MessageCenterIndicatorViewModel::class.java -> app.messagecenter.indicator.MessageCenterIndicatorViewModel(coroutineDispatcherProvider = dispatchersDispatcherProvider,
                areNewMessagesAvailableInteractor = messageCenter.AreNewMessagesAvailableInteractor(seenStateDataSource = messageCenterSeenStateDataSource))
            else -> throw IllegalArgumentException("No view model binding for ${modelClass.name}")
        } as T
    }

    val oneIdAuthRequestFactory: app.auth4.OneIdAuthRequestFactory by lazy { app.auth4.OneIdAuthRequestFactory(oneIdConfig = oneIdConfig, applicationLocaleProvider = applicationLocaleProvider, consentCookieValueCreator = app.consent2.ConsentCookieValueProvider(wrapper = tealiumConsentManager), deviceInfoProvider = deviceInfoProvider, generalConfig = configSnapshot, dPopRepository = dPopHeaderProvider, featureConfig = featureFlags2) }
    val oneIdAuthParametersLoader: app.oneid.interactor.OneIdAuthParametersLoader by lazy { app.oneid.interactor.OneIdAuthParametersLoader(oneIdTokensRepository = authAuthRepository, oneIdRefreshProfileErrorMapper = oneIdRefreshProfileErrorMapper) }
    val profileAuthenticator: app.auth4.ProfileAuthenticator by lazy { app.auth4.ProfileAuthenticatorImpl(authenticateManager = authRepository, recentProfileCredentialsPersister = app.auth4.RecentProfileCredentialsPersister(authPreferences = authSession, coreSchedulers = dispatcherProvider), appStateCleaner = appDataCleaner, taskInBackgroundCleaner = clearable, authStateStore = authProvider, authPnrDataProvider = authPnrDataProvider, pnrsToTransferRepository = pnrCredentialsProvider) }
    private val hiltViewModels = object : dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint { override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> = mapOf(app.oneid.webview.SubPageWebViewViewModel::class.java to javax.inject.Provider<ViewModel> { app.oneid.webview.SubPageWebViewViewModel(prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher), coreSchedulers = dispatcherProvider, refreshSoldaTorIfNeededInteractor = webCookieRefresher, logoutProfileInteractor = sessionCleanupAction, loginStateDuringSession = asyncFlagStore, dispatcherProvider = dispatchersDispatcherProvider) }, app.bookingresult.viewmodel.BookingResultViewModel::class.java to javax.inject.Provider<ViewModel> { app.bookingresult.viewmodel.BookingResultViewModel(prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher), coreSchedulers = dispatcherProvider, webBookingSource = webBookingSource, localeProvider = applicationLocaleProvider, cabinClassCodeMapper = booking.criteria.CabinClassCodeMapper()) }, app.hilt.fragment.RegisterIxviLiaViewModel::class.java to javax.inject.Provider<ViewModel> { app.hilt.fragment.RegisterIxviLiaViewModel(dispatcherProvider = dispatchersDispatcherProvider, registerToIxviLiaNavDestianationsFactory = app.webview4.WebViewConfigMapper(webviewConfig = staticPagesBase), trackingManager = tracking5TrackingManager) }); override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf(com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel::class.java to object : com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel.Factory { override fun create(args: app.managebooking.ManageBookingFragmentArgs) = com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel(args = args, getManageBookingRequestInteractor = booking.lookup.BookingLookup(repository = booking.lookup.ManageBookingRequestRepositoryImpl(manageBookingUrl = app.config2.ConfigStrings.webUrl + "booking/manage")), schedulers = dispatcherProvider, refreshSoldaTorIfNeeded = webCookieRefresher, triggerRefreshInteractor = syncCoordinator, prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher)) }, com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel::class.java to com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel.Factory { args -> com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel(args = args, helpCenterRepository = helpCenterRepository, contactOptionNavigator = app.customerservice.state.ContactOptionNavigator(stringProvider = stringResources, mapper = com.ixlelia.lhgroupapp.customerService.models.MenuItemMapper(statusMapper = app.support.MembershipTierMapper(), tagsMapper = app.search.TagCriteriaMapper())), linkBuilder = com.ixlelia.lhgroupapp.customerService.models.HelpCenterLinkBuilder(userAgent = app.webview.GroupAppKeys(generalConfig = configSnapshot)), reducer = com.ixlelia.lhgroupapp.customerService.CustomerServiceReducer(), dispatcherProvider = dispatchersDispatcherProvider, boundByIdInteractor = boundByIdInteractor, seldeRenUiMapper = flight.mapper.FlightBoundMapper(boundTimeRelationMapper = app.flight.time.BoundTimeRelationMapper(currentDateTime = currentDateTime), flightEventTimeFormatter = flightTimeTextFormatter, boundAnomalyProvider = bookings.WorstAnomalyResolver(bookingAnomalyProvider = irregularityStatusMapper), statusResourcesMapper = app.flightinfo.mapping.AnomalyStatusMapper(pnrStatusResourcesMapper = pnrStatusUiModelMapper)), helpCenterBoundMapper = app.profile.bound.ProfileBoundResolver(profileInteractor = app.membership.usecase.LastProfileProvider(profileDataRepository = profileDataSource)), flightStatusGroupsMapper = app.customerService.BoundAnomalyTopics(boundAnomalyProvider = bookings.WorstAnomalyResolver(bookingAnomalyProvider = irregularityStatusMapper)), smartIvrMapper = app.profile.bound.BoundRequestMapper(profileInteractor = app.membership.usecase.LastProfileProvider(profileDataRepository = profileDataSource), authStateProvider = authStateStream), dataInteractor = helpCenterRemoteDataSource, localeProvider = applicationLocaleProvider, countryCodeProvider = app.support.CountryCodeProvider(localeProvider = localeResolver)) }, com.ixlelia.lhgroupapp.login.profile.ProfileViewModel::class.java to com.ixlelia.lhgroupapp.login.profile.ProfileViewModel.Factory { args -> com.ixlelia.lhgroupapp.login.profile.ProfileViewModel(args = args, applicationContext = application, oneIdAuthRequestFactory = oneIdAuthRequestFactory, oneIdAuthParametersLoader = oneIdAuthParametersLoader, profileAuthenticator = profileAuthenticator, authStateProvider = authStateStream, coreSchedulers = dispatcherProvider) }) }
    private val bookingCriteriaConfig: booking.config.BookingCriteriaConfig by lazy { booking.config.BookingCriteriaConfigImpl() }
    private val bookingAirportFactory: booking.criteria.BookingAirportFactory by lazy { booking.criteria.BookingAirportFactory() }
    private val bookingCriteriaMapper: booking.criteria.BookingCriteriaMapper by lazy { booking.criteria.BookingCriteriaMapper(nowProvider = dagger.Lazy { org.joda.time.LocalDate.now() }, bookingCriteriaConfig = bookingCriteriaConfig, bookingAirportFactory = bookingAirportFactory) }
    /** The passenger selection's view model: its store with one reducer per action, the passenger limits of the app's config. */
    private fun passengerSelectionViewModel(): app.booking.passenger.PassengerSelectionViewModel {
        val config = app.di2.CoreFactory.provideStatisticsModule()
        val limitChecker = app.booking.passenger.PassengerLimitChecker(config = config)
        val youngAdults = app.booking.passenger.YoungAdultsInteractor(featureConfig = featureFlags2)
        val reducer = app.booking.passenger.PassengerReducer(adultsIncreaseReducer = passenger.reducer.IncreaseAdultsReducer(limitChecker), adultsDecreaseReducer = passenger.reducer.DecreaseAdultsReducer(config),
            youngAdultsIncreaseReducer = passenger.reducer.IncreaseYoungAdultsReducer(limitChecker), youngAdultsDecreaseReducer = passenger.reducer.DecreaseYoungAdultsReducer(config),
            childrenIncreaseReducer = passenger.reducer.IncreaseChildrenReducer(limitChecker), childrenDecreaseReducer = passenger.reducer.DecreaseChildrenReducer(config),
            infantsIncreaseReducer = passenger.reducer.IncreaseInfantsReducer(config), infantsDecreaseReducer = passenger.reducer.DecreaseInfantsReducer(config),
            setCriteriaReducer = passenger.reducer.BookingCriteriaToPassengerMapper(youngAdults, app.booking.passenger.BookingCriteriaChecker()), setClassReducer = passenger.reducer.ToggleYoungAdultsReducer(youngAdults))
        return app.booking.passenger.PassengerSelectionViewModel(uiModelMapper = app.booking.passenger.PassengerSelectionUiMapper(passengerInfoMapper = app.booking.passenger.PassengerInfoMapper(stringProvider = stringResources, config = config), shouldShowYoungAdultsInteractor = youngAdults),
            infoBannerUiComponentFactory = ui.error.InfoBannerUiModelFactory(stringProvider = stringResources), store = app.booking.passenger.PassengerStore(reducer = reducer, passengerSelectionConfig = config))
    }

    private val searchBookingUiModelMapper: com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModelMapper by lazy { com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModelMapper(stringProvider = stringResources, airportToDisplayNameFormatter = airportformat.AirportDisplayNameFormatter(), bookingConfig = booking.BookingConfigImpl()) }
    private val webBookingSource: app.data.source.WebBookingSource by lazy { app.drademex.DradeMexRepositoryImpl(dradeMexService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).createService(serviceUrls.rootUrl(), bookingapi.BookingDeeplinkService::class.java), urlValidator = urlFilter, coreSchedulers = dispatcherProvider) }
    private val airlineDao: airline.AirlineDao by lazy { app.di.DatabaseModule().provideAirlineDao(appDatabase) }
    private val airlineMapper: airline.AirlineMapper by lazy { airline.AirlineMapper() }
    private val airlineResponseMapper: app.airline.api.AirlineResponseMapper by lazy { app.airline.api.AirlineResponseMapper() }
    private val airlineRepository: app.data.source.FlexibleSyncConfigSource by lazy { app.airline2.AirlineRepositoryImpl(airlineDBPersister = app.airline2.AirlineDBPersister(airlineDao = airlineDao, flightDao = flightDao, airlineDBMapper = airlineMapper), airlineFileDataSource = app.airline2.AirlineRemoteSource(airlineMapper = airlineResponseMapper, coreSchedulers = dispatcherProvider, fileUtil = fileCache), airlineNetworkDataSource = app.airline2.AirlineApiSource(airlineService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).baseUrl(serviceUrls.mdsUrl()).build().create(app.airline.api.AirlineService::class.java), airlineMapper = airlineResponseMapper, coreSchedulers = dispatcherProvider, mdsErrorMapper = endpointGoneErrorMapper), airlineDBProvider = app.airline2.AirlineRepository(airlineDao = airlineDao, airlineDBMapper = airlineMapper, coreSchedulers = dispatcherProvider), errorReportLogger = errorReporter) }
    private val flightStatusNetworkProvider: app.flightstatus.repository.FlightStatusNetworkProvider by lazy { app.flightstatus.repository.FlightStatusNetworkProvider(flightStatusApi = retrofit2.Retrofit.Builder().baseUrl(serviceUrls.fssUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).build().create(flight4.FlightStatusApi::class.java), flightStatusMapper = flight4.FlightStatusMapper(flightMapper = bookingFlightMapper, aircraftMapper = flight4.TransportationMapper())) }
    private val flightSearchResultRepository: app.flightsearch.FlightSearchResultRepository by lazy { app.flightstatus.repository.FlightStatusRepositoryImpl(flightStatusErrorMapper = app.flightstatus.repository.FlightStatusErrorMapper(), flightStatusNetworkProvider = flightStatusNetworkProvider) }
    internal val loungeDao: app.lounge2.LoungeDao by lazy { app.di.DatabaseModule().provideLoungeDao(appDatabase) }
    private val loungeDBRelMapper: app.lounge2.LoungeDBRelMapper by lazy { app.lounge2.LoungeDBRelMapper(valdaTiaDBMapper = valdatia.ValdaTiaMapper(openingHoursDBMapper = openinghours.OpeningHoursDBMapper())) }
    private val loungeApi: app.lounge.api.LoungeApi by lazy { app.lounge3.LoungeRepositoryImpl(loungeNetworkDataSource = app.lounge3.LoungeNetworkDataSource(loungeService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).baseUrl(serviceUrls.mdsUrl()).build().create(app.lounge3.LoungeService::class.java)), loungeFileDataSource = app.lounge3.LoungeFileDataSource(fileUtil = fileCache), loungeDao = loungeDao, loungeDBPersister = app.lounge.persistence.LoungeDBPersister(loungeDao = loungeDao, loungeDBRelMapper = loungeDBRelMapper), loungeDBProvider = app.lounge.persistence.LoungeDBProvider(loungeDao = loungeDao, loungeDBRelMapper = loungeDBRelMapper), errorReportLogger = errorReporter) }
    private val extendFlightSearchResultsWithMdsDataInteractor: app.flightsearch.ExtendFlightSearchResultsWithMdsDataInteractor by lazy { app.flightsearch.ExtendFlightSearchResultsWithMdsDataInteractor(airportRepository = airportRepository, airlineRepository = airlineRepository, coreSchedulers = dispatcherProvider) }
    private val flightSearchByCriteriaInteractor: app.flightsearch.FlightSearchByCriteriaInteractor by lazy { app.flightsearch.FlightSearchByCriteriaInteractor(resultRepository = flightSearchResultRepository, flightSearchByNumberInteractor = app.flightsearch.FlightSearchByNumberInteractor(resultRepository = flightSearchResultRepository, extendFlightSearchResultsWithMdsDataInteractor = extendFlightSearchResultsWithMdsDataInteractor), extendFlightSearchResultsWithMdsDataInteractor = extendFlightSearchResultsWithMdsDataInteractor) }
    private val flightCardUiModelMapper: app.ui.flightcard.FlightCardUiModelMapper by lazy { app.ui.flightcard.FlightCardUiModelMapper(airportInfoUiModelMapper = airportInfoUiModelMapper, flightInfoUiModelMapper = app.flightinfo.mapping.FlightInfoUiModelMapper(flightEventMapper = app.flightinfo.mapping.FlightEventUiMapper(formatter = flightTimeTextFormatter, visibilityUiModelMapper = app.flightinfo.mapping.VisibilityUiModelMapper(visibilityMapper = app.flightinfo.mapping.VisibilityMapper())), flightStatusDurationFormatter = flightStatusDurationFormatter, middleStatusUiModelMapper = middleStatusUiModelMapper, flightStatusResourcesMapper = flightStatusMapper, flightStatusMapper = flight.model.FlightStatusMapper(featureConfig = featureFlags2), anomalyProvider = irregularityStatusMapper, flightInfoA11yUiModelMapper = flightstatus.FlightInfoA11yMapper(flightStatusMapper = flight.model.FlightStatusMapper(featureConfig = featureFlags2), formatter = flightTimeTextFormatter)), terminalsUiModelMapper = ui.terminals.TerminalsUiModelMapper(stringProvider = stringResources), flightBookingPhaseLogic = flightStateCalculator, timeProvider = currentDateTime, dateOperatorUiModelMapper = app.dateoperator.DateOperatorUiMapper(flightNumberUiMapper = flight.number.FlightUiMapper(), formatter = flightTimeTextFormatter), aircraftUIModelMapper = app.aircraft.ui.FlightItemMapper(transportTypeMapper = app.aircraft.ui2.TransportLabelMapper(stringProvider = stringResources), lanteRaUiModelMapper = lantera.LanteRaUiModelMapper(cysaTixSearchUiModelMapper = cysatix.CysaTixSearchMapper(), flightBookingPhaseLogic = flightStateCalculator, timeProvider = currentDateTime))) }
    private val flightStatusMenuBuilder: app.flightstatus3.FlightStatusMenuBuilder by lazy { app.flightstatus3.FlightStatusMenuBuilder(uiConfig = app.di2.CoreFactory.provideServicesConfig(), stringProvider = stringResources, featureConfig = featureFlags2) }
    private val activityLifecycleDispatcher: activity.lifecycle.ActivityLifecycleDispatcher by lazy { activity.lifecycle.ActivityLifecycleDispatcher(
        // The app counts as in the foreground while its main activity is.
        checker = object : activity.lifecycle.ActivityFilter {
            override fun accepts(activity: Activity) = activity is MainActivity
        },
        listeners = setOf(appForegroundStateListener),
    ) }
    private val appForegroundStateListener: app.lifecycle2.AppForegroundStateListener by lazy { app.lifecycle2.AppForegroundStateListener(applicationForegroundStateDataStore = applicationForegroundStateDataStore) }
    private val applicationForegroundStateDataStore: foreground.ApplicationForegroundStateDataStore by lazy { foreground.ApplicationForegroundStateDataStore() }
    private val hiltWorkerFactory: androidx.hilt.work.HiltWorkerFactory by lazy { androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOf(com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker::class.java.name to javax.inject.Provider { feedbackWorkerFactory })) }
    private val feedbackWorkerFactory: androidx.hilt.work.WorkerAssistedFactory<com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker> = androidx.hilt.work.WorkerAssistedFactory { context, params -> com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker(context, params, sendFeedbackInteractor = app.support2.SendFeedbackInteractor(context = application, feedbackRepository = feedbackRepository, feedbackApi = feedbackApi), getFeedbackAttachmentsInteractor = app.support2.FeedbackParametersService(feedbackParametersRepository = feedback.FeedbackParameterRepository(feedbackParameterDao = feedbackdb.FeedbackParameterDao(database = appDatabase), feedbackParameterDBMapper = parameterMapper)), persistentUriProvider = app.uripermission.UriPermissionManager(context = application)) }
    private val feedbackApi: app.feedback3.FeedbackApi by lazy { retrofit2.Retrofit.Builder().baseUrl(serviceUrls.feedbackAiUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).build().create(app.feedback3.FeedbackApi::class.java) }
    private val sessionTokenClearer: app.auth4.SessionTokenClearer by lazy { app.auth4.SessionTokenClearer(oneIdTokensStore = oneIdTokensStore) }
    private val oneIdTokensStore: app.session.OneIdTokensStore by lazy { sessionTokenStore }
    private val sessionTokenStore: app.session.SessionTokenStore by lazy { app.session.SessionTokenStore(securePreferences = securePreferences) }
    private val securePreferences: security.encryption.SecurePreferences by lazy { security.encryption.SecurePreferences(context = application, crypto = keyStoreCrypto) }
    private val keyStoreCrypto: security.encryption.KeyStoreCrypto by lazy { security.encryption.KeyStoreCrypto(keyStoreEncryptor = keyStoreEncryptor, keyStorage = encryptedKeyRepository) }
    private val keyStoreEncryptor: com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor by lazy { com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor(keyStoreHelper = keyStoreHelper) }
    private val keyStoreHelper: com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper by lazy { com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper(technicalTracker = trackingListener) }
    private val trackingListener: app.tracking5.TrackingListener by lazy { firebaseAnalyticsTracker }
    private val firebaseAnalyticsTracker: app.errors.FirebaseAnalyticsTracker by lazy { app.errors.FirebaseAnalyticsTracker() }
    private val encryptedKeyRepository: security.encryption.EncryptedKeyRepository by lazy { security.encryption.EncryptedKeyRepository(encryptionPreferences = encryptionPreferences) }
    private val encryptionPreferences: security.encryption.EncryptionPreferences by lazy { security.encryption.EncryptionPreferences(context = application) }
    private val branchSdkHandler: app.branch.BranchSdkHandler by lazy { app.branch.BranchSdkHandler(featureConfig = featureFlags2) }
    private val featureFlags2: app.config2.FeatureFlags2 by lazy { featureToggles }
    private val featureToggles: app.config2.FeatureToggles by lazy { app.config2.FeatureToggles(
        staticConfig = staticFeatureFlags,
        dynamicConfig = featureFilter,
        dynamicConfigItems = featureFlags,
        jsonAdapter = jsonAdapter,
    ) }
    private val staticFeatureFlags: app.config2.StaticFeatureFlags by lazy { buildFeatureFlags }
    private val buildFeatureFlags: app.setup.BuildFeatureFlags by lazy { app.setup.BuildFeatureFlags() }
    private val featureFilter: app.config2.FeatureFilter by lazy { app.di2.CoreFactory.provideDynamicFeatureConfig(remoteConfigItemSource) }
    private val remoteConfigItemSource: app.setup.RemoteConfigItemSource by lazy { app.setup.RemoteConfigItemSource(firebase = remoteConfigHandler) }
    private val remoteConfigHandler: app.setup.RemoteConfigHandler by lazy { app.setup.RemoteConfigHandler(
        executors = appExecutors,
        remoteConfig = firebaseRemoteConfig,
        configItems = featureFlags,
        performanceMonitor = traceRecorder,
    ) }
    private val appExecutors: app.concurrency.AppExecutors by lazy { app.concurrency.AppExecutors() }
    private val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy { app.di2.CoreFactory.provideRemoteConfig() }
    private val featureFlags: app.config2.FeatureFlags by lazy { app.di2.CoreFactory.provideConfigBuilder() }
    private val traceRecorder: app.tracing.TraceRecorder by lazy { firebaseTraceTracker }
    private val firebaseTraceTracker: modules.FirebaseTraceTracker by lazy { modules.FirebaseTraceTracker(firebasePerformance = firebasePerformance) }
    private val firebasePerformance: com.google.firebase.perf.FirebasePerformance by lazy { modules.FirebasePerformanceProvider.getFirebasePerformance() }
    private val jsonAdapter: json.JsonAdapter by lazy { jsonConverter }
    private val jsonConverter: json.JsonConverter by lazy { moshiJsonConverter }
    private val moshiJsonConverter: app.json.MoshiJsonConverter by lazy { app.json.MoshiJsonConverter() }
    private val clearable: app.cache2.Clearable by lazy { backgroundSyncAdapter }
    private val backgroundSyncAdapter: app.sync3.BackgroundSyncAdapter by lazy { app.sync3.BackgroundSyncAdapter(triggerSynchronizationInBackground = syncScheduler) }
    private val syncScheduler: app.sync.SyncScheduler by lazy { syncTriggerHandler }
    private val syncTriggerHandler: app.sync4.SyncTriggerHandler by lazy { app.sync4.SyncTriggerHandler(triggerRefreshInteractor = syncCoordinator, coreSchedulers = dispatcherProvider) }
    private val syncCoordinator: app.sync.SyncCoordinator by lazy { triggerRefresher }
    private val triggerRefresher: app.refresh.TriggerRefresher by lazy { app.refresh.TriggerRefresher(
        prepareForTriggerInteractor = syncTriggerSource,
        appSynchronizer = syncController,
        technicalTracker = trackingListener,
    ) }
    private val syncTriggerSource: app.sync.SyncTriggerSource by lazy { app.refresh.SyncModule.providePrepareForTrigger(configSnapshot, cacheControlPreparer, noOpHardTrigger) }
    private val configSnapshot: app.config2.ConfigSnapshot by lazy { app.di2.SettingsProvider.provideSettings() }
    private val cacheControlPreparer: app.refresh.CacheControlPreparer by lazy { app.refresh.CacheControlPreparer(setCacheControlHeaderInteractor = cacheControlInteractor) }
    private val cacheControlInteractor: app.cachecontrol.CacheControlInteractor by lazy { app.cachecontrol.CacheControlInteractor(cacheControlDataStore = cacheControlDataStore) }
    private val cacheControlDataStore: app.datastore.CacheControlDataStore by lazy { app.datastore.CacheControlDataStore() }
    private val noOpHardTrigger: app.refresh.NoOpHardTrigger by lazy { app.refresh.NoOpHardTrigger() }
    private val syncController: synchronization.SyncController by lazy { authSyncController }
    private val authSyncController: sync4.AuthSyncController by lazy { sync4.AuthSyncController(
        authStateChangeProvider = authTransitionMapper,
        dataSynchronization = dataSynchronizer,
    ) }
    private val authTransitionMapper: auth.AuthTransitionMapper by lazy { auth.AuthTransitionMapper(authStateProvider = authStateStream, featureConfig = featureFlags2) }
    internal val authStateStream: auth.AuthStateStream by lazy { auth.AuthStateStream(authStateStore = authStateStore, featureConfig = featureFlags2) }
    private val authStateStore: auth.AuthStateStore by lazy { authStateStoreImpl }
    private val authStateStoreImpl: app.auth2.AuthStateStoreImpl by lazy { app.auth2.AuthStateStoreImpl(authPreferences = authSession) }
    private val authSession: auth.AuthSession by lazy { authPreferenceStore }
    private val authPreferenceStore: auth.preferences.AuthPreferenceStore by lazy { auth.preferences.AuthPreferenceStore(commonPreferences = preferenceStore, securePreferences = securePreferences) }
    private val preferenceStore: app.preferences.PreferenceStore by lazy { commonPreferencesImpl }
    private val commonPreferencesImpl: app.preferences3.CommonPreferencesImpl by lazy { app.preferences3.CommonPreferencesImpl(context = application) }
    private val dataSynchronizer: sync4.DataSynchronizer by lazy { sync4.DataSynchronizer(
        authStateProvider = authStateStream,
        schedulers = dispatcherProvider,
        lifecycleNotifier = lifecycleEventNotifier,
        dataSyncEventBus = dataSyncEventBus,
        dataSynchronizationSteps = dataSynchronizationSteps,
        commandExecutionChecker = syncCommandProcessor,
    ) }
    private val dispatcherProvider: app.dispatch.DispatcherProvider by lazy { app.di.SchedulerModule.createDispatcherProvider(computation = app.di.SchedulerModule.computationScheduler(), dbIO = app.di.SchedulerModule.singleScheduler(), diskIO = app.di.SchedulerModule.ioScheduler(), networkIO = app.di.SchedulerModule.backgroundIoScheduler(), mainThread = app.di.SchedulerModule.mainThreadScheduler()) }
    private val lifecycleEventNotifier: sync4.LifecycleEventNotifier by lazy { sync4.LifecycleEventNotifier(
        listenerProviders = app.refresh.SyncModule.provideSyncListeners(
            configSnapshot,
            dataSynchronizationListener,
            boardingpass.BoardingPassSynchronizationListener(shortcutsUpdater = shortcutsUpdater),
            cacheControlRepositoryImpl,
            app.notification.onboard.CalteVioNotificationScheduler(getBoundsInteractor = getBoundsInteractor, calteVioAvailableAlarmScheduler = calteVioAlarmScheduler, cancelledBookingFilter = bookings.BookingFilter(), nextInfoBookingFilter = booking.BookingFilter(), calteVioAvailableForBookingFilter = app.onboard2.CalteVioBookingFilter(calteVioFileProvider = calteVioFileProvider, onboardResourceTranslator = onboardResourceTranslator), scheduleCalteVioNotificationInteractor = app.caltevio.alarm.CalteVioAlarmSchedulingInteractor(calteVioAvailableAlarmScheduler = calteVioAlarmScheduler, canScheduleCalteVioNotificationInteractor = app.caltevio.alarm.CalteVioCarrierChecker(), calteVioNotificationTimeCalculator = app.caltevio.alarm.CalteVioNotificationTimeCalculator(checkInOpenDateLogic = checkInOpenDateLogic))),
            autoLogoutPnrIfNeededService,
            tripsync.TripSynchronizationListener(boundRepository = tripSource),
            notificationRescheduleTrigger,
        ),
        schedulers = dispatcherProvider,
    ) }
    private val dataSynchronizationListener: app.refresh.DataSynchronizationListener by lazy { app.refresh.DataSynchronizationListener(dataSynchronizationEventStore = stateListener) }
    private val stateListener: app.state.StateListener by lazy { lastSyncTimestamp }
    private val lastSyncTimestamp: app.sync4.LastSyncTimestamp by lazy { app.sync4.LastSyncTimestamp(currentTimestampProvider = epochClock) }
    private val epochClock: app.datetime.EpochClock by lazy { epochMillisClock }
    private val epochMillisClock: clock.EpochMillisClock by lazy { clock.EpochMillisClock(
        dateTimeProvider = javax.inject.Provider { app.provider.DateTimeProvider.getZonedDateTimeNow() },
    ) }
    private val cacheControlRepositoryImpl: app.cachecontrol.CacheControlRepositoryImpl by lazy { app.cachecontrol.CacheControlRepositoryImpl(setCacheControlHeaderInteractor = cacheControlInteractor) }
    private val autoLogoutPnrIfNeededService: app.auth.pnr.AutoLogoutPnrIfNeededService by lazy { autoLogoutPnrIfNeededImpl }
    private val autoLogoutPnrIfNeededImpl: app.auth.pnr.AutoLogoutPnrIfNeededImpl by lazy { app.auth.pnr.AutoLogoutPnrIfNeededImpl(autoLogoutPnrIfNeededInteractor = autoLogoutPnrInteractor) }
    private val autoLogoutPnrInteractor: app.auth.pnr.AutoLogoutPnrInteractor by lazy { app.auth.pnr.AutoLogoutPnrInteractor(
        shouldAutoLogoutPnrInteractor = authPnrEmptyChecker,
        logoutPnrInteractor = logoutPnrInteractor,
    ) }
    private val authPnrEmptyChecker: app.auth.pnr.AuthPnrEmptyChecker by lazy { app.auth.pnr.AuthPnrEmptyChecker(authPnrDataProvider = authPnrDataProvider, authStateProvider = authStateStream) }
    private val authPnrDataProvider: app.auth.AuthPnrDataProvider by lazy { pnrAuthRepository }
    private val pnrAuthRepository: app.auth.pnr.PnrAuthRepository by lazy { app.auth.pnr.PnrAuthRepository(
        pnrDao = authPnrRepository,
        pnrDbMapper = authPnrMapper,
        coreSchedulers = dispatcherProvider,
    ) }
    private val authPnrRepository: data.authpnr.AuthPnrRepository by lazy { app.di.DatabaseModule().provideAuthPnrRepository(appDatabase) }
    private val appDatabase: com.ixlelia.lhgroupapp.core.database.AppDatabase by lazy { app.di.DatabaseModule().provideAppDatabase(application, encryptionKeyProvider, refreshConfig) }
    private val encryptionKeyProvider: app.database.EncryptionKeyProvider by lazy { app.database.EncryptionKeyProvider(
        keyStoreEncryptor = keyStoreEncryptor,
        databasePreferences = databasePreferences,
        technicalTracker = trackingListener,
        localDataFilesCleaner = localDataCleaner,
        navigationPreferences = flagStore,
    ) }
    private val databasePreferences: app.database.DatabasePreferences by lazy { app.database.DatabasePreferences(context = application) }
    private val localDataCleaner: app.database.LocalDataCleaner by lazy { app.database.LocalDataCleaner(appContext = application, commonPreferences = preferenceStore) }
    internal val flagStore: app.preferences.FlagStore by lazy { app.di.BindingModule.bindNavigationPreferences(onboardingPreferencesImpl) }
    private val onboardingPreferencesImpl: app.preferences3.OnboardingPreferencesImpl by lazy { app.preferences3.OnboardingPreferencesImpl(commonPreferences = preferenceStore) }
    private val refreshConfig: app.config2.RefreshConfig by lazy { app.di2.CoreFactory.provideTechConfig() }
    private val authPnrMapper: data.authpnr.AuthPnrMapper by lazy { data.authpnr.AuthPnrMapper() }
    private val logoutPnrInteractor: app.auth.pnr.LogoutPnrInteractor by lazy { app.auth.pnr.LogoutPnrInteractor(
        authenticateManager = authRepository,
        appStateCleaner = appDataCleaner,
        authStateStore = authProvider,
    ) }
    private val authRepository: auth.AuthRepository by lazy { authSessionRepository }
    private val authSessionRepository: app.auth2.AuthSessionRepository by lazy { app.auth2.AuthSessionRepository(
        authStateStore = authProvider,
        authPnrVerifier = pnrDataFetcher,
        authPnrDataPersister = authActions,
        authenticateOneIdProfileInteractor = oneIdTokenFetcher,
        refreshOneIdTokensInteractor = oneIdRefreshTokenInteractor,
        logoutOneIdProfileInteractor = logoutOneIdProfileInteractor,
    ) }
    internal val authProvider: auth3.AuthProvider by lazy { authStateStoreImpl }
    private val pnrDataFetcher: app.auth.pnr.PnrDataFetcher by lazy { app.auth.pnr.PnrDataFetcher(
        coreSchedulers = dispatcherProvider,
        bookingVerificationService = api.factory.RepositoryModule.provideRepository(apiServiceModule, retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory), serviceUrls),
        pnrRetrievalErrorMapper = pnrErrorMapper,
    ) }
    private val pnrErrorMapper: app.auth.pnr.PnrErrorMapper by lazy { app.auth.pnr.PnrErrorMapper() }
    internal val authActions: auth.AuthActions by lazy { authPnrDataPersister }
    private val authPnrDataPersister: app.auth.pnr.AuthPnrDataPersister by lazy { app.auth.pnr.AuthPnrDataPersister(
        pnrDao = authPnrRepository,
        pnrDbMapper = authPnrMapper,
        authStateStore = authProvider,
        coreSchedulers = dispatcherProvider,
    ) }
    private val oneIdTokenFetcher: app.oneid.interactor.OneIdTokenFetcher by lazy { app.oneid.interactor.OneIdTokenFetcher(oneIdTokensRepository = authAuthRepository) }
    private val authAuthRepository: app.auth.AuthRepository by lazy { oneIdTokensRepository }
    private val oneIdTokensRepository: app.auth.OneIdTokensRepository by lazy { app.auth.OneIdTokensRepository(
        oneIdTokenApi = oneIdTokenApi,
        udhTokenApi = udhTokenApi,
        oneIdApi = oneIdApi,
        oneIdTokensStore = oneIdTokensStore,
        oneIdConfig = oneIdConfig,
        currentTimestampProvider = currentTimestampProvider,
    ) }
    private val oneIdTokenApi: app.auth.token.OneIdTokenApi by lazy { api.factory.RepositoryFactoryProviderD.provideOneIdTokenService(apiServiceModule, oneIdOkHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, oneIdConfig) }
    private val apiServiceModule: api.factory.ApiServiceModule by lazy { api.factory.ApiServiceModule() }
    private val okHttpClient: okhttp3.OkHttpClient by lazy { httpClientFactory.createAppClient(
        techConfig = refreshConfig,
        trustAllSslSocketFactory = network.insecure.InsecureSslConfig.createSslSocketFactory(trustAllCerts),
        trustAllCerts = trustAllCerts,
        hostnameVerifier = network.insecure.InsecureSslConfig.createHostnameVerifier(),
        okHttpExceptionHandlerInterceptor = app.network.interceptor.ExceptionWrappingInterceptor(),
        userAgentInterceptor = userAgentInterceptor,
        akamaiBotDetectionInterceptor = akamai.AkamaiRequestInterceptor(akamai.SensorDataHeaderAdder(akamai.SensorDataProvider()), akamai.AkamaiResponseDetector(), akamai.BotDetectedReporter(errorReporter), akamai.ProtectionExclusionChecker(serviceUrls, protectionExceptionsStore)),
        httpLoggingInterceptor = httpClientFactory.createHttpLoggingInterceptor(refreshConfig),
        tokenAuthenticator = app.network.interceptor.TokenRefreshAuthenticator(auth.RefreshTokenInteractor { authHeaderInterceptor.intercept(it) }),
        requestInterceptor = app.network.interceptor.RequestBuilderInterceptor(requestBuilder),
        commonHeaderInterceptor = app.network.interceptor.LocaleHeaderInterceptor(localeResolver, header.HeaderValueMapper()),
        oneIdSsoHeaderInterceptor = app.auth.interceptors.UdhSsoInterceptor(authStateStore, oneid.OneIdTokenSource(oneIdTokensStore), flightInfoProvider),
        refreshTokenInterceptor = app.auth.interceptors.TokenRefreshInterceptor(auth.refresh.TokenRefreshCoordinator(auth.refresh.TokenExpiryChecker(currentDateTime, oneIdTokensStore), oneIdRefreshTokenInteractor, refreshTokenErrorHandler), authStateStore, httpClientFactory.createLock()),
    ) }
    private val httpClientFactory: app.network2.HttpClientFactory by lazy { app.network2.HttpClientFactory() }
    // Taken at the first refresh: the auth repository's own calls go through okHttpClient.
    private val authHeaderInterceptor: auth.refresh.AuthHeaderInterceptor by lazy { auth.refresh.AuthHeaderInterceptor(authRepository, refreshTokenErrorHandler, requestBuilder, errorReporter, featureFlags2) }
    private val trustAllCerts: Array<javax.net.ssl.TrustManager> by lazy { network.insecure.InsecureSslConfig.createTrustManagers() }
    private val refreshTokenErrorHandler: auth.refresh.RefreshTokenErrorHandler by lazy { auth.refresh.RefreshTokenErrorHandler(authProvider, auth3AuthStateStore) }
    private val requestBuilder: app.network.interceptor.RequestBuilder by lazy { app.network.interceptor.RequestBuilder(
        now = dagger.Lazy { org.joda.time.DateTime.now() },
        deviceInfoProvider = deviceInfoProvider,
        generalConfig = configSnapshot,
        clientId = app.config2.ConfigStrings.getApiKey(),
        requestHeaderProviders = emptySet(),
        localeProvider = applicationLocaleProvider,
        languageHeaderProvider = { applicationLocaleProvider.getApiLanguage() },
        getQuantumSession = app.quantum.QuantumSessionInteractor(quantumDataStore),
        getQuantumUser = app.quantum.QuantumUserInteractor(quantumDataStore),
    ) }
    // The OneID token calls keep a client without the token refresh, which would otherwise call itself.
    private val oneIdOkHttpClient: okhttp3.OkHttpClient by lazy { app.di3.NetworkModule().createOkHttpClient(userAgentInterceptor) }
    private val userAgentInterceptor: app.network.interceptor.UserAgentInterceptor by lazy { app.di3.NetworkModule().createUserAgentInterceptor(userAgentBuilder) }
    private val userAgentBuilder: app.booking.mapper.UserAgentBuilder by lazy { app.booking.mapper.UserAgentBuilder(
        deviceInfoProvider = deviceInfoProvider,
        appNameProvider = appNameProvider,
        appVersionProvider = appVersionProvider,
    ) }
    private val deviceInfoProvider: device.DeviceInfoProvider by lazy { app.di.BindingModule.bindDeviceInfoProvider(deviceInfoProviderImpl) }
    private val deviceInfoProviderImpl: deviceinfo.DeviceInfoProviderImpl by lazy { deviceinfo.DeviceInfoProviderImpl(
        deviceIdProvider = deviceIdProvider,
        bluetoothNameProvider = bluetoothNameProvider,
    ) }
    private val deviceIdProvider: app.deviceinfo.DeviceIdProvider by lazy { uuidDeviceIdProvider }
    private val uuidDeviceIdProvider: app.deviceinfo.UuidDeviceIdProvider by lazy { app.deviceinfo.UuidDeviceIdProvider(uuid = dagger.Lazy { uUID }) }
    private val uUID: java.util.UUID by lazy { app.di.DeviceModule.newRandomUuid() }
    private val bluetoothNameProvider: app.deviceinfo.BluetoothNameProvider by lazy { app.deviceinfo.BluetoothNameProvider(context = application, display = android.os.Build.MODEL) }
    private val appNameProvider: app.appname.AppNameProvider by lazy { app.appname.AppNameProvider(context = application) }
    private val appVersionProvider: app.deviceinfo.AppVersionProvider by lazy { app.deviceinfo.AppVersionProvider(applicationContextProvider = appContextHolder) }
    private val appContextHolder: app.locale4.AppContextHolder by lazy { app.locale4.AppContextHolder(appContext = application) }
    private val moshiConverterFactory: retrofit2.converter.moshi.MoshiConverterFactory by lazy { retrofit2.converter.moshi.MoshiConverterFactory.create(com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()) }
    private val errorHandlingCallAdapterFactory: networking.errors.ErrorHandlingCallAdapterFactory by lazy { networking.errors.ErrorHandlingCallAdapterFactory(
        rxJava3CallAdapterFactory = rxJava3CallAdapterFactory,
        errorHandler = endpointErrorHandler,
    ) }
    private val rxJava3CallAdapterFactory: retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory by lazy { retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create() }
    private val endpointErrorHandler: networking.errors.EndpointErrorHandler by lazy { networking.errors.EndpointErrorHandler(errorBodyParser = errorBodyParser) }
    private val errorBodyParser: networking.errors.ErrorBodyParser by lazy { networking.errors.ErrorBodyParser() }
    private val oneIdConfig: app.session.OneIdConfig by lazy { app.session.OneIdConfig(
        baseUrl = System.getProperty("server")?.let { "$it/oneid/" } ?: application.getString(R.string.setting_oneid_base_url),
        clientId = application.getString(R.string.setting_oneid_client_id),
        redirectUri = application.getString(R.string.setting_oneid_redirect_uri),
        scope = application.getString(R.string.setting_oneid_scope),
    ) }
    private val udhTokenApi: app.auth.token.UdhTokenApi by lazy { api.factory.RepositoryFactoryProviderF.provideUdhTokenService(apiServiceModule, oneIdOkHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, oneIdConfig) }
    private val oneIdApi: oneid.api.OneIdApi by lazy { api.factory.RepositoryFactoryProvider.provideOneIdService(apiServiceModule, oneIdOkHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, oneIdConfig) }
    private val currentTimestampProvider: time.CurrentTimestampProvider by lazy { time.CurrentTimestampProvider() }
    private val oneIdRefreshTokenInteractor: app.oneid.interactor.OneIdRefreshTokenInteractor by lazy { app.oneid.interactor.OneIdRefreshTokenInteractor(
        oneIdTokensRepository = authAuthRepository,
        errorTypeMapper = errorTypeMapper,
        oneIdRefreshProfileErrorMapper = oneIdRefreshProfileErrorMapper,
        errorReportLogger = errorReporter,
        featureConfig = featureFlags2,
    ) }
    private val errorTypeMapper: app.oneid.error.ErrorTypeMapper by lazy { networkErrorClassifier }
    private val networkErrorClassifier: networking.errors.NetworkErrorClassifier by lazy { networking.errors.NetworkErrorClassifier() }
    private val oneIdRefreshProfileErrorMapper: app.oneid.refresh.OneIdRefreshProfileErrorMapper by lazy { app.oneid.refresh.OneIdRefreshProfileErrorMapper(
        oneIdRefreshErrorMapper = oneIdRefreshErrorMapper,
        oneIdTokensStore = oneIdTokensStore,
    ) }
    private val oneIdRefreshErrorMapper: oneid.refresh.OneIdRefreshErrorMapper by lazy { oneid.refresh.OneIdRefreshErrorMapper(
        currentTimestampProvider = currentTimestampProvider,
        oneIdLogMessageEncryptor = oneIdLogMessageEncryptor,
        isNetworkErrorInteractor = errorTypeChecker,
    ) }
    private val oneIdLogMessageEncryptor: app.session.OneIdLogMessageEncryptor by lazy { app.session.OneIdLogMessageEncryptor(key = android.util.Base64.decode(application.getString(R.string.setting_oneid_log_key), android.util.Base64.DEFAULT)) }
    private val errorTypeChecker: app.oneid.error.ErrorTypeChecker by lazy { app.oneid.error.ErrorTypeChecker(errorTypeMapper = errorTypeMapper) }
    private val errorReporter: reporting.ErrorReporter by lazy { app.di.ConfigProviders.provideVersionConfig() }
    private val logoutOneIdProfileInteractor: app.oneid.interactor.LogoutOneIdProfileInteractor by lazy { app.oneid.interactor.LogoutOneIdProfileInteractor(
        coreSchedulers = dispatcherProvider,
        oneIdTokensRepository = authAuthRepository,
        dPopRepository = dPopHeaderProvider,
    ) }
    private val dPopHeaderProvider: app.dpop.DPopHeaderProvider by lazy { dPopHeaderProviderImpl }
    private val dPopHeaderProviderImpl: app.dpop.DPopHeaderProviderImpl by lazy { app.dpop.DPopHeaderProviderImpl(keysStorage = eCKeysStorage, jwtGenerator = dpopProofFactory) }
    private val eCKeysStorage: app.dpop.ECKeysStorage by lazy { app.dpop.ECKeysStorage(securePreferences = securePreferences) }
    private val dpopProofFactory: dpop.DpopProofFactory by lazy { dpop.DpopProofFactory(now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() }) }
    private val notificationRescheduleTrigger: app.refresh.NotificationRescheduleTrigger by lazy { app.refresh.NotificationRescheduleTrigger(localNotificationRescheduler = boundsNotificationScheduler) }
    private val boundsNotificationScheduler: app.refresh.BoundsNotificationScheduler by lazy { app.refresh.BoundsNotificationScheduler(
        getBoundsInteractor = getBoundsInteractor,
        checkInNotificationScheduler = checkInNotificationScheduler,
        liveNotificationScheduler = liveNotificationScheduler,
        fenleRoFeedbackNotificationScheduler = boundsBatchListener,
    ) }
    private val getBoundsInteractor: app.flight.bounds.GetBoundsInteractor by lazy { app.flight.bounds.GetBoundsInteractor(tripSource = tripSource, boundSelector = boundSelector) }
    private val tripSource: app.data.source.TripSource by lazy { boundRepository }
    internal val boundRepository: app.trip.persistence.BoundRepository by lazy { app.trip.persistence.BoundRepository(tripLocalSource = tripLocalSource, boundCache = boundCache) }
    private val tripLocalSource: app.data.source.TripLocalSource by lazy { tripRepositoryImpl }
    private val tripRepositoryImpl: app.trip.persistence.TripRepositoryImpl by lazy { app.trip.persistence.TripRepositoryImpl(
        tripDao = tripDao,
        tripDBMapper = tripDBMapper,
        coreSchedulers = dispatcherProvider,
        tripDBPersister = tripDBPersister,
    ) }
    private val tripDao: app.trip.dao.TripDao by lazy { app.di.DatabaseModule().provideTripDao(appDatabase) }
    private val tripDBMapper: app.trip.dao.TripDBMapper by lazy { app.trip.dao.TripDBMapper(boundDBMapper = boundDBMapper) }
    private val boundDBMapper: app.bounds2.BoundDBMapper by lazy { app.bounds2.BoundDBMapper(
        flightDBMapper = flightDBMapper,
        baggageMapper = baggageMapper,
        jsonConverter = jsonConverter,
        localePreferenceString = localePreferenceString,
    ) }
    private val flightDBMapper: flight2.FlightDBMapper by lazy { flight2.FlightDBMapper(airportDbMapper = airportDbMapper, aircraftRecordMapper = aircraftRecordMapper) }
    private val airportDbMapper: app.airport.db.AirportDbMapper by lazy { app.airport.db.AirportDbMapper(solleDorServicesDBMapper = solleDorServicesDBMapper) }
    private val solleDorServicesDBMapper: app.airport.assistant.SolleDorServicesDBMapper by lazy { app.airport.assistant.SolleDorServicesDBMapper(jsonConverter = jsonConverter) }
    private val aircraftRecordMapper: app.aircraft.AircraftRecordMapper by lazy { app.aircraft.AircraftRecordMapper() }
    private val baggageMapper: app.baggage.BaggageMapper by lazy { app.baggage.BaggageMapper() }
    private val localePreferenceString: app.locale4.LocalePreferenceString by lazy { app.locale4.LocalePreferenceString(localeProvider = localeResolver) }
    private val localeResolver: app.locale5.LocaleResolver by lazy { app.locale5.LocaleResolver(
        localeListCompatProvider = systemLocaleProvider,
        supportedLocaleChecker = supportedLocaleChecker,
    ) }
    private val systemLocaleProvider: app.locale5.SystemLocaleProvider by lazy { app.locale5.SystemLocaleProvider() }
    private val supportedLocaleChecker: app.locale5.SupportedLocaleChecker by lazy { app.locale5.SupportedLocaleChecker(config = configSnapshot) }
    private val tripDBPersister: app.trip.persistence.TripDBPersister by lazy { app.trip.persistence.TripDBPersister(
        schedulers = dispatcherProvider,
        tripDao = tripDao,
        tripDBMapper = tripDBMapper,
        boundCache = boundCache,
        flightDao = flightDao,
        aircraftDao = aircraftStore,
    ) }
    private val boundCache: app.cache.BoundCache by lazy { app.cache.BoundCache() }
    private val flightDao: flight2.FlightDao by lazy { app.di.DatabaseModule().provideFlightDao(appDatabase) }
    private val aircraftStore: app.aircraft.AircraftStore by lazy { app.di.DatabaseModule().provideAircraftStore(appDatabase) }
    private val boundSelector: app.flight.bounds.BoundSelector by lazy { timeBoundsSelector }
    private val timeBoundsSelector: app.timebounds.TimeBoundsSelector by lazy { app.timebounds.TimeBoundsSelector(timeRelation = boundTimeRelationMapper) }
    private val boundTimeRelationMapper: app.flight.time.BoundTimeRelationMapper by lazy { app.flight.time.BoundTimeRelationMapper(currentDateTime = currentDateTime) }
    private val currentDateTime: app.datetime.CurrentDateTime by lazy { app.datetime.CurrentDateTime(
        nowProvider = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    private val checkInNotificationScheduler: checkin.CheckInNotificationScheduler by lazy { checkin.CheckInNotificationScheduler(
        alarmManager = alarmManager,
        checkInOpenDateLogic = checkInOpenDateLogic,
        checkInPendingIntentFactory = checkInPendingIntentFactory,
        currentDateTime = currentDateTime,
    ) }
    private val alarmManager: android.app.AlarmManager by lazy { app.di2.SystemServicesModule.getAlarmManager(application) }
    private val checkInOpenDateLogic: app.checkin.CheckInOpenDateLogic by lazy { app.checkin.CheckInOpenDateLogic(checkInPeriodProvider = checkInPeriodProvider) }
    private val checkInPeriodProvider: app.checkin.CheckInPeriodProvider by lazy { app.checkin.CheckInPeriodProvider() }
    private val checkInPendingIntentFactory: app.notification.intent.CheckInPendingIntentFactory by lazy { pendingIntentRouter }
    private val pendingIntentRouter: app.notification9.PendingIntentRouter by lazy { app.notification9.PendingIntentRouter(
        irregPendingIntentFactory = boundPendingIntentFactory,
        lorvaToPendingIntentFactory = itineraryPendingIntentFactory,
        technicalTracker = trackingListener,
        hasIrregInteractor = hasIrregInteractor,
    ) }
    private val boundPendingIntentFactory: app.notification.intent.BoundPendingIntentFactory by lazy { entryPendingIntentFactory }
    private val entryPendingIntentFactory: app.notification.EntryPendingIntentFactory by lazy { app.notification.EntryPendingIntentFactory(context = application) }
    private val itineraryPendingIntentFactory: app.notification.intent.ItineraryPendingIntentFactory by lazy { lorvaToPendingIntentFactory }
    private val lorvaToPendingIntentFactory: app.notification.LorvaToPendingIntentFactory by lazy { app.notification.LorvaToPendingIntentFactory(context = application, lorvaToArgsFactory = entryBundleFactory) }
    private val hasIrregInteractor: messageCenter.HasIrregInteractor by lazy { messageCenter.HasIrregInteractor(getBoundByIdInteractor = boundByIdInteractor) }
    private val boundByIdInteractor: app.flight.bounds.BoundByIdInteractor by lazy { app.flight.bounds.BoundByIdInteractor(boundRepository = tripSource) }
    private val liveNotificationScheduler: app.notification.live.LiveNotificationScheduler by lazy { app.notification.live.LiveNotificationScheduler(
        schedulerRequirementsChecker = schedulerRequirementsChecker,
        boundToSchedulerDataMapper = boundToSchedulerDataMapper,
        liveNotificationAlarmScheduler = liveNotificationAlarmScheduler,
        appCoroutineScope = coroutineScope,
        currentDateTimeProvider = currentDateTime,
    ) }
    private val schedulerRequirementsChecker: app.notification.live.SchedulerRequirementsChecker by lazy { app.notification.live.SchedulerRequirementsChecker(featureConfig = featureFlags2, systemVersionChecker = apiLevelChecker) }
    private val apiLevelChecker: app.locale4.ApiLevelChecker by lazy { app.locale4.ApiLevelChecker() }
    private val boundToSchedulerDataMapper: livenotification.BoundToSchedulerDataMapper by lazy { livenotification.BoundToSchedulerDataMapper() }
    private val liveNotificationAlarmScheduler: app.notification.live.LiveNotificationAlarmScheduler by lazy { app.notification.live.LiveNotificationAlarmScheduler(
        liveNotificationIntentCreator = liveNotificationIntentCreator,
        alarmManager = alarmManager,
    ) }
    private val liveNotificationIntentCreator: app.notification.live.LiveNotificationIntentCreator by lazy { app.notification.live.LiveNotificationIntentCreator(
        context = application,
        lorvaToPendingIntentFactory = itineraryPendingIntentFactory,
        liveNotificationIdCreator = liveNotificationIdCreator,
    ) }
    private val liveNotificationIdCreator: liveactivity.LiveNotificationIdCreator by lazy { liveactivity.LiveNotificationIdCreator() }
    private val coroutineScope: kotlinx.coroutines.CoroutineScope by lazy { app.di.CoroutineScopeModule.provideCoroutineScope(dispatchersDispatcherProvider) }
    private val dispatchersDispatcherProvider: dispatchers.DispatcherProvider by lazy { dispatchers.CoroutineDispatchers }
    private val boundsBatchListener: app.bounds.callback.BoundsBatchListener by lazy { fenleRoFeedbackScheduler }
    private val fenleRoFeedbackScheduler: app.fenlero.FenleRoFeedbackScheduler by lazy { app.fenlero.FenleRoFeedbackScheduler(
        fenleRoFeedbackAlarmScheduler = boundListener,
        anomalyProvider = irregularityStatusMapper,
        feedbackRepository = feedbackRepository,
    ) }
    private val boundListener: app.bounds.callback.BoundListener by lazy { fenleRoAlarmScheduler }
    private val fenleRoAlarmScheduler: app.fenlero.FenleRoAlarmScheduler by lazy { app.fenlero.FenleRoAlarmScheduler(
        intentFactory = fenleRoIntentFactory,
        alarmManager = alarmManager,
        featureConfig = featureFlags2,
    ) }
    internal val fenleRoIntentFactory: app.fenlero.FenleRoIntentFactory by lazy { app.fenlero.FenleRoIntentFactory(
        context = application,
        pendingIntentFactory = pendingIntentFactory,
        fenleRoFeedbackNotificationIDFactory = fenleRoNotificationIdFactory,
        stringProvider = stringResources,
    ) }
    private val pendingIntentFactory: app.fenlero.PendingIntentFactory by lazy { feedbackPendingIntentFactory }
    private val feedbackPendingIntentFactory: app.notification.FeedbackPendingIntentFactory by lazy { app.notification.FeedbackPendingIntentFactory(context = application) }
    private val fenleRoNotificationIdFactory: app.fenlero.FenleRoNotificationIdFactory by lazy { app.fenlero.FenleRoNotificationIdFactory() }
    private val stringResources: app.locale2.StringResources by lazy { androidStringResources }
    private val androidStringResources: app.locale2.AndroidStringResources by lazy { app.locale2.AndroidStringResources(applicationContextProvider = appContextHolder) }
    /** trips: the contents of the trip assistant's cards, one mapper a kind of card. */
    private val tripCardUiModelFactory: app.cards.CardUiModelFactory by lazy {
        val eventTimeFormatter = eventtime.EventTimeFormatter(dtf = dateTimeFormatter2)
        val checkInText = checkin2.CheckInTextProvider(stringProvider = stringResources, dtf = dateTimeFormatter2)
        val bookingText = app.bookings.details.BookingTextProvider(stringProvider = stringResources, dateTimeFormatter = dateTimeFormatter2)
        app.cards.CardUiModelFactory(
            ixbeRioCardMapper = app.ixberio.IxbeRioCardMapper(stringProvider = app.ixberio.IxbeRioStringProvider(stringProvider = stringResources, displayedTimeProvider = eventTimeFormatter)),
            checkInCardMapper = checkin2.CheckInStateCreator(
                checkInUpcomingFactory = checkin3.CheckInCountdownCardFactory(checkInCardStringProvider = checkInText, checkInTimeProvider = app.checkin.CheckInOpenTimeProvider(checkInOpenDateLogic = checkInOpenDateLogic),
                    timeCounter = app.datetime.DateDifference(now = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() }), cardBannerUiModelFactory = relatedCardBannerFactory),
                checkInAvailableFactory = checkin3.FlightCheckInCardFactory(checkInCardStringProvider = checkInText, cardBannerUiModelFactory = relatedCardBannerFactory),
                checkInSuccessfulFactory = checkin3.CheckInFlightCardFactory(checkInCardStringProvider = checkInText, cardBannerUiModelFactory = relatedCardBannerFactory),
                checkInFinishedFactory = checkin3.CheckInPendingCardFactory(checkInCardStringProvider = checkInText, cardBannerUiModelFactory = relatedCardBannerFactory),
                checkInClosedFactory = checkin3.BoundCheckInCardFactory(checkInCardStringProvider = checkInText, cardBannerUiModelFactory = relatedCardBannerFactory)),
            transferCardMapper = sysavik.SysaVikMapper(stringProvider = sysavik.BookingStringFormatter(stringProvider = stringResources, dateTimeFormatter = dateTimeFormatter2), featureConfig = featureFlags2, supportedAirports = com.ixlelia.lhgroupapp.IataCodeChecker()),
            melvaVelMapper = flightcard.FlightBookingCardMapper(stringProvider = flightcard.FlightCardStringProvider(stringProvider = stringResources, displayedTimeProvider = eventTimeFormatter), cardBannerUiModelFactory = relatedCardBannerFactory, lannetixMapper = app.lannetix.LannetixMapper()),
            inFlightCardMapper = app.bookings.details.InFlightCardFactoryHolder(inFlightDefaultFactory = app.flight.card.FlightCardMapper(stringProvider = bookingText, inFlightCardTitleFactory = app.flight.card.InFlightCardTitleFactory(stringProvider = bookingText),
                inFlightCardArrivalTextFactory = app.flight.card.InFlightCardArrivalTextFactory(displayedTimeProvider = eventTimeFormatter), calteVioTitleFactory = app.rensalix.hilt.DefaultCalteVioTitleFactory(stringProvider = stringResources),
                calteVioCtaTextFactory = app.itinerary.cards.CalteVioLabels(stringProvider = stringResources), lannetixMapper = app.lannetix.LannetixMapper())),
            landingCardMapper = app.baggage.mapper.BaggageCardMapper(stringProvider = app.baggage.mapper.BaggageStringProvider(stringProvider = stringResources), consolidatedBaggageStatusMapper = app.booking.BaggageStatusResolver(),
                consolidatedBaggageStatusUserDescriptionMapper = baggage.ConsolidatedBaggageStatusUserDescriptionMapper(stringProvider = stringResources)),
            welcomeCardMapper = bookingitems.BookingItemFactory(stringProvider = bookingitems.TransportLabelProvider(stringProvider = stringResources), featureConfig = featureFlags2, bookingCriteriaFactory = bookingCriteriaMapper),
            pastCardMapper = app.flight.search.FlightItemSelector(stringProvider = app.flight.search.FlightLabels(stringProvider = stringResources), bookingCriteriaFactory = bookingCriteriaMapper, featureConfig = featureFlags2),
            severeAnomalyCardMapper = mivaria.BoardingPassItemFactory(stringProvider = stringResources, featureConfig = featureFlags2, anomalyProvider = irregularityStatusMapper, boardingPassAvailabilityMapper = app.boardingpass4.BookingSummaryCalculator()),
            cardPrimaryButtonUiModelMapper = boardingpass.cardbutton.CardPrimaryButtonMapper(stringProvider = stringResources),
        )
    }
    private val irregularityStatusMapper: bookings.IrregularityStatusMapper by lazy { bookings.IrregularityStatusMapper(featureConfig = featureFlags2) }
    /** The irregularity screen's section models (IrregFragment's view model): the bound's issue, its flight cards, the rebooked flights, the solution, other options, refund and more-info sections. */
    private val irregBookingIssueClassifier: app.booking.anomaly.BookingIssueClassifier by lazy { app.booking.anomaly.BookingIssueClassifier(featureConfig = featureFlags2, anomalyProvider = irregularityStatusMapper) }
    /** No app setting switches the help center to its alternative-flights mode: the irregularity screen offers its regular help. */
    private val irregChatAssistantHelper: helpcenter.HelpCenterContent by lazy { helpcenter.HelpCenterContent(stringProvider = stringResources, helpCenterStatusProvider = object : helpcenter.status.HelpCenterStatusProvider { override fun isAlternative() = false }) }
    private val irregButtonFactory: app.irregular.solution.IrregButtonFactory by lazy { app.irregular.solution.IrregButtonFactory(stringProvider = stringResources, irregChatAssistantHelper = irregChatAssistantHelper) }
    private val irregScenarioResolver: app.irregular.solution.IrregScenarioResolver by lazy { app.irregular.solution.IrregScenarioResolver(irregScenarioMapper = irregBookingIssueClassifier, featureConfig = featureFlags2) }
    private val irregFlightCardUiModelFactory: app.irregularity.screen.AnomalyBookingMapper by lazy { app.irregularity.screen.AnomalyBookingMapper(dateOperatorUiModelMapper = app.dateoperator.DateOperatorUiMapper(flightNumberUiMapper = flight.number.FlightUiMapper(), formatter = flightTimeTextFormatter),
        airportInfoUiModelMapper = airportInfoUiModelMapper, flightInfoUiModelMapper = app.flightinfo.mapping.FlightInfoUiModelMapper(flightEventMapper = app.flightinfo.mapping.FlightEventUiMapper(formatter = flightTimeTextFormatter, visibilityUiModelMapper = app.flightinfo.mapping.VisibilityUiModelMapper(visibilityMapper = app.flightinfo.mapping.VisibilityMapper())), flightStatusDurationFormatter = flightStatusDurationFormatter, middleStatusUiModelMapper = middleStatusUiModelMapper, flightStatusResourcesMapper = flightStatusMapper, flightStatusMapper = flight.model.FlightStatusMapper(featureConfig = featureFlags2), anomalyProvider = irregularityStatusMapper, flightInfoA11yUiModelMapper = flightstatus.FlightInfoA11yMapper(flightStatusMapper = flight.model.FlightStatusMapper(featureConfig = featureFlags2), formatter = flightTimeTextFormatter))) }
    private val irregSolutionSectionFactory: app.irregular.solution.IrregSolutionSectionFactory by lazy { app.irregular.solution.IrregSolutionSectionFactory(stringProvider = stringResources, irregSolutionSectionScenarioMapper = irregScenarioResolver,
        irregChatAssistantHelper = irregChatAssistantHelper, helper = irregButtonFactory, countDownTextFactory = app.irregular.solution.CheckInCountdownMapper(checkInTimeProvider = app.checkin.CheckInOpenTimeProvider(checkInOpenDateLogic = checkInOpenDateLogic),
            timeCounter = app.datetime.DateDifference(now = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() }), dateTimeFormatter = dateTimeFormatter2, boundPhaseMapper = boundPhaseMapper)) }
    private val irregItemUiModelMapper: app.irregularity.mapper.IrregItemUiModelMapper by lazy { app.irregularity.mapper.IrregItemUiModelMapper(irregScenarioMapper = irregBookingIssueClassifier, helper = irregButtonFactory,
        affectedMapper = app.irregular.IrregularUiModelMapper(stringProvider = stringResources, irregScenarioMapper = irregBookingIssueClassifier, irregFlightCardUiModelFactory = irregFlightCardUiModelFactory, boardingPassAvailabilityMapper = app.boardingpass4.BookingSummaryCalculator()),
        rebookedMapper = app.irregularity.cards.BookingCardsMapper(cardModelCreator = irregFlightCardUiModelFactory, stringProvider = stringResources, irregScenarioMapper = irregBookingIssueClassifier), solutionFactory = irregSolutionSectionFactory,
        moreInfoFactory = app.scenario.ScenarioUiModelFactory(stringProvider = stringResources, irregScenarioMapper = irregBookingIssueClassifier),
        otherOptionsMapper = app.irregular.mapping.RebookedBoundMapper(irregSolutionSectionScenarioMapper = irregScenarioResolver, irregChatAssistantHelper = irregChatAssistantHelper, helper = irregButtonFactory),
        refundBuilder = app.home.BookingsSectionBuilder(stringProvider = stringResources, helper = irregButtonFactory)) }
    private val feedbackRepository: of.FeedbackRepository by lazy { feedbackRepositoryImpl }
    private val feedbackRepositoryImpl: feedback.FeedbackRepositoryImpl by lazy { feedback.FeedbackRepositoryImpl(
        dao = feedbackDao,
        service = retrofit2.Retrofit.Builder().baseUrl(serviceUrls.feedbackAiUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).build().create(app.feedback3.FeedbackApi::class.java),
        requestCreator = feedbackRequestCreator,
        fixedParamsCreator = fixedParamsCreator,
        withParamsMapper = feedbackRequestMapper,
        dbMapper = feedbackMapper,
    ) }
    /** The check-in web session's id: stored by the check-in screen, read by the feedback parameters. */
    private val onceSessionIdInteractor: session.OnceSessionIdInteractor by lazy { session.OnceSessionIdInteractor() }
    /** The RefX parameters provider, which FeedbackModule.selectInteractor picks for every airline of the app. */
    private val feedbackOptionsProvider: app.feedback.provider.FeedbackOptionsProvider by lazy { feedback5.FeedbackOptionalParametersProvider(
        refXSessionParametersStore = app.refx.RefXSessionStorage(commonPreferences = preferenceStore),
        getOnceSessionIdInteractor = onceSessionIdInteractor,
        boundOptionalFeedbackInteractor = app.support2.BoundsSummaryFormatter(boundsInteractor = getBoundsInteractor, boundPhaseMapper = boundPhaseMapper),
        ucidProvider = flightInfoProvider,
        getQuantumDataParametersInteractor = app.quantum.QuantumTagsProvider(getQuantumSessionInteractor = app.quantum.QuantumSessionInteractor(quantumDataStore = quantumDataStore), getQuantumUserInteractor = app.quantum.QuantumUserInteractor(quantumDataStore = quantumDataStore)),
        akamaiErrorOptionalParametersInteractor = app.support2.AkamaiErrorInfoProvider(akamaiErrorDataStore = errorTrackingStore, currentDateTimeProvider = currentDateTime, isoDateFormatter = app.datetime.IsoDateFormatter(currentDate = currentDateTime), dateFormatter = app.provider.DateTimeProvider.getDateTimeFormatter()),
        earlyAccessUserStateInteractor = app.banner2.BannerVisibilityResolver(featureConfig = featureFlags2, authPreferences = authSession),
        hashValueDigest = sha256Hasher,
    ) }
    internal val feedbackDao: feedback.FeedbackDao by lazy { app.di.DatabaseModule().provideFeedbackDao(appDatabase) }
    private val feedbackRequestCreator: creators.FeedbackRequestCreator by lazy { creators.FeedbackRequestCreator(context = application) }
    private val fixedParamsCreator: creators.FixedParamsCreator by lazy { creators.FixedParamsCreator(appVersionProvider = appVersionProvider) }
    private val feedbackRequestMapper: feedback.FeedbackRequestMapper by lazy { feedback.FeedbackRequestMapper(stringProvider = stringResources) }
    private val feedbackMapper: feedback.FeedbackMapper by lazy { feedback.FeedbackMapper(feedbackParameterDBMapper = parameterMapper) }
    private val parameterMapper: feedback.ParameterMapper by lazy { feedback.ParameterMapper() }
    private val dataSyncEventBus: app.sync4.DataSyncEventBus by lazy { app.sync4.DataSyncEventBus() }
    private val dataSynchronizationSteps: synchronization.DataSynchronizationSteps by lazy { dataSynchronizationStepsImpl }
    private val dataSynchronizationStepsImpl: app.refresh.DataSynchronizationStepsImpl by lazy { app.refresh.DataSynchronizationStepsImpl(
        mdsRefreshInteractor = app.mds.refresh.MdsDataRefresher(refreshMdsDataInteractors = listOf<app.mds.refresh.RefreshMdsDataInteractor>(app.mds.refresh.AirportMdsFetcher(airportRepository = airportRepository), app.mds.refresh.AirlineMdsFetcher(airlineRepository = airlineRepository), app.mds.refresh.LoungeRefreshMdsDataInteractor(loungeRepository = loungeApi)).onEach { it.appVersionMdsUpdateHandler = app.mds.MdsVersionManager(mdsPreferences = mdsStorage, appVersionInteractor = getAppVersionInteractor); it.lastUpdatedRepository = mdsDataSource; it.getMdsTimestampInteractor = app.mds.refresh.MdsTimestampInteractor(repository = mdsDataSource, now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() }); it.handleMdsErrorInteractor = app.mds.HandleMdsErrorInteractor(repository = mdsDataSource); it.errorReportLogger = errorReporter; it.now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() } }),
        findAndMarkOutdatedTripsInteractor = findAndMarkOutdatedTripsInteractor,
        migrateBookingServiceInteractor = app.migration.MigrateBookingServiceInteractor(authPnrDataProvider = authPnrDataProvider, authenticateManager = authRepository, persister = authActions),
        refreshTripsAndSubscribeInteractor = refreshTripsAndSubscribeInteractor,
        refreshBoardingPassesInteractor = app.boardingpass.RefreshBoardingPassesInteractor(authPnrDataProvider = authPnrDataProvider, tripRepository = tripLocalSource, boardingPassRepository = boardingPassRepository),
        refreshCalteVioInteractor = calteVioPreDownloadTrigger,
        messageCenterLoadNetworkMessagesInteractor = messageCenter.MessageCenterLoadNetworkMessagesInteractor(messageCenterService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).createService(serviceUrls.rootUrl(), messageCenter.MessageCenterApi::class.java), storageDataSource = messageCenterStorage, seenStateDataSource = messageCenterSeenStateDataSource),
        voucherSynchronizerInteractor = voucherSynchronizerInteractor,
        pastBookingsSynchronizerInteractor = pastBookingsSynchronizerInteractor,
    ) }
    private val findAndMarkOutdatedTripsInteractor: app.refresh.FindAndMarkOutdatedTripsInteractor by lazy { app.refresh.FindAndMarkOutdatedTripsInteractor(
        getAllTripsToSynchronizeInteractor = bookingsSource,
        saveTripMetadataTooOldToSynchronizeInteractor = outdatedTripsCleaner,
        boundTimeRelationMapper = boundTimeRelationMapper,
    ) }
    private val bookingsSource: app.sync.BookingsSource by lazy { app.refresh.SyncModule.provideSyncInteractor(tripLocalSource, pendingSyncPnrs) }
    private val pendingSyncPnrs: trips.sync.PendingSyncPnrs by lazy { trips.sync.PendingSyncPnrs(tripMetadataRepository = anomalySource) }
    private val anomalySource: app.data.source.AnomalySource by lazy { tripMetadataRepositoryImpl }
    private val tripMetadataRepositoryImpl: trips.sync.TripMetadataRepositoryImpl by lazy { trips.sync.TripMetadataRepositoryImpl(
        tripMetadataDBMapper = tripMetadataDBMapper,
        tripMetadataDao = tripMetadataDao,
        coreSchedulers = dispatcherProvider,
    ) }
    private val tripMetadataDBMapper: trip.db.TripMetadataDBMapper by lazy { trip.db.TripMetadataDBMapper() }
    private val tripMetadataDao: trip.db.TripMetadataDao by lazy { app.di.DatabaseModule().provideTripMetadataDao(appDatabase) }
    private val outdatedTripsCleaner: trips.sync.OutdatedTripsCleaner by lazy { trips.sync.OutdatedTripsCleaner(
        tripMetadataRepository = anomalySource,
        tripRepository = tripLocalSource,
        flightDBPersister = flightDBPersister,
    ) }
    private val flightDBPersister: flights.FlightDBPersister by lazy { flights.FlightDBPersister(
        flightDao = flightDao,
        flightDBMapper = flightDBMapper,
        coreSchedulers = dispatcherProvider,
    ) }
    private val refreshTripsAndSubscribeInteractor: app.refresh.RefreshTripsAndSubscribeInteractor by lazy { app.refresh.RefreshTripsAndSubscribeInteractor(
        refreshTripsInteractor = tripRefresher,
        subscribeBookingsInteractor = refreshPushNotificationTokenRepositoryProvider,
    ) }
    private val tripRefresher: app.refresh.TripRefresher by lazy { app.refresh.TripRefresher(
        refreshTripsForPnrsInteractor = pnrTripsSynchronizer,
        refreshTripsForProfileInteractor = profileTripsSource,
        boundRepository = tripSource,
        handleTripsInteractor = tripSyncCoordinator,
        documentIssuedLogger = documents.DocumentIssuedLogger(passengersWithDocumentsIssuedTemporaryStorage = passengerDocumentStorage, technicalTracker = trackingListener),
        technicalTracker = trackingListener,
        pnrAuthenticator = profileBookingsSync,
        featureConfig = featureFlags2,
        performanceMonitor = traceRecorder,
        tripsToAuthPnrDataMapper = tripSegmentMapper,
        bookingFactsStorage = bookingFactsStore,
    ) }
    private val pnrTripsSynchronizer: app.trip.persistence.PnrTripsSynchronizer by lazy { app.trip.persistence.PnrTripsSynchronizer(
        pnrsToSynchronize = bookingRepository,
        tripsNetworkProvider = app.trip.network.PnrTripsNetworkProvider(bookingPnrService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).createService(serviceUrls.bisCustomerUrl(), app.trip.network.PnrBookingsService::class.java), bookingMapper = bookingMapper, coreSchedulers = dispatcherProvider),
        dataSyncEventTrigger = syncLogger,
        coreSchedulers = dispatcherProvider,
        currentDateTimeProvider = currentDateTime,
    ) }
    private val bookingRepository: boardingpass.BookingRepository by lazy { app.di.BindingModule.bindAuthPnrDataInteractor(getAuthPnrDataToSynchronizeInteractorImpl) }
    private val getAuthPnrDataToSynchronizeInteractorImpl: com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetAuthPnrDataToSynchronizeInteractorImpl by lazy { com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetAuthPnrDataToSynchronizeInteractorImpl(
        authPnrDataProvider = authPnrDataProvider,
        getPnrsToSynchronizeInteractor = pendingSyncPnrs,
    ) }
    private val syncLogger: app.sync.SyncLogger by lazy { syncEventDispatcher }
    private val syncEventDispatcher: app.sync4.SyncEventDispatcher by lazy { app.sync4.SyncEventDispatcher(dataSyncEventBus = dataSyncEventBus, currentDateTimeProvider = currentDateTime) }
    private val profileTripsSource: app.trip.persistence.ProfileTripsSource by lazy { app.di.BindingModule.provideRefreshTripsForProfileInteractor(dagger.Lazy { profileTripsFetcher }) }
    private val profileTripsFetcher: app.trip.persistence.ProfileTripsFetcher by lazy { app.trip.persistence.ProfileTripsFetcher(profileTripsNetworkProvider = pnrDataStore, dataSyncEventTrigger = syncLogger) }
    private val pnrDataStore: pnr.provider.PnrDataStore by lazy { app.profile.ProfileNetworkModule.provideProfileTripsNetwork(dagger.Lazy { profileTripsNetworkProvider }) }
    private val profileTripsNetworkProvider: app.profile.trips.ProfileTripsNetworkProvider by lazy { app.profile.trips.ProfileTripsNetworkProvider(
        bookingProfileService = profileBookingsService,
        bookingMapper = bookingMapper,
        pastBookingsMapper = app.booking.past.PastBookingsMapper(),
        addBookingWithMilesSuccessMapper = addBookingResultMapper,
        coreSchedulers = dispatcherProvider,
        bookingProfileErrorMapper = addBookingErrorMapper,
    ) }
    private val profileBookingsService: app.profile.trips.ProfileBookingsService by lazy { app.profile.ProfileNetworkModule.createTripsApi(okHttpClient.newBuilder().addInterceptor(app.auth.interceptors.AuthHeaderInterceptor(authStateStore = authStateStore, accessTokenProvider = oneIdTokensStore, featureConfig = featureFlags2)).addInterceptor(app.auth.interceptors.DPoPNonceInterceptor(dPopHeaderProvider, featureFlags2)).build(), moshiConverterFactory, errorHandlingCallAdapterFactory, serviceUrls) }
    private val serviceUrls: networking.errors.ServiceUrls by lazy { networking.errors.ServiceUrls() }
    // web: the SDUI service (draneFen's NetworkModule); it reads pages as text (SduiApi's ...AsText), so its Moshi reads a JSON
    // object or array as its JSON text too, where Moshi's own String adapter takes JSON strings only
    private val draneFenItemMapper by lazy { app.priratro.mapper.ActionV2Mapper().let { app.priratro.mapper.ItemMapper(it, app.priratro.mapper.ButtonV2Mapper(it), app.priratro.mapper.TelbeLixImageVariantMapper()) } }
    private val sduiApi: app.midenex.service.SduiApi by lazy { com.ixlelia.lhgroupapp.draneFen.data.di.NetworkModule.provideBaseApi(okHttpClient = okHttpClient, backendConfig = serviceUrls,
        moshiConverterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(com.squareup.moshi.Moshi.Builder().add(String::class.java, object : com.squareup.moshi.JsonAdapter<String>() {
            override fun fromJson(reader: com.squareup.moshi.JsonReader): String? = if (reader.peek() == com.squareup.moshi.JsonReader.Token.STRING) reader.nextString() else reader.nextSource().use { it.readUtf8() }
            override fun toJson(writer: com.squareup.moshi.JsonWriter, value: String?) { writer.value(value) }
        }).build())) }
    private val bookingMapper: app.booking.response.BookingMapper by lazy { app.booking.response.BookingMapper(
        flightMapper = bookingFlightMapper,
        ixbeRioMapper = ixbeRioMapper,
        calteVioMapper = calteVioMapper,
        cateringPreorderMapper = cateringPreorderMapper,
        boundIrregOptionsMapper = boundServiceMapper,
        mbpPrintChannelMapper = mbpPrintChannelMapper,
        membershipStatusMapper = membershipStatusMapper,
        flightBookingTransferMapper = walkingTimeMapper,
        co2CompensationMapper = co2CompensationMapper,
    ) }
    private val bookingFlightMapper: app.booking.mapper.BookingFlightMapper by lazy { app.booking.mapper.BookingFlightMapper(
        dateTimeWithOffsetFormatter = dateTimeParser,
        bookingDateFormatter = dateParser,
        bookingAircraftMapper = transportationMapper,
        bookingPreviousFlightMapper = previousFlightMapper,
        flightIrregMapper = flightIrregMapper,
    ) }
    private val dateTimeParser: codec.DateTimeParser by lazy { codec.DateTimeParser() }
    private val dateParser: app.booking.response.DateParser by lazy { app.booking.response.DateParser() }
    private val transportationMapper: app.booking.response.TransportationMapper by lazy { app.booking.response.TransportationMapper() }
    private val previousFlightMapper: app.booking.response.PreviousFlightMapper by lazy { app.booking.response.PreviousFlightMapper(formatter = dateParser) }
    private val flightIrregMapper: app.booking2.FlightIrregMapper by lazy { app.booking2.FlightIrregMapper() }
    private val ixbeRioMapper: app.booking.response.IxbeRioMapper by lazy { app.booking.response.IxbeRioMapper(
        dateTimeWithOffsetFormatter = dateTimeParser,
        translator = localePreferenceString,
    ) }
    private val calteVioMapper: onboard.menu.CalteVioMapper by lazy { onboard.menu.CalteVioMapper(
        calteVioUrlModifier = calteVioUrlModifier,
        serverResourceMapper = serverResourceMapper,
        errorReportLogger = errorReporter,
    ) }
    private val calteVioUrlModifier: onboard.menu.CalteVioUrlModifier by lazy { onboard.menu.CalteVioUrlModifier(config = configSnapshot) }
    private val serverResourceMapper: resourcemapper.ServerResourceMapper by lazy { resourcemapper.ServerResourceMapper() }
    private val cateringPreorderMapper: app.booking.cateringpreorder.CateringPreorderMapper by lazy { app.booking.cateringpreorder.CateringPreorderMapper() }
    private val boundServiceMapper: app.booking2.BoundServiceMapper by lazy { app.booking2.BoundServiceMapper() }
    private val mbpPrintChannelMapper: app.booking.response.MbpPrintChannelMapper by lazy { app.booking.response.MbpPrintChannelMapper() }
    private val membershipStatusMapper: app.booking.response.MembershipStatusMapper by lazy { app.booking.response.MembershipStatusMapper() }
    private val walkingTimeMapper: app.booking.walkingtime.WalkingTimeMapper by lazy { app.booking.walkingtime.WalkingTimeMapper() }
    private val co2CompensationMapper: app.booking.response.Co2CompensationMapper by lazy { app.booking.response.Co2CompensationMapper() }
    private val addBookingResultMapper: app.booking.mapping.AddBookingResultMapper by lazy { app.booking.mapping.AddBookingResultMapper() }
    private val addBookingErrorMapper: app.booking.mapping.AddBookingErrorMapper by lazy { app.booking.mapping.AddBookingErrorMapper() }
    private val tripSyncCoordinator: app.trip.persistence.TripSyncCoordinator by lazy { app.trip.persistence.TripSyncCoordinator(
        tripErrorHandler = invalidHashErrorReporter,
        tripRepository = tripLocalSource,
        tripMetadataSaver = atLeastOnceSyncMarker,
        bookingErrorMapper = bookingErrorMapper,
        dataSyncEventTrigger = syncLogger,
        shortcutsUpdater = shortcutsUpdater,
    ) }
    private val invalidHashErrorReporter: app.trip.persistence.InvalidHashErrorReporter by lazy { app.trip.persistence.InvalidHashErrorReporter(
        handleTripErrorPnrInteractor = tripErrorsCallback,
        errorReportLogger = errorReporter,
    ) }
    private val tripErrorsCallback: app.trips.profile.TripErrorsCallback by lazy { pnrErrorHandler }
    private val pnrErrorHandler: app.auth.pnr.PnrErrorHandler by lazy { app.auth.pnr.PnrErrorHandler(
        filterPastPnrsInteractor = pastTripPnrsFetcher,
        saveTooOldToSynchronizeInteractor = outdatedTripsCleaner,
        removePnrInteractor = pnrSearchGateway,
        authInteractor = bookingRepository,
        authenticateManager = authRepository,
        persister = authActions,
    ) }
    private val pastTripPnrsFetcher: app.trip.persistence.PastTripPnrsFetcher by lazy { app.trip.persistence.PastTripPnrsFetcher(tripRepository = tripLocalSource, isPastTripInteractor = isPastTripInteractor) }
    private val isPastTripInteractor: app.trip.persistence.IsPastTripInteractor by lazy { app.trip.persistence.IsPastTripInteractor(
        currentDateTime = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    private val pnrSearchGateway: app.pnr.PnrSearchGateway by lazy { removePnrInteractor }
    private val removePnrInteractor: app.pnr.RemovePnrInteractor by lazy { app.pnr.RemovePnrInteractor(authActions = authActions, clearTripsUseCase = clearTripsUseCase) }
    private val clearTripsUseCase: app.trips.profile.ClearTripsUseCase by lazy { app.trips.profile.ClearTripsUseCase(
        tripRepository = tripLocalSource,
        tripMetadataRepository = anomalySource,
        shortcutsUpdater = shortcutsUpdater,
    ) }
    private val shortcutsUpdater: app.shortcuts.ShortcutsUpdater by lazy { shortcutSynchronizer }
    private val shortcutSynchronizer: app.shortcut2.ShortcutSynchronizer by lazy { app.shortcut2.ShortcutSynchronizer(
        shortcutManagerProxy = shortcutUpdater,
        shortcutFactory = shortcutCombiner,
        featureConfig = featureFlags2,
    ) }
    private val shortcutUpdater: app.shortcut2.ShortcutUpdater by lazy { app.shortcut2.ShortcutUpdater(context = application, shortcutInfoSystemMapper = shortcutInfoMapper) }
    private val shortcutInfoMapper: app.shortcut2.ShortcutInfoMapper by lazy { app.shortcut2.ShortcutInfoMapper(context = application) }
    private val shortcutCombiner: app.shortcut2.ShortcutCombiner by lazy { app.shortcut2.ShortcutCombiner(
        staticShortcutFactory = staticShortcutProvider,
        dynamicShortcutFactory = dynamicShortcutFactory,
    ) }
    private val staticShortcutProvider: app.shortcut2.StaticShortcutProvider by lazy { app.shortcut2.StaticShortcutProvider(
        shortcutDestinationFactory = shortcutDestinationFactory,
        flightStatusShortcutFactory = shortcutSource,
    ) }
    private val shortcutDestinationFactory: app.shortcut2.ShortcutDestinationFactory by lazy { app.shortcut2.ShortcutModule().provideShortcutDestinationFactory(shortcutDestinationFactoryImpl) }
    private val shortcutDestinationFactoryImpl: app.shortcut2.ShortcutDestinationFactoryImpl by lazy { app.shortcut2.ShortcutDestinationFactoryImpl(context = application) }
    private val shortcutSource: app.shortcut2.ShortcutSource by lazy { flightStatusShortcuts }
    private val flightStatusShortcuts: app.banner3.FlightStatusShortcuts by lazy { app.banner3.FlightStatusShortcuts(shortcutDestinationFactory = shortcutDestinationFactory) }
    private val dynamicShortcutFactory: app.shortcut2.DynamicShortcutFactory by lazy { app.shortcut2.DynamicShortcutFactory(
        boardingPassShortcutFactory = boardingPassShortcutFactory,
        checkInShortcutFactory = checkInShortcutFactory,
        getBoundsInteractor = getBoundsInteractor,
    ) }
    private val boardingPassShortcutFactory: app.shortcut2.BoardingPassShortcutFactory by lazy { boardingPassShortcutProvider }
    private val boardingPassShortcutProvider: boardingpass2.BoardingPassShortcutProvider by lazy { boardingpass2.BoardingPassShortcutProvider(
        boardingPassRepository = boardingPassRepository,
        shortcutDestinationFactory = shortcutDestinationFactory,
        boundPhaseMapper = boundPhaseMapper,
    ) }
    private val boundPhaseMapper: app.flight.phase.BoundPhaseMapper by lazy { app.flight.phase.BoundPhaseMapper(
        flightStateCalculator = flightStateCalculator,
        currentDateTime = currentDateTime,
    ) }
    private val flightStateCalculator: bookings.FlightStateCalculator by lazy { bookings.FlightStateCalculator(checkInOpenDateLogic = checkInOpenDateLogic, featureConfig = featureFlags2) }
    private val checkInShortcutFactory: app.shortcut2.CheckInShortcutFactory by lazy { app.shortcut2.ShortcutModule().provideCheckInShortcutFactory(checkInShortcutFactoryImpl) }
    private val checkInShortcutFactoryImpl: app.shortcut2.CheckInShortcutFactoryImpl by lazy { app.shortcut2.CheckInShortcutFactoryImpl(
        shortcutDestinationFactory = shortcutDestinationFactory,
        now = currentDateTime,
        checkInOpenDateLogic = checkInOpenDateLogic,
        lorvaToArgsFactory = entryBundleFactory,
    ) }
    private val atLeastOnceSyncMarker: trips.sync.AtLeastOnceSyncMarker by lazy { trips.sync.AtLeastOnceSyncMarker(tripMetadataRepository = anomalySource) }
    private val bookingErrorMapper: app.trip.persistence.BookingErrorMapper by lazy { app.trip.persistence.BookingErrorMapper() }
    internal val profileBookingsSync: app.auth.pnr.ProfileBookingsSync by lazy { pnrAuthenticator }
    private val pnrAuthenticator: app.auth.pnr.PnrAuthenticator by lazy { app.auth.pnr.PnrAuthenticator(
        authRepository = authRepository,
        authPnrDataProvider = authPnrDataProvider,
        authPnrDataSaver = authPnrDataSaver,
        notYetSyncMarker = trips.sync.NotYetSyncMarker(tripMetadataRepository = anomalySource),
    ) }
    private val authPnrDataSaver: app.auth.pnr.AuthPnrDataSaver by lazy { app.auth.pnr.AuthPnrDataSaver(authPnrDataPersister = authActions, featureConfig = featureFlags2) }
    private val tripSegmentMapper: app.boardingpass4.TripSegmentMapper by lazy { app.boardingpass4.TripSegmentMapper() }
    private val bookingFactsStore: app.sync.BookingFactsStore by lazy { app.sync.BookingFactsStore(commonPreferences = preferenceStore) }
    private val refreshPushNotificationTokenRepositoryProvider: app.pushtoken.refresh.RefreshPushNotificationTokenRepositoryProvider by lazy { pushNotificationSubscriber }
    private val pushNotificationSubscriber: subscription.PushNotificationSubscriber by lazy { subscription.PushNotificationSubscriber(
        getTripsForSubscriptionsInteractor = getTripsForSubscriptionsInteractor,
        getFlightBookingsWithFlightInCfiWindowInteractor = getFlightBookingsOutsideUpdateWindowInteractor,
        subscriptionRequestFactory = subscriptionRequestFactory,
        subscribeForPushNotificationsInteractor = subscribeForPushNotificationsInteractor,
    ) }
    private val getTripsForSubscriptionsInteractor: subscription.GetTripsForSubscriptionsInteractor by lazy { subscription.GetTripsForSubscriptionsInteractor(
        retrieveAllTripsInteractor = getTripsUseCase,
        bookingSubscriptionWindowChecker = tripSubscriptionWindowChecker,
    ) }
    private val getTripsUseCase: app.trips.profile.GetTripsUseCase by lazy { app.trips.profile.GetTripsUseCase(tripRepository = tripLocalSource) }
    private val tripSubscriptionWindowChecker: subscription.TripSubscriptionWindowChecker by lazy { subscription.TripSubscriptionWindowChecker(now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() }) }
    private val getFlightBookingsOutsideUpdateWindowInteractor: subscription.GetFlightBookingsOutsideUpdateWindowInteractor by lazy { subscription.GetFlightBookingsOutsideUpdateWindowInteractor(
        getFlightBookingsInteractor = bookingsLoader,
        flightUpdateWindowChecker = flightUpdateWindowChecker,
    ) }
    private val bookingsLoader: bookings.BookingsLoader by lazy { bookings.BookingsLoader(getBoundsInteractor = getBoundsInteractor) }
    private val flightUpdateWindowChecker: subscription.FlightUpdateWindowChecker by lazy { subscription.FlightUpdateWindowChecker(now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() }) }
    private val subscriptionRequestFactory: app.subscription.SubscriptionRequestFactory by lazy { app.subscription.SubscriptionRequestFactory(
        deviceDataFactory = deviceDataFactory,
        bookingSubscriptionsRequestFactory = tripSubscriptionFactory,
        flightSubscriptionsRequestFactory = flightSubscriptionFactory,
        bravoLioSubscriptionsRequestFactory = baggageSubscriptionFactory,
        profileSubscriptionRequestFactory = subscriptionProvider,
    ) }
    private val deviceDataFactory: app.subscription.DeviceDataFactory by lazy { app.subscription.DeviceDataFactory(
        deviceInfoProvider = deviceInfoProvider,
        applicationId = app.di3.NameProvider.provideName(appInfo),
        devicePreferences = devicePreferences,
        applicationLocaleProvider = applicationLocaleProvider,
        appVersionProvider = appVersionProvider,
        getUserConsentInteractor = consentProvider,
    ) }
    private val devicePreferences: app.preferences3.DevicePreferences by lazy { app.preferences3.DevicePreferences(securePreferences = securePreferences) }
    private val applicationLocaleProvider: app.locale2.ApplicationLocaleProvider by lazy { regionLocaleProvider }
    private val regionLocaleProvider: app.locale3.RegionLocaleProvider by lazy { app.locale3.RegionLocaleProvider(
        applicationSettingsPreferences = countryPreferences,
        localeProvider = localeResolver,
    ) }
    private val countryPreferences: app.preferences3.CountryPreferences by lazy { app.preferences3.CountryPreferences(commonPreferences = preferenceStore) }
    private val consentProvider: consent.ConsentProvider by lazy { consent.ConsentProvider(tealiumConsentManagerWrapper = tealiumConsentManager) }
    private val tealiumConsentManager: consent.TealiumConsentManager by lazy { tealiumConsentProvider }
    private val tealiumConsentProvider: app.consent.TealiumConsentProvider by lazy { app.consent.TealiumConsentProvider(
        featureConfig = featureFlags2,
        tealiumConsentManager = javax.inject.Provider { consentManager },
        currentDateTimeProvider = currentDateTime,
    ) }
    private val consentManager: com.tealium.core.consent.ConsentManager by lazy { app.di.providers.ProvideSessionProvider.provideSession(tealiumInstance) }
    private val tripSubscriptionFactory: app.subscription.TripSubscriptionFactory by lazy { app.subscription.TripSubscriptionFactory(featureConfig = featureFlags2) }
    private val flightSubscriptionFactory: app.subscription.FlightSubscriptionFactory by lazy { app.subscription.FlightSubscriptionFactory(isPushNotificationTokenExistsInteractor = pushTokenChecker) }
    private val pushTokenChecker: app.preferences3.PushTokenChecker by lazy { app.preferences3.PushTokenChecker(devicePreferences = devicePreferences) }
    private val baggageSubscriptionFactory: app.subscription.BaggageSubscriptionFactory by lazy { app.subscription.BaggageSubscriptionFactory(
        featureConfig = featureFlags2,
        isPushNotificationTokenExistsInteractor = pushTokenChecker,
    ) }
    private val subscriptionProvider: app.subscription.SubscriptionProvider by lazy { pushNotificationSubscriptions }
    private val pushNotificationSubscriptions: pushnotification.PushNotificationSubscriptions by lazy { pushnotification.PushNotificationSubscriptions(
        isPushNotificationTokenExistsInteractor = pushTokenChecker,
        authStateProvider = authStateStream,
        ucidProvider = flightInfoProvider,
        refreshPushNotificationTokenInteractor = refreshPushNotificationTokenInteractor,
    ) }
    private val flightInfoProvider: pnr.provider.FlightInfoProvider by lazy { oneIdTokenProvider }
    private val oneIdTokenProvider: oneid.OneIdTokenProvider by lazy { oneid.OneIdTokenProvider(oneIdTokensStore = oneIdTokensStore) }
    private val refreshPushNotificationTokenInteractor: app.pushtoken.refresh.RefreshPushNotificationTokenInteractor by lazy { app.pushtoken.refresh.RefreshPushNotificationTokenInteractor(repository = refreshPushNotificationTokenRepository) }
    private val refreshPushNotificationTokenRepository: app.pushtoken.refresh.RefreshPushNotificationTokenRepository by lazy { pushNotificationTokenRefresher }
    private val pushNotificationTokenRefresher: subscription.PushNotificationTokenRefresher by lazy { subscription.PushNotificationTokenRefresher(devicePreferences = devicePreferences, firebaseMessaging = firebaseMessaging) }
    private val firebaseMessaging: com.google.firebase.messaging.FirebaseMessaging by lazy { network2.NetworkModule.provideFirebaseMessaging() }
    private val subscribeForPushNotificationsInteractor: com.ixlelia.lhgroupapp.notification.data.subscription.SubscribeForPushNotificationsInteractor by lazy { com.ixlelia.lhgroupapp.notification.data.subscription.SubscribeForPushNotificationsInteractor(
        subscriptionService = subscriptionApi,
        coreSchedulers = dispatcherProvider,
        subscriptionRequestChecksumCalculator = subscriptionRequestChecksumCalculator,
        subscriptionRequestChecksumStore = subscriptionChecksumStore,
        deviceDataValidator = deviceDataValidator,
        errorReportLogger = errorReporter,
        isPushNotificationTokenExistsInteractor = pushTokenChecker,
        refreshPushNotificationTokenInteractor = refreshPushNotificationTokenInteractor,
    ) }
    private val subscriptionApi: app.subscription.SubscriptionApi by lazy { network2.NetworkModule.createRxJava3Service(okHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, serviceUrls) }
    private val subscriptionRequestChecksumCalculator: com.ixlelia.lhgroupapp.notification.data.subscription.SubscriptionRequestChecksumCalculator by lazy { com.ixlelia.lhgroupapp.notification.data.subscription.SubscriptionRequestChecksumCalculator() }
    private val subscriptionChecksumStore: subscription.SubscriptionChecksumStore by lazy { subscription.SubscriptionChecksumStore(commonPreferences = preferenceStore) }
    private val deviceDataValidator: app.subscription.DeviceDataValidator by lazy { app.subscription.DeviceDataValidator() }
    private val calteVioPreDownloadTrigger: onboard.CalteVioPreDownloadTrigger by lazy { onboard.CalteVioPreDownloadTrigger(
        calteVioRepository = calteVioRepository,
        calteVioPreDownloadInteractor = calteVioPreDownloader,
        eventTrigger = syncLogger,
    ) }
    private val calteVioRepository: app.onboard2.CalteVioRepository by lazy { calteVioFilesRepository }
    private val calteVioFilesRepository: onboarding.CalteVioFilesRepository by lazy { onboarding.CalteVioFilesRepository(
        pdfDownloader = resourceDownloader,
        calteVioFilesProvider = calteVioFileProvider,
        calteVioFilesCache = calteVioFileCache,
        calteVioFilesCleaner = oldFileCleaner,
        schedulers = dispatcherProvider,
    ) }
    private val resourceDownloader: app.flight.status.ResourceDownloader by lazy { app.di.BindingModule.bindImpl(providers.ResourceDownloaderImpl(okHttpClient = okHttpClient)) }
    private val calteVioFileProvider: app.onboard2.CalteVioFileProvider by lazy { app.onboard2.CalteVioFileProvider(
        calteVioLocalFileConverter = calteVioLocalFileConverter,
        calteVioFileCache = calteVioFileCache,
    ) }
    private val calteVioLocalFileConverter: app.onboard2.CalteVioLocalFileConverter by lazy { urlFileResolver }
    private val urlFileResolver: app.onboard.UrlFileResolver by lazy { app.onboard.UrlFileResolver(calteVioLocalFolderProvider = calteVioLocalFolderProvider) }
    private val calteVioLocalFolderProvider: app.onboard.CalteVioLocalFolderProvider by lazy { app.onboard.CalteVioLocalFolderProvider(appContext = application) }
    private val calteVioFileCache: app.onboard2.CalteVioFileCache by lazy { localFileRepository }
    private val localFileRepository: app.onboard.LocalFileRepository by lazy { app.onboard.LocalFileRepository(calteVioLocalFolderProvider = calteVioLocalFolderProvider) }
    private val oldFileCleaner: app.onboard.OldFileCleaner by lazy { app.onboard.OldFileCleaner(
        calteVioLocalFolderProvider = calteVioLocalFolderProvider,
        techConfig = refreshConfig,
        now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    private val calteVioPreDownloader: onboard.CalteVioPreDownloader by lazy { onboard.CalteVioPreDownloader(
        calteVioRepository = calteVioRepository,
        getBoundsInteractor = getBoundsInteractor,
        onboardResourceTranslator = onboardResourceTranslator,
    ) }
    private val onboardResourceTranslator: app.onboard2.OnboardResourceTranslator by lazy { localizedCalteVioText }
    private val localizedCalteVioText: app.onboard.LocalizedCalteVioText by lazy { app.onboard.LocalizedCalteVioText(localeProvider = localeResolver) }
    private val voucherSynchronizerInteractor: app.lorvato.VoucherSynchronizerInteractor by lazy { app.lorvato.VoucherSynchronizerInteractor(
        tripRepository = tripLocalSource,
        voucherRepository = voucherRepositoryImpl,
        featureConfig = featureFlags2,
    ) }
    private val pastBookingsSynchronizerInteractor: profile.pastBookings.PastBookingsSynchronizerInteractor by lazy { profile.pastBookings.PastBookingsSynchronizerInteractor(
        profileTripsNetworkProvider = pnrDataStore,
        valleVelRepository = fennoZaSource,
        featureConfig = featureFlags2,
    ) }
    private val fennoZaSource: app.data.source.FennoZaSource by lazy { valleVelRepositoryImpl }
    private val valleVelRepositoryImpl: app.vallevel.ValleVelRepositoryImpl by lazy { app.vallevel.ValleVelRepositoryImpl(fennoZaDao = fennoZaRepository, fennoZaDBMapper = fennoZaDbMapper) }
    private val fennoZaRepository: fennoza.db.FennoZaRepository by lazy { app.di.DatabaseModule().provideFennoZaRepository(appDatabase) }
    private val fennoZaDbMapper: fennoza.db.FennoZaDbMapper by lazy { fennoza.db.FennoZaDbMapper() }
    private val syncCommandProcessor: app.sync2.SyncCommandProcessor by lazy { app.sync2.SyncCommandProcessor(dataSynchronizationTimeConstraint = syncStalenessChecker) }
    private val syncStalenessChecker: app.sync.SyncStalenessChecker by lazy { app.sync.SyncStalenessChecker(
        dataSynchronizationEventStore = stateListener,
        currentDateTimeProvider = currentDateTime,
        techConfig = refreshConfig,
    ) }
    private val configBundle: app.config2.ConfigBundle by lazy { app.di2.NetworkServiceProvider.provideNetworkService(configSnapshot, featureFlags2, refreshConfig) }
    private val trackerGroup: app.errors.TrackerGroup by lazy { app.errors.TrackerGroup(
        accessibilityTracker = accessibilityTrackable,
        darkModeTracker = darkModeTracker,
        deviceConfigurationTracker = deviceConfigurationTracker,
    ) }
    private val accessibilityTrackable: app.tracking5.AccessibilityTrackable by lazy { accessibilityTracker }
    private val accessibilityTracker: app.errors.AccessibilityTracker by lazy { app.errors.AccessibilityTracker(tracker = trackingListener, context = application) }
    private val darkModeTracker: app.errors.DarkModeTracker by lazy { app.errors.DarkModeTracker(tracker = trackingListener, context = application) }
    private val deviceConfigurationTracker: app.errors.DeviceConfigurationTracker by lazy { app.errors.DeviceConfigurationTracker(
        deviceInfoProvider = deviceInfoProvider,
        deviceTypeProvider = deviceTypeProvider,
        tracker = trackingListener,
    ) }
    private val deviceTypeProvider: device.DeviceTypeProvider by lazy { deviceTypeProviderImpl }
    private val deviceTypeProviderImpl: app.deviceinfo.DeviceTypeProviderImpl by lazy { app.deviceinfo.DeviceTypeProviderImpl(context = application) }
    private val wearableConnectedDevicesTracker: app.errors.WearableConnectedDevicesTracker by lazy { app.errors.WearableConnectedDevicesTracker(
        wearableConnectedDevicesProvider = wearableDevicesProvider,
        tracker = trackingListener,
        featureConfig = featureFlags2,
    ) }
    private val wearableDevicesProvider: wearable.WearableDevicesProvider by lazy { wearable.WearableDevicesProvider(context = application) }
    private val mdsLanguageSyncer: app.gartatia.MdsLanguageSyncer by lazy { app.gartatia.MdsLanguageSyncer(
        mdsPreferences = mdsStorage,
        airportRepository = airportRepository,
        localeProvider = localeResolver,
        refreshBoundCacheLangInteractor = boundCacheRefresher,
    ) }
    private val mdsStorage: mds.MdsStorage by lazy { referenceDataPreferences }
    private val referenceDataPreferences: app.preferences3.ReferenceDataPreferences by lazy { app.preferences3.ReferenceDataPreferences(commonPreferences = preferenceStore) }
    private val airportRepository: airports.AirportRepository by lazy { airportRepositoryImpl }
    private val airportRepositoryImpl: airport.data.AirportRepositoryImpl by lazy { airport.data.AirportRepositoryImpl(
        airportDBPersister = airportDBPersister,
        airportDBProvider = airportAirportRepository,
        airportDBCleaner = airportDBCleaner,
        airportFileDataSource = airportFileLoader,
        airportNetworkDataSource = airportRemoteLoader,
        airportTranslator = airportTranslator,
    ) }
    private val airportDBPersister: airport.AirportDBPersister by lazy { airport.AirportDBPersister(
        airportDao = airportDao,
        coreSchedulers = dispatcherProvider,
        airportDBMapper = airportDbMapper,
        airportTranslationsDBMapper = airportTranslationMapper,
    ) }
    private val airportDao: app.airport.db.AirportDao by lazy { app.di.DatabaseModule().provideAirportDao(appDatabase) }
    private val airportTranslationMapper: airport.names.AirportTranslationMapper by lazy { airport.names.AirportTranslationMapper(jsonKeyValueMapper = notificationMapper) }
    private val notificationMapper: json.NotificationMapper by lazy { mapJsonAdapter }
    private val mapJsonAdapter: codec.MapJsonAdapter by lazy { codec.MapJsonAdapter(jsonAdapter = jsonAdapter) }
    private val galveTixDao: app.galvetix.GalveTixDao by lazy { app.di.DatabaseModule().provideGalveTixDao(appDatabase) }
    private val airportAirportRepository: airport.AirportRepository by lazy { airport.AirportRepository(
        airportDao = airportDao,
        coreSchedulers = dispatcherProvider,
        airportDBMapper = airportDbMapper,
        airportNameDao = airportNameStore,
        airportCountryNameDao = countryNameStore,
        airportTranslationsDBMapper = airportTranslationMapper,
    ) }
    private val airportNameStore: airport.names.AirportNameStore by lazy { app.di.DatabaseModule().provideAirportNameStore(appDatabase) }
    private val countryNameStore: airport.names.CountryNameStore by lazy { app.di.DatabaseModule().provideCountryNameStore(appDatabase) }
    private val airportDBCleaner: airport.AirportDBCleaner by lazy { airport.AirportDBCleaner(
        airportDao = airportDao,
        flightDao = flightDao,
        airportNameDao = airportNameStore,
        airportCountryNameDao = countryNameStore,
    ) }
    private val airportFileLoader: airport.AirportFileLoader by lazy { airport.AirportFileLoader(
        airportMapper = airportMapper,
        coreSchedulers = dispatcherProvider,
        fileUtil = fileCache,
    ) }
    private val airportMapper: airportdata.AirportMapper by lazy { airportdata.AirportMapper() }
    private val fileCache: app.locale4.FileCache by lazy { app.locale4.FileCache(
        appContext = application,
        jsonAdapter = jsonConverter,
        currentTimestampProvider = epochClock,
    ) }
    private val airportRemoteLoader: airport.AirportRemoteLoader by lazy { airport.AirportRemoteLoader(
        airportService = app.network4.ApiServiceFactory.createService(retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory), serviceUrls),
        airportMapper = airportMapper,
        coreSchedulers = dispatcherProvider,
        mdsErrorMapper = endpointGoneErrorMapper,
    ) }
    private val endpointGoneErrorMapper: app.config3.EndpointGoneErrorMapper by lazy { app.config3.EndpointGoneErrorMapper() }
    private val airportTranslator: airport.AirportTranslator by lazy { airport.AirportTranslator(translator = localePreferenceString) }
    private val boundCacheRefresher: app.gartatia.BoundCacheRefresher by lazy { app.gartatia.BoundCacheRefresher(boundRepository = tripSource) }
    private val moreMenuTrackingManager: app.tracking.TrackingManager by lazy { app.tracking.MoreMenuTrackingManager(clickTracker = tracking.EventTracker(trackingManager = tracking5TrackingManager), trackingManager = tracking5TrackingManager) }
    private val webViewCountryResolver: countrycode.CountryCodeSource by lazy { webview.WebViewSupportProvidersModule.selectSupportedCountryChecker(configSnapshot, { app.webview.country.LanguageCountryResolver(isWebViewDeviceCountrySupportedChecker = webViewCountrySupportChecker, applicationLocaleProvider = applicationLocaleProvider, webviewConfig = staticPagesBase) }, { app.webview.country.WebViewCountryFallbackResolver(isWebViewDeviceCountrySupportedChecker = webViewCountrySupportChecker, applicationLocaleProvider = applicationLocaleProvider, webviewConfig = staticPagesBase) }, { app.webview.country.WebViewCountryResolver(isWebViewDeviceCountrySupportedChecker = webViewCountrySupportChecker, applicationLocaleProvider = applicationLocaleProvider, webviewConfig = staticPagesBase) }) }
    private val staticPagesBase: app.staticpages.StaticPagesBase by lazy { webview.WebViewConfigModule.selectWebViewConfig({ baseStaticPagesConfig }, { baseLocalizedStaticPagesConfig }, { baseRegionalStaticPagesConfig }, { app.staticpages.TrackedSixLanguageStaticPages(staticPagesConfig, generalConfig) }, { app.staticpages.TrackedTenLanguageStaticPages(staticPagesConfig, generalConfig) }, { emptyStaticPagesConfig }) }
    private val baseStaticPagesConfig: app.staticpages.BaseStaticPagesConfig by lazy { app.di2.CoreFactory.provideStaticPagesConfigImpl(staticPagesConfig, generalConfig) }
    private val appDataCleaner: app.cleanup.AppDataCleaner by lazy { app.cleanup.AppDataCleaner(
        deleteTripsInteractor = clearTripsUseCase,
        flightRepository = flights.BookedFlightSource(bookingDao = app.di.DatabaseModule().provideFlightBookingDao(appDatabase), clock = javax.inject.Provider { org.joda.time.DateTime.now() }, schedulers = dispatcherProvider, flightDBProvider = flights.FlightDBSync(flightDao = flightDao, flightDBMapper = flightDBMapper, schedulers = dispatcherProvider), flightDBPersister = flightDBPersister),
        deleteAuthPnrInteractor = app.auth.pnr.AuthPnrClearer(authPnrPersister = authActions),
        deleteBoardingPassesInteractor = app.boardingpass4.BoardingPassRefresher(boardingPassRepository = boardingPassRepository, shortcutsUpdater = shortcutsUpdater),
        clearNotificationsInteractor = app.notification.NotificationCleanupInteractor(notificationCleaner = app.notification.LazyNotificationManager(context = application)),
        cookieCleaner = app.cookie.WebCookieClearer(cookieManager = dagger.Lazy { android.webkit.CookieManager.getInstance() }, schedulers = dispatcherProvider),
        aircraftRepository = app.renvonix.AircraftDataProvider(aircraftDao = aircraftStore, schedulers = dispatcherProvider),
        subscribeBookingsInteractor = refreshPushNotificationTokenRepositoryProvider,
        appAlarmCleaner = boundary.BoundsAlarmController(checkInNotificationScheduler = checkInNotificationScheduler),
        nonAmadeusBelmeTroPreferences = belmetro.BelmeTroStore(securePreferences = securePreferences, jsonAdapter = jsonAdapter),
        messageCenterClearInteractor = messageCenterStorage,
        consentManagerReinitializer = app.consent2.ConsentManagerClearer(tealiumConsentManagerWrapper = tealiumConsentManager),
        sysaVikHistoryRepository = app.renvonix.SysaVikHistoryRepositoryImpl(sysaVikHistoryDao = app.di.DatabaseModule().provideSysaVikHistoryRepository(appDatabase), sysaVikHistoryMapper = flight.history.SysaVikHistoryMapper(), currentTimestampProvider = epochClock),
        voucherRepository = voucherRepositoryImpl,
        valleVelRepository = fennoZaSource,
    ) }
    private val imageLoader: coil.ImageLoader by lazy { app.di3.NetworkModule().createClient(application, okHttpClient) }
    private val appInfo: app.di3.AppInfo by lazy { app.di3.AppInfo() }
    private val passengerDocumentStorage: passengerdocuments.PassengerDocumentStorage by lazy { passengerdocuments.PassengerDocumentStorage() }
    private val mdsDataSource: mds.MdsDataSource by lazy { lastupdated.MdsLastUpdatedRepository(lastUpdatedDao = app.di.DatabaseModule().provideLastUpdatedDao(appDatabase), toDomainMapper = lastupdated.LastUpdatedDomainMapper(errorReportLogger = errorReporter), toDataMapper = lastupdated.LastUpdatedDataMapper()) }
    private val flightWindowFinder: boardingpass.FlightWindowFinder by lazy { boardingpass.FlightWindowFinder(now = dagger.Lazy { app.provider.DateTimeProvider.getDateTimeNow() }) }
    private val boardingPassRepository: boardingpass.BoardingPassRepository by lazy { boardingpass.BoardingPassRepositoryImpl(boardingPassFetcher = app.boardingpass3.BoardingPassFetcher(boardingPassService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).createService(serviceUrls.mbpUrl(), app.boardingpass2.BoardingPassApi::class.java), coreSchedulers = dispatcherProvider, boardingPassMapper = app.boardingpass2.BoardingPassResponseMapper(), boardingPassRequestCreator = app.boardingpass2.BoardingPassRequestFactory(localeProvider = localeResolver, boardingPassRefreshWindowChecker = flightWindowFinder, bookingFactsStorage = bookingFactsStore), boardingPassRefreshWindowChecker = flightWindowFinder), boardingPassDao = boardingPassDao, boardingPassEntityMapper = boardingPassEntityMapper, boardingPassMerger = app.boardingpass3.BoardingPassMerger(deprecatedBoardingPassSelector = app.boardingpass3.BoardingPassDeduplicator(), boardingPassBookingMatcher = app.boardingpass3.BoardingPassSplitter()), boardingPassCache = app.boardingpass3.BoardingPassCache(cache = app.boardingpass3.BoardingPassesStore(), dao = boardingPassDao, dbMapper = boardingPassEntityMapper, filter = app.boardingpass3.TripBoardingPassFilter(), coreSchedulers = dispatcherProvider), authStateProvider = authStateStream, passengerDocumentVerifier = app.boardingpass3.PassengerDocumentVerifier(passengersWithDocumentsIssuedTemporaryStorage = passengerDocumentStorage, nameMatcher = passengerdocuments.NameMatcher(), technicalTracker = trackingListener), passFileDownloader = app.boardingpass3.EncryptedPassFileDownloader(pkPassDownloader = passdownload.PkPassDownloader(okHttpClient), htmlDownloader = passdownload.HtmlDownloader(okHttpClient), fileEncryptor = encryptedFileCache, fileUtil = fileCache), now = { app.provider.DateTimeProvider.getDateTimeNow() }, coreSchedulers = dispatcherProvider, boardingPassEventsNotifier = dagger.Lazy { boardingPassEventsNotifier }, htmlDownloadErrorLogger = com.ixlelia.lhgroupapp.core.log.BoardingPassHtmlDownloadErrorLogger(error.SslErrorChecker(), errorReporter)) }
    private val boardingPassDao: app.boardingpassdb.BoardingPassDao by lazy { appDatabase.boardingPassDao() }
    private val boardingPassEntityMapper: app.boardingpassdb.BoardingPassEntityMapper by lazy { app.boardingpassdb.BoardingPassEntityMapper(boardingPassMapper = boardingpass.mapper.BoardingPassMapper(fileEncryptor = encryptedFileCache)) }
    private val encryptedFileCache: encryptedfile.EncryptedFileHelper by lazy { app.storage3.EncryptedFileCache(appContext = application, encryptor = keyStoreCrypto) }
    private val calteVioAlarmScheduler: app.onboard2.FlightAlarmScheduler by lazy { app.caltevio.alarm.CalteVioAlarmScheduler(alarmManager = alarmManager, calteVioAlarmPendingIntentCreator = app.caltevio.alarm.CalteVioAlarmPendingIntentCreator(context = application, calteVioAvailableNotificationIdCreator = app.notification.onboard.NotificationIdCreator(), pendingIntentFactory = app.notification.onboard.CalteVioNotificationIntents(entryBundleFactory = entryBundleFactory, argsFactory = app.rensalix.hilt.CalteVioArgsFactory(calteVioLocalFileConverter = calteVioLocalFileConverter, calteVioTitleFactory = app.rensalix.hilt.DefaultCalteVioTitleFactory(stringProvider = stringResources), onboardResourceTranslator = onboardResourceTranslator)).also { app.notification.onboard.PresenterSetters.setPendingIntentFactory(it, intents.NavigationIntentFactory(context = application)) }, notificationTimeCalculator = app.caltevio.alarm.CalteVioNotificationTimeCalculator(checkInOpenDateLogic = checkInOpenDateLogic), textFactory = app.notification.onboard.CalteVioTitleProvider(stringProvider = stringResources)), dateTimeFormatter = dateTimeFormatter) }
    private val activityOrientationLock: app.orientation.ActivityOrientationLock by lazy { app.orientation.PortraitOrientationLock() }
    private val frameRateMonitor: modules.FrameRateMonitor by lazy { modules.FrameRateMonitor().apply { featureConfig = featureFlags2; tracker = trackingListener } }
    private val firebaseInAppMessagesSuspendConfigurator: inappmessages.FirebaseInAppMessagesSuspendConfigurator by lazy { inappmessages.FirebaseInAppMessagesSuspendConfigurator(inAppMessagingSwitch = inAppMessagingSwitch) }
    private val consentListener: consent.ConsentListener by lazy { app.consent.AnalyticsConsentUpdater() }
    private val consentDispatcher: app.consent4.ConsentDispatcher by lazy { app.consent4.ConsentDispatcher(tealiumConsentManagerWrapper = tealiumConsentManager, firebaseConsentWrapper = consentListener) }
    private val consentSynchronizer: app.consent4.ConsentSynchronizer by lazy { app.consent4.ConsentSynchronizer(consentPreferences = consentPreferences, consentConfig = clientContext) }
    private val consentTracker: app.consent5.ConsentTracker by lazy { app.consent5.ConsentTracker(trackingManager = tracking5TrackingManager) }
    private val entryBundleFactory: app.navigation3.EntryBundleFactory by lazy { app.navigation3.EntryBundleFactoryImpl() }
    internal val voucherRepositoryImpl: app.voucher.VoucherRepositoryImpl by lazy { app.voucher.VoucherRepositoryImpl(voucherDao = app.di.DatabaseModule().provideVoucherDao(appDatabase), voucherDBMapper = app.voucherdb.VoucherDBMapper(), voucherRepositoryNetworkDelegate = app.voucher.VoucherRepositoryNetworkDelegate(voucherService = app.di.ApiModule.provideRetrofitApi(okHttpClient, serviceUrls, moshiConverterFactory), voucherMapper = app.voucher.VoucherMapper())) }
    private val staticPagesConfig: staticconfig.StaticPagesConfig by lazy { app.di2.CoreFactory.provideStaticPagesSource() }
    private val generalConfig: app.config2.GeneralConfig by lazy { app.di2.CoreFactory.provideGeneralConfig() }
    private val baseLocalizedStaticPagesConfig: app.staticpages.BaseLocalizedStaticPagesConfig by lazy { app.di2.CoreFactory.provideSupportedLocationsPages(staticPagesConfig, supportedLocations) }
    private val supportedLocations: app.staticpages.SupportedLocations by lazy { app.staticpages.SupportedLocations(generalConfig = generalConfig) }
    private val baseRegionalStaticPagesConfig: app.staticpages.BaseRegionalStaticPagesConfig by lazy { app.di2.CoreFactory.provideStaticPagesPresenter(staticPagesConfig, generalConfig) }
    private val emptyStaticPagesConfig: app.staticpages.EmptyStaticPagesConfig by lazy { webview.WebViewConfigModule.createStaticPagesConfig(staticPagesConfig) }
    private val versionProvider: app.ui.config.VersionProvider by lazy { app.ui.config.VersionProvider() }
    private val paymentInitiator: booking.criteria.PaymentInitiator by lazy { searchBookingPaymentInitiator }
    private val searchBookingPaymentInitiator: booking.criteria.SearchBookingPaymentInitiator by lazy { booking.criteria.SearchBookingPaymentInitiator() }
    private val paymentUrlMatcher: app.webview.PaymentUrlMatcher by lazy { app.webview.PaymentUrlMatcher(webViewConfig = staticPagesBase) }
    private val deeplinkBuilder: deeplink2.DeeplinkBuilder by lazy { deeplink2.DeeplinkBuilder(stringProvider = stringResources) }
    private val notificationChannelManager: app.notification.NotificationChannelManager by lazy { app.notification.NotificationChannelManager(applicationContextProvider = appContextHolder) }
    private val notificationPermissionTracker: app.notification.NotificationPermissionTracker by lazy { app.notification.NotificationPermissionTracker(
        tracker = trackingListener,
        areNotificationsEnabledChecker = notificationSettings,
    ) }
    private val notificationSettings: notifications2.NotificationSettings by lazy { notificationChannelChecker }
    private val notificationChannelChecker: app.notification.NotificationChannelChecker by lazy { app.notification.NotificationChannelChecker(context = application) }
    private val quantumSessionUpdater: app.quantum.QuantumSessionUpdater by lazy { app.quantum.QuantumSessionUpdater(quantumDataStore = quantumDataStore, updateLoggerMetadata = metadataListener) }
    private val quantumDataStore: app.quantum.QuantumDataStore by lazy { quantumSessionStore }
    private val quantumSessionStore: session.QuantumSessionStore by lazy { session.QuantumSessionStore(quantumPreferences = quantumPreferences) }
    private val quantumPreferences: app.quantum.storage.QuantumPreferences by lazy { app.quantum.storage.QuantumPreferences(context = application) }
    private val metadataListener: metadata.MetadataListener by lazy { crashlyticsMetadataListener }
    private val crashlyticsMetadataListener: metadata.CrashlyticsMetadataListener by lazy { metadata.CrashlyticsMetadataListener() }
    private val appConfigurator: app.setup.AppConfigurator by lazy { app.setup.AppConfigurator(
        context = application,
        featureConfig = featureFlags2,
        firebaseInAppMessagingConfigurator = inAppMessagingSwitch,
        firebaseUserIdConfigurator = userIdConfigurator,
        firebaseRemoteConfigHandler = remoteConfigHandler,
    ) }
    private val inAppMessagingSwitch: app.messaging.InAppMessagingSwitch by lazy { inAppMessagingConfigurator }
    private val inAppMessagingConfigurator: app.setup.InAppMessagingConfigurator by lazy { app.setup.InAppMessagingConfigurator() }
    private val userIdConfigurator: app.setup.UserIdConfigurator by lazy { app.setup.UserIdConfigurator(deviceInfoProvider = deviceInfoProvider) }
    private val appConfigCombiner: app.config.AppConfigCombiner by lazy { app.config.AppConfigCombiner(
        getAppConfigurationInteractor = configStreamProvider,
        getRemoteAppConfigInteractor = configFetcher,
        appConfigEventBus = appConfigEventBus,
    ) }
    private val configStreamProvider: app.config2.ConfigStreamProvider by lazy { app.config2.ConfigStreamProvider(configRepository = profileSource, coreSchedulers = dispatcherProvider) }
    private val profileSource: app.data.source.ProfileSource by lazy { configRepositoryImpl }
    private val configRepositoryImpl: app.config3.ConfigRepositoryImpl by lazy { app.config3.ConfigRepositoryImpl(
        isConfigInitialisedInteractor = isConfigInitialisedInteractor,
        loadInitialConfigInteractor = defaultConfigProvider,
        loadConfigFromDBInteractor = loadConfigFromDbInteractor,
        remoteConfigNetworkProvider = remoteConfigRepository,
        saveConfigToDBInteractor = configDbWriter,
        handleConfigErrorInteractor = configErrorHandler,
        appConfigEventMapper = appVersionStatusResolver,
        dispatcherProvider = dispatchersDispatcherProvider,
    ) }
    private val isConfigInitialisedInteractor: app.config3.IsConfigInitialisedInteractor by lazy { app.config3.IsConfigInitialisedInteractor(coreSchedulers = dispatcherProvider, configDao = configDao) }
    private val configDao: app.config.data.ConfigDao by lazy { app.di.DatabaseModule().provideConfigDao(appDatabase) }
    private val defaultConfigProvider: app.config3.DefaultConfigProvider by lazy { app.config3.DefaultConfigProvider(
        coreSchedulers = dispatcherProvider,
        getAppVersionInteractor = getAppVersionInteractor,
    ) }
    private val getAppVersionInteractor: appversion.GetAppVersionInteractor by lazy { appversion.GetAppVersionInteractor(appVersionRepository = configProvider) }
    private val configProvider: app.data.source.ConfigProvider by lazy { appConfigVersionProvider }
    private val appConfigVersionProvider: app.config3.AppConfigVersionProvider by lazy { app.config3.AppConfigVersionProvider(
        appVersionProvider = appVersionProvider,
        versionParser = versionParser,
        generalConfig = generalConfig,
    ) }
    private val versionParser: codec.VersionParser by lazy { codec.VersionParser() }
    private val loadConfigFromDbInteractor: app.config3.LoadConfigFromDbInteractor by lazy { app.config3.LoadConfigFromDbInteractor(
        coreSchedulers = dispatcherProvider,
        configDao = configDao,
        configDBMapper = configDBMapper,
    ) }
    private val configDBMapper: app.config.data.ConfigDBMapper by lazy { app.config.data.ConfigDBMapper(versionParser) }
    internal val protectionExceptionsStore: app.config3.ProtectionExceptionsStore by lazy { app.config3.ProtectionExceptionsStore(preferenceStore, dagger.Lazy { java.time.OffsetDateTime.now() }) }
    // A service each: its base URL is read when its user is first made (the refresh at the start, the configuration at the main screen).
    private fun remoteConfigApi(): app.remoteconfig.RemoteConfigApi = retrofit2.Retrofit.Builder().baseUrl(serviceUrls.gsUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).build().create(app.remoteconfig.RemoteConfigApi::class.java)
    private val remoteConfigRepository: app.config3.RemoteConfigRepository by lazy { app.config3.RemoteConfigRepository(
        remoteConfigService = remoteConfigApi(),
        coreSchedulers = dispatcherProvider,
        remoteConfigMapper = remoteConfigMapper,
        remoteConfigErrorMapper = endpointGoneErrorMapper,
    ) }
    private val remoteConfigMapper: app.remoteconfig.RemoteConfigMapper by lazy { app.remoteconfig.RemoteConfigMapper(versionParser = versionParser) }
    private val configDbWriter: app.config3.ConfigDbWriter by lazy { app.config3.ConfigDbWriter(
        coreSchedulers = dispatcherProvider,
        configDao = configDao,
        configDBMapper = configDBMapper,
    ) }
    private val configErrorHandler: app.config3.ConfigErrorHandler by lazy { app.config3.ConfigErrorHandler(getAppVersionInteractor = getAppVersionInteractor) }
    private val appVersionStatusResolver: app.config3.AppVersionStatusResolver by lazy { app.config3.AppVersionStatusResolver(
        isAppVersionNotSupportedInteractor = versionGate,
        appIsOutdatedInteractor = updateRequiredChecker,
        systemVersionProvider = sdkVersionProvider,
        getAppVersionInteractor = getAppVersionInteractor,
    ) }
    private val versionGate: appversion.VersionGate by lazy { appversion.VersionGate(getAppVersionInteractor = getAppVersionInteractor) }
    private val updateRequiredChecker: appversion.UpdateRequiredChecker by lazy { appversion.UpdateRequiredChecker(getAppVersionInteractor = getAppVersionInteractor) }
    private val sdkVersionProvider: app.deviceinfo.SdkVersionProvider by lazy { app.deviceinfo.SdkVersionProvider() }
    private val configFetcher: app.config2.ConfigFetcher by lazy { app.config2.ConfigFetcher(configRepository = profileSource) }
    private val appConfigEventBus: app.config.events.AppConfigEventBus by lazy { app.config.events.AppConfigEventBus() }
    private val activityHelper: app.di3.ActivityHelper by lazy { app.di3.ActivityHelper() }
    private val boundsFeatureGate: app.bounds.BoundsFeatureGate by lazy { app.bounds.BoundsFeatureGate(getBoundsInteractor = getBoundsInteractor, authStateProvider = authStateStream) }
    private val serviceLinkParser: servicelinkapi.ServiceLinkParser by lazy { serviceLinkResolver }
    private val serviceLinkResolver: app.servicelink.ServiceLinkResolver by lazy { app.servicelink.ServiceLinkResolver(
        serviceSchemeLinkParser = serviceSchemeRouter,
        dataSchemeLinkParser = deepLinkRouter,
        appLinkParser = appLinkHandler,
    ) }
    private val serviceSchemeRouter: com.ixlelia.lhgroupapp.servicelink.ServiceSchemeRouter by lazy { com.ixlelia.lhgroupapp.servicelink.ServiceSchemeRouter() }
    private val deepLinkRouter: com.ixlelia.lhgroupapp.servicelink.DeepLinkRouter by lazy { com.ixlelia.lhgroupapp.servicelink.DeepLinkRouter(dataScheme = application.getString(R.string.setting_deeplink_scheme), generalConfig = configSnapshot) }
    private val appLinkHandler: com.ixlelia.lhgroupapp.common.applink.AppLinkHandler by lazy { com.ixlelia.lhgroupapp.common.applink.AppLinkHandler(trackingManager = trackingManager, norriNoUrlValidator = flavorUrlMatcher) }
    private val trackingManager: tracking.TrackingManager by lazy { featureTrackingManager }
    private val featureTrackingManager: tracking.FeatureTrackingManager by lazy { tracking.FeatureTrackingManager(trackingManager = tracking5TrackingManager) }
    private val tracking5TrackingManager: app.tracking5.TrackingManager by lazy { trackingManagerImpl }
    private val trackingManagerImpl: app.errors.TrackingManagerImpl by lazy { app.errors.TrackingManagerImpl(
        tealiumTracker = analyticsTracker,
        authStateProvider = authStateStream,
        stringProvider = stringResources,
        generalConfig = generalConfig,
        boardingPassTrackingParametersProvider = boardingPassTrackingParams,
        applicationLocaleProvider = applicationLocaleProvider,
        profileTrackingDataProvider = calteVioProvider,
        ucidProvider = flightInfoProvider,
        hashValueDigest = sha256Hasher,
        trafficRegistration = quantumMetricScreenTracker,
        deviceTypeProvider = deviceTypeProvider,
        ioScope = coroutineScope,
    ) }
    private val analyticsTracker: app.tracking5.AnalyticsTracker by lazy { app.di.providers.ProvideSearchProvider.provideSession(dagger.Lazy { tealiumEventTracker }) }
    private val tealiumEventTracker: tealium.TealiumEventTracker by lazy { tealium.TealiumEventTracker(
        featureConfig = featureFlags2,
        tealium = dagger.Lazy { tealiumInstance },
        tealiumAnalyticsConfig = tealiumAnalyticsConfig,
    ) }
    private val tealiumInstance: com.tealium.core.Tealium by lazy { app.di.providers.ProvideFlowProvider.provideSession(tealiumSessionIdSync) }
    private val tealiumSessionIdSync: tealium.TealiumSessionIdSync by lazy { tealium.TealiumSessionIdSync(tealiumConfig = tealiumConfig, tealiumAnalyticsConfig = tealiumAnalyticsConfig, onChangedSessionIdInteractor = sessionTracker) }
    private val tealiumConfig: com.tealium.core.TealiumConfig by lazy { app.di.providers.ProvideBootstrapProvider.provideSession(application, refreshConfig, tealiumAnalyticsConfig) }
    private val sessionTracker: app.errors.SessionTracker by lazy { app.errors.SessionTracker(sessionIdStore = syncedString, updateLoggerMetadata = metadataListener) }
    private val syncedString: app.tracking5.SyncedString by lazy { app.tracking5.SyncedString() }
    private val tealiumAnalyticsConfig: tealium.TealiumAnalyticsConfig by lazy { app.di.providers.ProvideProfileProvider.provideSession(generalConfig) }
    private val boardingPassTrackingParams: trackingparams.BoardingPassTrackingParams by lazy { preferenceStringSource }
    private val preferenceStringSource: app.boardingpass3.PreferenceStringSource by lazy { app.boardingpass3.PreferenceStringSource(boardingPassPreferences = boardingPassCountPreferences) }
    private val boardingPassCountPreferences: app.boardingpass3.BoardingPassCountPreferences by lazy { app.boardingpass3.BoardingPassCountPreferences(commonPreferences = preferenceStore) }
    private val calteVioProvider: pnr.provider.CalteVioProvider by lazy { profileTrackingDataProvider }
    private val profileTrackingDataProvider: pnr.provider.ProfileTrackingDataProvider by lazy { pnr.provider.ProfileTrackingDataProvider(profileDataSource = profileDataSource) }
    private val profileDataSource: profile.ProfileDataSource by lazy { profileDataRepositoryImpl }
    private val profileDataRepositoryImpl: app.profile.ProfileDataRepositoryImpl by lazy { app.profile.ProfileDataRepositoryImpl(
        profileDataNetworkProvider = profileDataFetcher,
        profileDataStore = profileDataStore,
    ) }
    private val profileDataFetcher: app.profile.ProfileDataFetcher by lazy { app.profile.ProfileDataFetcher(
        profileDataService = profileDataService,
        coreSchedulers = dispatcherProvider,
        profileDataMapper = profileDataMapper,
    ) }
    private val profileDataService: app.profile.ProfileDataService by lazy { app.profile.ProfileNetworkModule.createProfileDataService(okHttpClient.newBuilder().addInterceptor(app.auth.interceptors.AuthHeaderInterceptor(authStateStore = authStateStore, accessTokenProvider = oneIdTokensStore, featureConfig = featureFlags2)).addInterceptor(app.auth.interceptors.DPoPNonceInterceptor(dPopHeaderProvider, featureFlags2)).build(), serviceUrls, moshiConverterFactory, errorHandlingCallAdapterFactory) }
    private val profileDataMapper: app.profile.ProfileDataMapper by lazy { app.profile.ProfileDataMapper(membershipStatusMapper = membershipStatusMapper) }
    internal val profileDataStore: app.profile.ProfileDataStore by lazy { app.profile.ProfileDataStore(
        securePreferences = securePreferences,
        loginStateDuringSession = asyncFlagStore,
        mapper = profileDataMapper,
        schedulers = dispatcherProvider,
    ) }
    private val asyncFlagStore: app.webviewconfig.AsyncFlagStore by lazy { logoutUpgradeFlagStore }
    private val logoutUpgradeFlagStore: app.refx.LogoutUpgradeFlagStore by lazy { app.refx.LogoutUpgradeFlagStore(commonPreferences = preferenceStore) }
    private val sha256Hasher: app.booking.Sha256Hasher by lazy { app.booking.Sha256Hasher(sha256 = messageDigest) }
    private val messageDigest: java.security.MessageDigest by lazy { app.di.PlatformProviders.provideSha256Digest() }
    private val quantumMetricScreenTracker: app.screen.QuantumMetricScreenTracker by lazy { app.screen.QuantumMetricScreenTracker() }
    private val flavorUrlMatcher: deeplink.FlavorUrlMatcher by lazy { deeplink.FlavorUrlMatcher(flavorConfig = configSnapshot) }
    private val upcomingCyroZoLookup: app.flight.bounds.UpcomingCyroZoLookup by lazy { app.flight.bounds.UpcomingCyroZoLookup(getBoundsInteractor = getBoundsInteractor) }
    private val deeplinkDecryptInteractor: app.deeplink2.DeeplinkDecryptInteractor by lazy { app.deeplink2.DeeplinkDecryptInteractor(repository = deeplinkDecryptRepository) }
    private val deeplinkDecryptRepository: app.deeplink2.DeeplinkDecryptRepository by lazy { deeplinkDecryptRepositoryImpl }
    private val deeplinkDecryptRepositoryImpl: app.deeplink.DeeplinkDecryptRepositoryImpl by lazy { app.deeplink.DeeplinkDecryptRepositoryImpl(
        decryptService = network.service.RetrofitServiceProvider.createService(okHttpClient, moshiConverterFactory, staticPagesBase),
        decryptMapper = deeplinkDecryptMapper,
    ) }
    private val deeplinkDecryptMapper: app.deeplink.DeeplinkDecryptMapper by lazy { app.deeplink.DeeplinkDecryptMapper() }
    private val addBookingToProfileInteractor: app.profile.booking.AddBookingToProfileInteractor by lazy { app.profile.booking.AddBookingToProfileInteractor(profileTripsNetworkProvider = pnrDataStore, authPreferences = authSession) }
    private val pnrExistsInteractor: app.pnr.PnrExistsInteractor by lazy { app.pnr.PnrExistsInteractor(repository = tripLocalSource) }
    private val navigationPreferenceGate: app.navigation.NavigationPreferenceGate by lazy { app.navigation.NavigationPreferenceGate(navigationPreferences = flagStore) }
    private val consentVerifier: app.consent4.ConsentVerifier by lazy { app.consent4.ConsentVerifier(
        consentPreferences = consentPreferences,
        consentConfig = clientContext,
        tealiumConsentManagerWrapper = tealiumConsentManager,
    ) }
    private val consentPreferences: app.consent4.ConsentPreferences by lazy { consentVersionStore }
    private val consentVersionStore: app.consent3.ConsentVersionStore by lazy { app.consent3.ConsentVersionStore(securePreferences = securePreferences) }
    private val clientContext: app.config2.ClientContext by lazy { app.di.BindingModule.bindConsentConfig(configValues) }
    private val configValues: app.setup.ConfigValues by lazy { app.setup.ConfigValues() }
    private val isRatingDialogAllowedInteractor: app.rating.domain.IsRatingDialogAllowedInteractor by lazy { app.rating.domain.IsRatingDialogAllowedInteractor(
        getBoundsInteractor = getBoundsInteractor,
        ratingDialogPreferences = ratingDialogPreferences,
        currentDateTimeProvider = currentDateTime,
        featureConfig = featureFlags2,
        dispatcherProvider = dispatchersDispatcherProvider,
    ) }
    private val ratingDialogPreferences: app.rating.domain.RatingDialogPreferences by lazy { ratingDialogPreferencesImpl }
    private val ratingDialogPreferencesImpl: app.rating.domain.RatingDialogPreferencesImpl by lazy { app.rating.domain.RatingDialogPreferencesImpl(context = application) }
    private val connectivityManager2: network.ConnectivityManager2 by lazy { connectivityNetworkChecker }
    private val connectivityNetworkChecker: network.ConnectivityNetworkChecker by lazy { network.ConnectivityNetworkChecker(connectivityManager = connectivityManager) }
    private val connectivityManager: android.net.ConnectivityManager by lazy { app.di2.SystemServicesModule.getConnectivityManager(application) }
    private val appUpdateController: app.update.AppUpdateController by lazy { app.update.AppUpdateController(appUpdateManager = appUpdateManager) }
    /** The store's update service: Play's in-app update library's own stand-in (no Play Store here); "no update" until a test's call makes one available. */
    internal val appUpdateManager: com.google.android.play.core.appupdate.testing.FakeAppUpdateManager by lazy { com.google.android.play.core.appupdate.testing.FakeAppUpdateManager(application) }
    private val navigationSettings: navigation.NavigationSettings by lazy { navigation.NavigationSettings(navigationPreferences = flagStore) }
    private val webViewDataDirectoryInitializer: app.webview2.WebViewDataDirectoryInitializer by lazy { app.webview2.WebViewDataDirectoryInitializer(technicalTracker = trackingListener, context = application) }
    private val applicationStartTracker: appstart.ApplicationStartTracker by lazy { appstart.ApplicationStartTracker(traceRecorder = traceRecorder) }
    private val boardingPassesPrepareUiComponent: boardingpass.BoardingPassesPrepareUiComponent by lazy { boardingpass.BoardingPassesPrepareUiComponent() }
    private val loggerInitializer: logging.LoggerInitializer by lazy { logging.LoggerInitializer(context = application) }
    private val googlePlayServicesChecker: main.GooglePlayServicesChecker by lazy { main.GooglePlayServicesChecker() }
    private val messageCenterMarkMessageAsReadInteractor: messagecenter.MessageCenterMarkMessageAsReadInteractor by lazy { messagecenter.MessageCenterMarkMessageAsReadInteractor(
        checksumDataSource = checksumDataSource,
        seenStateDataSource = messageCenterSeenStateDataSource,
    ) }
    internal val checksumDataSource: messagecenter.ChecksumDataSource by lazy { messagecenter.ChecksumDataSource(commonPreferences = preferenceStore) }
    private val messageCenterSeenStateDataSource: messagecenter.MessageCenterSeenStateDataSource by lazy { messagecenter.MessageCenterSeenStateDataSource(
        commonPreferences = preferenceStore,
        checksumDataSource = checksumDataSource,
        storageDataSource = messageCenterStorage,
        authStateChangeProvider = authTransitionMapper,
    ) }
    private val messageCenterStorage: messagecenter.MessageCenterStorage by lazy { messagecenter.MessageCenterStorage(fileUtil = secureFileUtil, generalConfig = configSnapshot) }
    private val secureFileUtil: security.encryption.SecureFileUtil by lazy { security.encryption.SecureFileUtil(
        appContext = application,
        encryptor = keyStoreCrypto,
        jsonAdapter = jsonConverter,
    ) }
    private val migrationPreferences: migration.MigrationPreferences by lazy { migration.MigrationPreferences(context = application) }
    private val sendFeedbackWorkRequestInteractor: app.support2.SendFeedbackWorkRequestInteractor by lazy { app.support2.SendFeedbackWorkRequestInteractor(workManager = workManager, feedbackRepository = feedbackRepository) }
    private val workManager: androidx.work.WorkManager by lazy { app.di.PlatformProviders.provideWorkManager(application) }
    private val ratingTracker: rating.RatingTracker by lazy { rating.RatingTracker(trackingManager = tracking5TrackingManager) }
    private val signatureVerifier: security.SignatureVerifier by lazy { security.SignatureVerifier(context = application) }
    private val appInitializer: startup.AppInitializer by lazy { startup.AppInitializer(
        logoutManager = logoutManager,
        syncScheduler = sync3SyncScheduler,
        applicationStartTracker = startupApplicationStartTracker,
        syncController = syncController,
        protectionExcludedEndpointsRefresher = protection.excludedendpoints.ProtectionExcludedEndpointsRefresher(app.config3.ProtectionExceptionsRepository(remoteConfigApi(), dispatcherProvider, errorReporter), protectionExceptionsStore, errorReporter, protection.excludedendpoints.ExcludedEndpointsRefreshPolicy()),
    ) }
    private val logoutManager: app.logout.LogoutManager by lazy { app.logout.LogoutManager(
        getLogoutEventsInteractor = logoutEventsInteractor,
        coreSchedulers = dispatcherProvider,
        logoutPnrInteractor = logoutPnrInteractor,
        logoutProfileInteractor = sessionCleanupAction,
        taskInBackgroundCleaner = clearable,
    ) }
    private val logoutEventsInteractor: app.logout.LogoutEventsInteractor by lazy { app.logout.LogoutEventsInteractor(logoutEventStore = auth3AuthStateStore) }
    private val auth3AuthStateStore: auth3.AuthStateStore by lazy { logoutEventStore }
    private val logoutEventStore: auth3.LogoutEventStore by lazy { auth3.LogoutEventStore() }
    private val sessionCleanupAction: sessionstate.SessionCleanupAction by lazy { profileLogoutUseCase }
    private val profileLogoutUseCase: app.auth4.ProfileLogoutUseCase by lazy { app.auth4.ProfileLogoutUseCase(
        authenticateManager = authRepository,
        appStateCleaner = appDataCleaner,
        authStateStore = authProvider,
        pnrsToTransferRepository = pnrCredentialsProvider,
    ) }
    private val pnrCredentialsProvider: app.pnr3.PnrCredentialsProvider by lazy { pnrCredentialsRepository }
    private val pnrCredentialsRepository: pnr.storage.PnrCredentialsRepository by lazy { pnr.storage.PnrCredentialsRepository(
        pnrDataDao = pnrDataDao,
        pnrDataDBMapper = pnrDataDBMapper,
        coreSchedulers = dispatcherProvider,
    ) }
    private val pnrDataDao: pnr.database.PnrDataDao by lazy { appDatabase.pnrDataDao() }
    private val pnrDataDBMapper: pnr.database.PnrDataDBMapper by lazy { pnr.database.PnrDataDBMapper() }
    private val sync3SyncScheduler: sync3.SyncScheduler by lazy { sync3.SyncScheduler(
        dataSynchronizationWorkScheduler = dataSynchronizationWorkScheduler,
        coreSchedulers = dispatcherProvider,
        getScheduledWorkEventsInteractor = syncEvents,
    ) }
    private val dataSynchronizationWorkScheduler: sync3.DataSynchronizationWorkScheduler by lazy { sync3.DataSynchronizationWorkScheduler(
        workManager = workManager,
        workRequestFactory = syncWorkRequestFactory,
        setCurrentBracketInteractor = storageWriter,
        coroutineScope = coroutineScope,
    ) }
    private val syncWorkRequestFactory: sync3.SyncWorkRequestFactory by lazy { sync3.SyncWorkRequestFactory() }
    private val storageWriter: app.storage.StorageWriter by lazy { app.storage.StorageWriter(storage = app.storage.PreferenceStorage(commonPreferences = preferenceStore, keyName = "SYNC_BRACKET")) }
    private val syncEvents: sync3.SyncEvents by lazy { syncEventSource }
    private val syncEventSource: sync3.SyncEventSource by lazy { sync3.SyncEventSource(
        authStateProvider = authStateStream,
        getBoundsInteractor = getBoundsInteractor,
        syncIntervalFactory = syncIntervalCalculator,
    ) }
    private val syncIntervalCalculator: sync3.SyncIntervalCalculator by lazy { sync3.SyncIntervalCalculator(
        featureConfig = featureFlags2,
        now = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    private val startupApplicationStartTracker: startup.ApplicationStartTracker by lazy { appStartTracker }
    private val appStartTracker: app.errors.AppStartTracker by lazy { app.errors.AppStartTracker(tracker = trackingListener, coreExecutors = appExecutors, context = application) }
    private val sessionStateSource: sessionstate.SessionStateSource by lazy { logoutManager }
    private val midaviaInteractor: app.midavia.MidaviaInteractor by lazy { app.midavia.MidaviaInteractor(
        shouldRefreshMidaviaInteractor = shouldRefreshMidaviaInteractor,
        currentDateTimeProvider = currentDateTime,
        midaviaPreferences = midaviaPreferences,
        appConfigEventBus = appConfigEventBus,
        midaviaUrlProvider = midaviaUrlProvider,
        urlValidator = urlFilter,
        webviewConfig = staticPagesBase,
        featureConfig = featureFlags2,
    ) }
    private val shouldRefreshMidaviaInteractor: app.midavia.ShouldRefreshMidaviaInteractor by lazy { app.midavia.ShouldRefreshMidaviaInteractor(midaviaPreferences = midaviaPreferences) }
    private val midaviaPreferences: app.midavia.MidaviaPreferences by lazy { app.midavia.MidaviaPreferences(commonPreferences = preferenceStore) }
    private val midaviaUrlProvider: app.midavia.MidaviaUrlProvider by lazy { app.midavia.MidaviaUrlProvider(midaviaService = retrofit2.Retrofit.Builder().baseUrl(serviceUrls.rootUrl()).client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).build().create(api.midavia.MidaviaApi::class.java), coreSchedulers = dispatcherProvider) }
    private val urlFilter: app.urls.UrlFilter by lazy { urlValidator }
    /** Check-in's address for a booking (the check-in service, cis), for the check-in screen's view model. */
    // checkin: the check-in URL repository of the app's airline (the group's: the real one; any other: none), chosen by the module's factory
    internal val checkInInformationRepository: app.checkin2.CheckInInformationRepository by lazy { checkin.url2.CheckInUrlInteractorFactory.create(configBundle, { app.checkin2.CheckInInformationRepositoryImpl(checkInInformationRepository = checkin.CheckInRepository(checkInService = retrofit2.Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).addCallAdapterFactory(errorHandlingCallAdapterFactory).createService(serviceUrls.cisUrl(), checkin.CheckInService::class.java), requestFactory = checkin.CheckInRequestFactory(applicationLocaleProvider = applicationLocaleProvider, webViewSupportedCountryProvider = checkin.WebViewCountryProvider(isApplicationCountrySupportedChecker = app.locale4.LanguageSupportChecker(applicationLocaleProvider = applicationLocaleProvider, generalConfig = configSnapshot), applicationLocaleProvider = applicationLocaleProvider)), errorMapper = checkin.CheckInErrorMapper(errorTypeMapper = errorTypeMapper), mapper = checkin.CheckInResponseHandler(urlValidator = urlFilter, checkInUrlDataMapper = checkin.CheckInUrlDataMapper(checkInUrlMatcher = checkin.url.CheckInUrlMatcher(app.webview5.WebviewUrlMapper(webviewConfig = staticPagesBase).toUrlParts()))), coreSchedulers = dispatcherProvider), checkInAttributesFactory = checkin.BookingCheckInRepository(authStateProvider = authProvider, authPnrDataProvider = authPnrDataProvider), errorReportLogger = errorReporter)}, { app.checkin2.EmptyCheckInInformationRepository() }) }
    private val urlValidator: app.validation.UrlValidator by lazy { app.validation.UrlValidator() }
    private val isActiveDotVisibleInteractor: app.profile.activedot.IsActiveDotVisibleInteractor by lazy { app.profile.activedot.IsActiveDotVisibleInteractor(repository = expiredRequestBodyCleaner, currentTimestampProvider = epochClock) }
    internal val expiredRequestBodyCleaner: app.sync.expiry.ExpiredRequestBodyCleaner by lazy { profileTabStorageImpl }
    private val profileTabStorageImpl: app.profile.ProfileTabStorageImpl by lazy { app.profile.ProfileTabStorageImpl(commonPreferences = preferenceStore) }
    private val activeDotWeekInteractor: app.profile.activedot.ActiveDotWeekInteractor by lazy { app.profile.activedot.ActiveDotWeekInteractor(repository = expiredRequestBodyCleaner, currentTimestampProvider = epochClock) }
    private val upgradeStatusInteractor: app.profile.activedot.UpgradeStatusInteractor by lazy { app.profile.activedot.UpgradeStatusInteractor(
        membershipStatusUpgradedInteractor = membershipStatusSource,
        accountTypeUpgradesInteractor = bookingStatusSource,
    ) }
    private val membershipStatusSource: app.membership.usecase.MembershipStatusSource by lazy { app.membership.usecase.MembershipStatusSource(repository = profileDataSource) }
    private val bookingStatusSource: app.membership.usecase.BookingStatusSource by lazy { app.membership.usecase.BookingStatusSource(repository = profileDataSource) }
    private val activeDotRefreshInteractor: app.profile.activedot.ActiveDotRefreshInteractor by lazy { app.profile.activedot.ActiveDotRefreshInteractor(repository = expiredRequestBodyCleaner) }
    private val getBookingSyncStateInteractor: sync.GetBookingSyncStateInteractor by lazy { sync.GetBookingSyncStateInteractor(stateHolder = stateHolder) }
    private val stateHolder: app.state.StateHolder by lazy { globalDataSyncStateStore }
    private val getSyncStateInteractor: sync.GetSyncStateInteractor by lazy { sync.GetSyncStateInteractor(stateHolder = stateHolder) }
    private val globalDataSyncStateStore: app.datasync.state2.GlobalDataSyncStateStore by lazy { app.datasync.state2.GlobalDataSyncStateStore(
        dataSyncStateReducer = appStateReducer,
        initialAppDataSyncStateProvider = initialSyncStateProvider,
        dataSyncEvents = dataSyncEventBus,
        syncStateToGlobalSyncStateMapper = syncStatusMapper,
        globalErrorStateTracker = akamaiErrorHandler,
        coreSchedulers = dispatcherProvider,
    ) }
    private val appStateReducer: reducers.AppStateReducer by lazy { reducers.AppStateReducer(
        bookingReducer = bookingReducer,
        boardingPassReducer = boardingPassReducer,
        calteVioReducer = calteVioReducer,
        synchronizationStartReducer = synchronizationStartReducer,
        synchronizationStopReducer = synchronizationStopReducer,
    ) }
    private val bookingReducer: reducers.BookingReducer by lazy { reducers.BookingReducer() }
    private val boardingPassReducer: reducers.BoardingPassReducer by lazy { reducers.BoardingPassReducer() }
    private val calteVioReducer: reducers.CalteVioReducer by lazy { reducers.CalteVioReducer() }
    private val synchronizationStartReducer: reducers.SynchronizationStartReducer by lazy { reducers.SynchronizationStartReducer() }
    private val synchronizationStopReducer: reducers.SynchronizationStopReducer by lazy { reducers.SynchronizationStopReducer() }
    private val initialSyncStateProvider: app.datasync.state2.InitialSyncStateProvider by lazy { app.datasync.state2.InitialSyncStateProvider(syncStatePersister = syncStatePersister, coreSchedulers = dispatcherProvider) }
    private val syncStatePersister: sync.SyncStatePersister by lazy { dataSyncStatePersister }
    private val dataSyncStatePersister: app.datasync.state2.DataSyncStatePersister by lazy { app.datasync.state2.DataSyncStatePersister(
        dataSyncStatePreferences = dataSyncStateStore,
        coreSchedulers = dispatcherProvider,
    ) }
    private val dataSyncStateStore: app.datasync.state.DataSyncStateStore by lazy { app.datasync.state.DataSyncStateStore(commonPreferences = preferenceStore) }
    private val syncStatusMapper: sync.SyncStatusMapper by lazy { sync.SyncStatusMapper(
        getGlobalSynchronizationErrorInteractor = getGlobalSynchronizationErrorInteractor,
    ) }
    private val getGlobalSynchronizationErrorInteractor: sync.GetGlobalSynchronizationErrorInteractor by lazy { sync.GetGlobalSynchronizationErrorInteractor() }
    private val akamaiErrorHandler: app.akamai.error.AkamaiErrorHandler by lazy { app.akamai.error.AkamaiErrorHandler(
        errorTypeMapper = errorTypeMapper,
        akamaiErrorReferenceIdParser = errorMessageMapper,
        akamaiErrorDataStore = errorTrackingStore,
        currentDateTimeProvider = currentDateTime,
    ) }
    private val errorMessageMapper: app.oneid.error.ErrorMessageMapper by lazy { referenceMessageExtractor }
    private val referenceMessageExtractor: networking.errors.ReferenceMessageExtractor by lazy { networking.errors.ReferenceMessageExtractor() }
    private val errorTrackingStore: errortracking.ErrorTrackingStore by lazy { akamaiErrorStore }
    private val akamaiErrorStore: akamai2.AkamaiErrorStore by lazy { akamai2.AkamaiErrorStore(commonPreferences = preferenceStore) }
    private val allFlightsUiModelMapper: app.trips.AllFlightsUiModelMapper by lazy { app.trips.AllFlightsUiModelMapper(
        upcomingFlightCardUiModelMapper = upcomingFlightListMapper,
        recentFlightCardUiModelMapper = recentFlightCardUiModelMapper,
        addFlightButtonUiModelMapper = addFlightButtonUiModelFactory,
        pnrSkeletonCardUiModelMapper = pnrSkeletonCardMapper,
        allFlightsErrorPnrsMapper = allFlightsErrorPnrsMapper,
        pnrsWithoutBookingsFinder = pnrsWithoutBookingsFinder,
        authStateProvider = authStateStream,
        tripsInfoUiModelMapper = tripsInfoUiModelMapper,
        shouldShowSolreTixBoxInteractor = featureCampaignWindow,
        canMarkFlightWithBirthdayBannerInteractor = booleanCondition,
        isUserFrequentFlyerInteractor = profileLoyaltyCardStatusInteractor,
    ) }
    private val upcomingFlightListMapper: app.upcoming.UpcomingFlightListMapper by lazy { app.upcoming.UpcomingFlightListMapper(
        upcomingFlightUiModelMapper = upcomingFlightUiModelMapper,
        airportInfoUiModelMapper = airportInfoUiModelMapper,
        boundTimeRelationMapper = boundTimeRelationMapper,
        cardBannerUiModelFactory = relatedCardBannerFactory,
        classAndStopsUiModelMapper = boundUiModelMapper,
        boundAdditionalInformationProvider = bookingStateMapper,
        statusForADayUiModelMapper = statusForADayMapper,
        getMembershipStatusForFlightInteractor = membershipStatusCalculator,
    ) }
    private val upcomingFlightUiModelMapper: app.upcoming.UpcomingFlightUiModelMapper by lazy { app.upcoming.UpcomingFlightUiModelMapper(
        upcomingFlightEventMapper = flightEventUiModelMapper,
        flightStatusDurationFormatter = flightStatusDurationFormatter,
        middleStatusUiModelMapper = middleStatusUiModelMapper,
        boundTimeRelationMapper = boundTimeRelationMapper,
        mostRelevantAnomalyFlightSelector = anomalyFlightSelector,
        mostSevereFlightBookingSelector = mostSevereFlightBookingSelector,
    ) }
    private val flightEventUiModelMapper: app.upcoming.FlightEventUiModelMapper by lazy { app.upcoming.FlightEventUiModelMapper(
        flightStatusResourcesMapper = flightStatusMapper,
        formatter = flightTimeTextFormatter,
        visibilityUiModelMapperUpcoming = visibilityUiModelMapper,
    ) }
    private val flightStatusMapper: ui.flight.format.FlightStatusMapper by lazy { ui.flight.format.FlightStatusMapper(stringProvider = stringResources) }
    private val flightTimeTextFormatter: ui.flight.format.FlightTimeTextFormatter by lazy { ui.flight.format.FlightTimeTextFormatter(
        stringProvider = stringResources,
        dateTimeFormatter = dateTimeFormatter,
        plusMinusDaysProvider = dayDifferenceFormatter,
    ) }
    private val dateTimeFormatter: format.DateTimeFormatter by lazy { format.DateTimeFormatter() }
    private val dayDifferenceFormatter: flight.model.DayDifferenceFormatter by lazy { flight.model.DayDifferenceFormatter() }
    private val visibilityUiModelMapper: visibility.VisibilityUiModelMapper by lazy { visibility.VisibilityUiModelMapper() }
    private val flightStatusDurationFormatter: format.FlightStatusDurationFormatter by lazy { format.FlightStatusDurationFormatter(dateTimeFormatter = dateTimeFormatter) }
    private val middleStatusUiModelMapper: app.flightinfo.mapping.MiddleStatusUiModelMapper by lazy { app.flightinfo.mapping.MiddleStatusUiModelMapper(
        flightStatusResourcesMapper = flightStatusMapper,
        anomalyStatusResourcesMapper = anomalyStatusMapper,
        anomalyProvider = irregularityStatusMapper,
    ) }
    private val anomalyStatusMapper: app.flightinfo.mapping.AnomalyStatusMapper by lazy { app.flightinfo.mapping.AnomalyStatusMapper(pnrStatusResourcesMapper = pnrStatusUiModelMapper) }
    private val pnrStatusUiModelMapper: app.flightinfo.mapping.PnrStatusUiModelMapper by lazy { app.flightinfo.mapping.PnrStatusUiModelMapper(stringProvider = stringResources) }
    private val anomalyFlightSelector: selector.AnomalyFlightSelector by lazy { selector.AnomalyFlightSelector(
        mostSevereFlightBookingSelector = mostSevereFlightBookingSelector,
        currentDateTime = currentDateTime,
    ) }
    private val mostSevereFlightBookingSelector: selector.MostSevereFlightBookingSelector by lazy { selector.MostSevereFlightBookingSelector(anomalyProvider = irregularityStatusMapper) }
    private val airportInfoUiModelMapper: app.airport.AirportInfoUiModelMapper by lazy { app.airport.AirportInfoUiModelMapper(
        airportUiModelMapper = airportUiModelMapper,
        flightStatusDurationMapper = flightStatusDurationFormatter,
    ) }
    private val airportUiModelMapper: app.airport.model.AirportUiModelMapper by lazy { app.airport.model.AirportUiModelMapper() }
    private val relatedCardBannerFactory: app.resource.RelatedCardBannerFactory by lazy { app.resource.RelatedCardBannerFactory(
        bannerFactoryRouter = bannerFactoryRouter,
        bookingCardMapper = bookingCardMapper,
    ) }
    private val bannerFactoryRouter: app.bookings.banner.BannerFactoryRouter by lazy { app.bookings.banner.BannerFactoryRouter(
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
    private val infoBoundBannerFactory: lq.InfoBoundBannerFactory by lazy { lq.InfoBoundBannerFactory() }
    private val multiLegBoundBannerFactory: lq.MultiLegBoundBannerFactory by lazy { lq.MultiLegBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    private val defaultBoundRelatedCardBannerUiModelFactory: lq.DefaultBoundRelatedCardBannerUiModelFactory get() = lq.DefaultBoundRelatedCardBannerUiModelFactory() // one per bound banner factory, which sets its resources on it
    private val singleBookingBoundBannerFactory: lq.SingleBookingBoundBannerFactory by lazy { lq.SingleBookingBoundBannerFactory() }
    private val rebookBoundBannerFactory: lq.RebookBoundBannerFactory by lazy { lq.RebookBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    private val cancelBoundBannerFactory: lq.CancelBoundBannerFactory by lazy { lq.CancelBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    private val delayBoundBannerFactory: lq.DelayBoundBannerFactory by lazy { lq.DelayBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    private val configuredBoundBannerFactory: lq.ConfiguredBoundBannerFactory by lazy { lq.ConfiguredBoundBannerFactory(
        defaultBoundRelatedCardBannerUiModelFactory = defaultBoundRelatedCardBannerUiModelFactory,
    ) }
    private val futureTimeBoundBannerFactory: lq.FutureTimeBoundBannerFactory by lazy { lq.FutureTimeBoundBannerFactory(
        futureTimeFormatter = futureTimeFormatter,
        currentDateTime = javax.inject.Provider { app.provider.DateTimeProvider.getDateTimeNow() },
    ) }
    private val futureTimeFormatter: format.FutureTimeFormatter by lazy { format.FutureTimeFormatter(dateTimeFormatter = dateTimeFormatter) }
    private val noBoundBannerFactory: lq.NoBoundBannerFactory by lazy { lq.NoBoundBannerFactory() }
    private val eligibilityBoundBannerFactory: lq.EligibilityBoundBannerFactory by lazy { lq.EligibilityBoundBannerFactory() }
    private val bookingCardMapper: app.bookings.banner.BookingCardMapper by lazy { app.bookings.banner.BookingCardMapper() }
    private val boundUiModelMapper: app.upcoming.BoundUiModelMapper by lazy { app.upcoming.BoundUiModelMapper(
        bookingClassMapper = bookingClassUiModelMapper,
        airlineIconMapper = airlineIconMapper,
    ) }
    private val bookingClassUiModelMapper: app.upcoming.BookingClassUiModelMapper by lazy { app.upcoming.BookingClassUiModelMapper(stringProvider = stringResources) }
    private val airlineIconMapper: app.upcoming.AirlineIconMapper by lazy { app.upcoming.AirlineIconMapper(context = application, contextProvider = appContextHolder) }
    private val bookingStateMapper: app.flight.bounds.BookingStateMapper by lazy { app.flight.bounds.BookingStateMapper(
        upcomingBookingsProvider = boundPhaseFilter,
        anomalyProvider = irregularityStatusMapper,
        now = currentDateTime,
    ) }
    private val boundPhaseFilter: app.flight.bound.BoundPhaseFilter by lazy { app.flight.bound.BoundPhaseFilter(boundPhaseMapper = boundPhaseMapper) }
    private val statusForADayMapper: app.upcoming.StatusForADayMapper by lazy { app.upcoming.StatusForADayMapper() }
    private val membershipStatusCalculator: membership2.MembershipStatusCalculator by lazy { membership2.MembershipStatusCalculator(authStateProvider = authStateStream) }
    private val recentFlightCardUiModelMapper: app.flights.ui.RecentFlightCardUiModelMapper by lazy { app.flights.ui.RecentFlightCardUiModelMapper(
        airportInfoUiModelMapper = airportInfoUiModelMapper,
        boundUiModelMapper = boundUiModelMapper,
        dateTimeFormatter = dateTimeFormatter,
    ) }
    private val addFlightButtonUiModelFactory: booking.addflight.AddFlightButtonUiModelFactory by lazy { booking.addflight.AddFlightButtonUiModelFactory(stringProvider = stringResources, authStateProvider = authStateStream) }
    private val pnrSkeletonCardMapper: app.flights.skeleton.PnrSkeletonCardMapper by lazy { app.flights.skeleton.PnrSkeletonCardMapper(cardBannerUiModelMapper = cardBannerUiModelMapper) }
    private val cardBannerUiModelMapper: app.flights.skeleton.CardBannerUiModelMapper by lazy { app.flights.skeleton.CardBannerUiModelMapper() }
    private val allFlightsErrorPnrsMapper: app.trips.AllFlightsErrorPnrsMapper by lazy { app.trips.AllFlightsErrorPnrsMapper() }
    private val pnrsWithoutBookingsFinder: app.trips.PnrsWithoutBookingsFinder by lazy { app.trips.PnrsWithoutBookingsFinder() }
    private val tripsInfoUiModelMapper: app.trips2.TripsInfoUiModelMapper by lazy { app.trips2.TripsInfoUiModelMapper(stringProvider = stringResources) }
    private val featureCampaignWindow: campaign.FeatureCampaignWindow by lazy { campaign.FeatureCampaignWindow(currentDateTimeProvider = currentZonedDateTime, featureConfig = featureFlags2) }
    private val currentZonedDateTime: app.datetime.CurrentZonedDateTime by lazy { app.datetime.CurrentZonedDateTime(
        now = javax.inject.Provider { app.provider.DateTimeProvider.getZonedDateTimeNow() },
    ) }
    private val booleanCondition: booking.flow.BooleanCondition by lazy { canMarkFlightWithBirthdayBannerInteractor }
    private val canMarkFlightWithBirthdayBannerInteractor: app.trips.CanMarkFlightWithBirthdayBannerInteractor by lazy { app.trips.CanMarkFlightWithBirthdayBannerInteractor(profileDataSource = profileDataSource, currentDateTime = currentDateTime) }
    private val profileLoyaltyCardStatusInteractor: app.membership.usecase.ProfileLoyaltyCardStatusInteractor by lazy { app.membership.usecase.ProfileLoyaltyCardStatusInteractor(profileDataRepository = profileDataSource) }
    private val calendarEventFactory: calendar.CalendarEventFactory by lazy { calendar.CalendarEventFactory() }
    private val shareItemFactory: app.flights.ShareItemFactory by lazy { app.flights.ShareItemFactory(stringProvider = stringResources) }
    private val anomalyAcknowledgementInteractor: anomaly.AnomalyAcknowledgementInteractor by lazy { anomaly.AnomalyAcknowledgementInteractor(anomalyAcknowledgementRepository = bookingLocalSource) }
    private val bookingLocalSource: app.data.source.BookingLocalSource by lazy { anomalyAcknowledgementRepository }
    private val anomalyAcknowledgementRepository: app.anomaly.AnomalyAcknowledgementRepository by lazy { app.anomaly.AnomalyAcknowledgementRepository(anomalyAcknowledgementDataStorage = boundAnomalyAcknowledgementStorage) }
    private val boundAnomalyAcknowledgementStorage: storage.BoundAnomalyAcknowledgementStorage by lazy { storage.BoundAnomalyAcknowledgementStorage(context = application) }
    private val tripInsertInfoStore: tripinsert.TripInsertInfoStore by lazy { tripinsert.TripInsertInfoStore() }
    private val isInitialBookingSyncInProgressInteractor: sync.IsInitialBookingSyncInProgressInteractor by lazy { sync.IsInitialBookingSyncInProgressInteractor(stateHolder = stateHolder) }
    private val flightsAndLoginChecker: booking.flow.FlightsAndLoginChecker by lazy { shouldDisplayRegisterBannerInteractor }
    private val shouldDisplayRegisterBannerInteractor: app.trips.ShouldDisplayRegisterBannerInteractor by lazy { app.trips.ShouldDisplayRegisterBannerInteractor(profileDataSource = profileDataSource) }
    private val webViewConfigStore: app.webview4.WebViewConfigStore by lazy { app.webview4.WebViewConfigStore(webviewConfig = staticPagesBase) }
    private val refreshServiceCardInteractor: app.membership.usecase.RefreshServiceCardInteractor by lazy { app.membership.usecase.RefreshServiceCardInteractor(repository = localDataStore) }
    private val localDataStore: app.storage2.LocalDataStore by lazy { serviceCardRepositoryImpl }
    private val serviceCardRepositoryImpl: app.servicecard2.ServiceCardRepositoryImpl by lazy { app.servicecard2.ServiceCardRepositoryImpl(
        service = serviceCardApi,
        store = serviceCardStore,
        refreshStatCookieInteractor = loungeRepository,
        backendConfig = serviceUrls,
        cookieGetter = cookieReader,
        currentDateTimeProvider = currentDateTime,
    ) }
    private val serviceCardApi: app.servicecard2.ServiceCardApi by lazy { app.servicecard2.ServiceCardApiModule.provideServiceCardService(okHttpClient, moshiConverterFactory, serviceUrls) }
    private val serviceCardStore: app.servicecard2.ServiceCardStore by lazy { app.servicecard2.ServiceCardStore(context = application) }
    private val loungeRepository: app.lounge.observable.LoungeRepository by lazy { oneIdCookieRefresher }
    /** The web site's country and language path for the app's locale, by airline. */
    private val webViewPathProvider: app.locale.PathProvider by lazy { webview.WebViewSupportProvidersModule.selectSupportedLanguageChecker(configSnapshot,
        { app.locale.DefaultPathProvider(applicationLocaleProvider = applicationLocaleProvider, countryProvider = webViewCountryResolver, countryProviderIxviLia = app.webview.country.LanguageRegionResolver(applicationLocaleProvider = applicationLocaleProvider)) },
        { app.locale.ChinesePathProvider(applicationLocaleProvider = applicationLocaleProvider, countryProvider = webViewCountryResolver, countryProviderIxviLia = app.webview.country.LanguageRegionResolver(applicationLocaleProvider = applicationLocaleProvider), localeProvider = localeResolver) },
        { app.locale.WebViewPathProvider(webViewConfig = staticPagesBase, applicationLocaleProvider = applicationLocaleProvider, countryProvider = webViewCountryResolver, countryProviderIxviLia = app.webview.country.LanguageRegionResolver(applicationLocaleProvider = applicationLocaleProvider)) }) }
    // web: the web views' CSS, chosen by airline (webview.WebViewCssConfigModule): the lx rules hide the check-in, safe-travel and
    // travel-regulations pages' site header and footer; the country check the web site's country resolvers share.
    private val webViewCssInjector: webview.css.CssInjector by lazy { webview.css.CssInjector(cssInjectionRules = webview.WebViewCssConfigModule.selectCssInjectionRules(configBundle,
        { webview.css.SafeTravelCssRules(webViewConfig = staticPagesBase, cssSelectorGenerator = webview.css.CssSelectorGenerator()) },
        { webview.css.CheckInCssRules(webViewConfig = staticPagesBase, cssSelectorGenerator = webview.css.CssSelectorGenerator(), checkInUrlMatcher = checkin.url.CheckInUrlMatcher(app.webview5.WebviewUrlMapper(webviewConfig = staticPagesBase).toUrlParts())) },
        { webview.css.SafeTravelReorderedCssRules(webViewConfig = staticPagesBase, cssSelectorGenerator = webview.css.CssSelectorGenerator()) },
        { webview.css.SafeTravelHeaderCssRules(webViewConfig = staticPagesBase, cssSelectorGenerator = webview.css.CssSelectorGenerator()) },
        { webview.css.SafeTravelFooterCssRules(webViewConfig = staticPagesBase, cssSelectorGenerator = webview.css.CssSelectorGenerator()) },
        { webview.css.EmptyCssRules() }), cssStyleAppender = webview.css.CssStyleAppender()) }
    private val webViewCountrySupportChecker: app.webview.country.WebViewCountrySupportChecker by lazy { app.webview.country.WebViewCountrySupportChecker(applicationLocaleProvider = applicationLocaleProvider, webviewConfig = staticPagesBase) }
    private val webViewUrlLocalizer: app.webview.WebViewUrlLocalizer by lazy { app.webview.WebViewUrlLocalizer(webviewConfig = staticPagesBase, applicationLocaleProvider = applicationLocaleProvider, webviewSupportedLangCountryProvider = webViewPathProvider) }
    private val webCookieRefresher: auth.cookie.CookieRefresher by lazy { auth.cookie.AuthAwareCookieRefresher(authStateProvider = authStateStream, refreshSTATCookieInteractor = loungeRepository) }
    private val oneIdCookieRefresher: oneid2.OneIdCookieRefresher by lazy { oneid2.OneIdCookieRefresher(
        oneIdTokenExchangeService = tokenExchangeApi,
        oneIdCookieUpdater = cookieUpdater,
    ) }
    private val tokenExchangeApi: auth.api.TokenExchangeApi by lazy { api.factory.RepositoryFactoryProviderE.provideTokenExchangeService(apiServiceModule, oneIdOkHttpClient, moshiConverterFactory, errorHandlingCallAdapterFactory, oneIdConfig) }
    private val cookieUpdater: cookies.CookieUpdater by lazy { cookies.CookieUpdater(cookieWriter = cookieWriter) }
    private val cookieWriter: app.model.CookieWriter by lazy { app.model.CookieWriter(cookieManager = dagger.Lazy { cookieManager }) }
    private val cookieManager: android.webkit.CookieManager by lazy { app.di.PlatformProviders.provideCookieManager() }
    /** The cookies the web views' requests get for their address (AppWebViewClient): Tealium's defaults, the consent cookies, on stage the check-in host's consent cookies. */
    private val webCookieProviders: Set<app.model.CookieProvider> by lazy {
        val consentCookies = app.consent2.ConsentCookieFactory(consentConfig = clientContext, consentCookieValueCreator = app.consent2.ConsentCookieValueProvider(wrapper = tealiumConsentManager), webviewConfig = staticPagesBase, systemVersionChecker = apiLevelChecker)
        app.consent.cookies.ConsentCookieProvider.cookieMappers(appConfig = configBundle, defaultCookieMapper = app.consent2.TealiumCookieRequestHandler(webviewConfig = staticPagesBase, systemVersionChecker = apiLevelChecker),
            stageCheckInConsentCookieMapper = app.consent2.CheckInConsentRequestHandler(checkInUrl = checkin.url.CheckInUrl(schemeAndHost = app.config2.ConfigStrings.authUrl, domain = android.net.Uri.parse(app.config2.ConfigStrings.authUrl).host.orEmpty(), path = "/web/checkin"), webviewConfig = staticPagesBase, consentCookieCreator = consentCookies),
            consentCookieMapper = app.consent2.ConsentCookieRequestHandler(webviewConfig = staticPagesBase, consentCookieCreator = consentCookies))
    }
    private val cookieReader: app.model.CookieReader by lazy { app.model.CookieReader(cookieManager = dagger.Lazy { cookieManager }, schedulers = dispatcherProvider) }
    private val sessionClearer: app.membership.usecase.SessionClearer by lazy { app.membership.usecase.SessionClearer(repository = localDataStore) }
    private val serviceCardRefreshChecker: app.membership.usecase.ServiceCardRefreshChecker by lazy { app.membership.usecase.ServiceCardRefreshChecker(
        repository = localDataStore,
        currentDateTimeProvider = currentDateTime,
        profileDataRepository = profileDataSource,
        featureConfig = featureFlags2,
    ) }
    private val getPnrsToTransferInteractor: app.membership.usecase.GetPnrsToTransferInteractor by lazy { app.membership.usecase.GetPnrsToTransferInteractor(pnrCredentialsProvider = pnrCredentialsProvider) }
    private val globalSyncStateInteractor: sync.GlobalSyncStateInteractor by lazy { sync.GlobalSyncStateInteractor(stateHolder = stateHolder, syncStatusMapper = syncStatusMapper) }
    // platform: the data sync error's states (datasync.notification), dismissed per screen, and their banners (app.messages), shown by the leg pagers' DataSyncBannerPresenter
    private val dismissDataSyncErrorStore: datasync.notification.DismissDataSyncErrorStore by lazy { app.datasync2.ScreenDismissDateTimeStore(currentDateTimeProvider = currentDateTime) }
    private val globalSyncNotificationEvents: datasync.notification.GlobalSyncNotificationEvents by lazy { datasync.notification.GlobalSyncNotificationEvents(getGlobalSyncStateInteractor = globalSyncStateInteractor,
        dataSyncNotificationEventsHandler = datasync.notification.DataSyncNotificationStateProvider(
            isDismissErrorValidInteractor = datasync.notification.IsDismissErrorValidInteractor(dismissDataSyncErrorDateTimeStore = dismissDataSyncErrorStore, currentDateTimeProvider = currentDateTime, techConfig = refreshConfig, schedulers = dispatcherProvider),
            notificationRefreshEventInteractor = datasync.notification.NotificationRefreshEventInteractor(schedulers = dispatcherProvider, techConfig = refreshConfig),
            syncStateToDataSyncNotificationEventMapper = datasync.notification.DataSyncNotificationEventMapper(errorTypeMapper = errorTypeMapper, shouldShowDataSyncErrorInteractor = datasync.notification.ShouldShowDataSyncErrorInteractor(
                lastDataSyncDateInteractor = sync.LastDataSyncDateInteractor(lastSyncTimeProvider = sync.LastSyncTimeProvider(syncStatePersister = syncStatePersister, coreSchedulers = dispatcherProvider), currentDateTimeProvider = currentDateTime, refreshConfig = refreshConfig),
                flightInteractor = app.flight.bounds.BoundsInWindowChecker(getBoundsInteractor = getBoundsInteractor, currentDateTimeProvider = currentDateTime, boundPhaseMapper = boundPhaseMapper, schedulers = dispatcherProvider),
                hasBookingSuccessfulSyncNeverHappenedInteractor = sync.HasBookingSuccessfulSyncNeverHappenedInteractor(syncStatePersister = syncStatePersister, neverSyncedChecker = sync.NeverSyncedChecker()),
                hasBookingSyncEntryNotFoundError = datasync.notification.BookingSyncEntryNotFoundChecker(getBookingSyncStateInteractor = getBookingSyncStateInteractor))),
            dismissDataSyncErrorDateTimeStore = dismissDataSyncErrorStore, schedulers = dispatcherProvider)) }
    private val syncPeriodFromNow: app.messages.PrintPeriodFromNowInteractor by lazy { app.messages.PrintPeriodFromNowInteractor(periodFormatter = format.PeriodFormatter(), currentDateTimeProvider = currentDateTime) }
    private fun dataSyncBannerPresenter() = app.datasync.DataSyncBannerPresenter(globalSyncNotificationEvents = globalSyncNotificationEvents,
        eventOutcomeMapper = app.messages.EventOutcomeMapper(networkErrorMapper = app.messages.NetworkErrorMapper(stringProvider = stringResources, syncHasNeverHappenedInteractor = sync.NeverSyncedChecker(), printPeriodFromNowInteractor = syncPeriodFromNow),
            akamaiErrorCreator = app.messages.AkamaiErrorCreator(stringProvider = stringResources),
            errorMapper = app.messages.ScreenErrorMapper(messageFactory = app.messages.SyncMessageFactory(stringProvider = stringResources, syncHasNeverHappenedInteractor = sync.NeverSyncedChecker(), printPeriodFromNowInteractor = syncPeriodFromNow))),
        bannerUiModelMapper = app.messages.BannerUiModelMapper(warningBannerUiModelFactory = ui.error.WarningUiModelFactory(stringProvider = stringResources), noInternetBannerUiModelFactory = ui.error.NoInternetUiModelFactory(stringResources), akamaiBannerUiModelFactory = ui.error.ErrorMessageFactory(stringResources)),
        dismissDataSyncErrorInteractor = datasync.notification.DismissDataSyncErrorInteractor(dismissDataSyncErrorDateTimeStore = dismissDataSyncErrorStore, schedulers = dispatcherProvider))
    private val helpCenterSynchronizer: app.help.HelpCenterSynchronizer by lazy { helpCenterSynchronizerImpl }
    private val helpCenterSynchronizerImpl: app.help.HelpCenterSynchronizerImpl by lazy { app.help.HelpCenterSynchronizerImpl(dataSynchronizer = repositoryDataSynchronizer) }
    private val repositoryDataSynchronizer: repository.DataSynchronizer by lazy { helpCenterDataSynchronizer }
    private val helpCenterDataSynchronizer: customerservice.data.HelpCenterDataSynchronizer by lazy { customerservice.data.HelpCenterDataSynchronizer(
        fileUtil = fileCache,
        featureConfig = featureFlags2,
        helpCenterRepository = helpCenterRepository,
    ) }
    private val helpCenterRepository: repository.HelpCenterRepository by lazy { helpCenterRepositoryImpl }
    private val helpCenterRepositoryImpl: customerservice.data.HelpCenterRepositoryImpl by lazy { customerservice.data.HelpCenterRepositoryImpl(
        fileUtil = fileCache,
        apiService = helpCenterApi,
        localeProvider = applicationLocaleProvider,
        generalConfig = configSnapshot,
        responseMapper = helpCenterMapper,
        requestBodyMapper = helpCenterRequestMapper,
    ) }
    private val helpCenterApi: customerservice.api.HelpCenterApi by lazy { app.network.di.ApiServiceModule().provideHelpCenterApi(okHttpClient, moshiConverterFactory, retrofit2.Retrofit.Builder(), serviceUrls) }
    private val helpCenterRemoteDataSource: repository.RemoteDataSource by lazy { customerservice.data.HelpCenterRemoteDataSource(apiService = app.network.di.ApiServiceModule().provideSmartIvrApi(okHttpClient, moshiConverterFactory, retrofit2.Retrofit.Builder(), serviceUrls), localeProvider = applicationLocaleProvider, requestBodyMapper = customerService.mapper.SmartIvrRequestMapper()) }
    private val helpCenterMapper: customerService.mapper.HelpCenterMapper by lazy { customerService.mapper.HelpCenterMapper(
        membershipStatusMapper = membershipStatusMapper,
        helpCenterWebsiteCategoryMapper = websiteCategoryMapper,
        messageResultMapper = messageResultMapper,
        messageTypeMapper = messageTypeMapper,
        optionLinkMapper = optionLinkMapper,
    ) }
    private val websiteCategoryMapper: customerService.mapper.WebsiteCategoryMapper by lazy { customerService.mapper.WebsiteCategoryMapper() }
    private val messageResultMapper: customerService.mapper.MessageResultMapper by lazy { customerService.mapper.MessageResultMapper() }
    private val messageTypeMapper: customerService.mapper.MessageTypeMapper by lazy { customerService.mapper.MessageTypeMapper() }
    private val optionLinkMapper: customerService.mapper.OptionLinkMapper by lazy { customerService.mapper.OptionLinkMapper() }
    private val helpCenterRequestMapper: customerService.mapper.HelpCenterRequestMapper by lazy { customerService.mapper.HelpCenterRequestMapper() }

    /** The bindings that live as long as one activity: those that use it, its fragments or its navigator. */
    private inner class ActivityBindings(private val activity: androidx.fragment.app.FragmentActivity) :
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint {

        fun inject(activity: MainActivity) {
            val router = navigationRouter
            activity.navigator = router
            activity.globalNavigator = router
            activity.viewModelFactory = activityViewModelFactory
            activity.trackingManager = tracking5TrackingManager
            activity.eventTracking = trackingManager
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
            activity.branchSdkHandler = branchSdkHandler
            activity.startupItemsChain = startupItemsChain
            activity.configurationTracker = trackerGroup
            activity.dynamicLinkHandler = dynamicLinkHandler
            activity.updateQuantumDataInteractor = quantumSessionUpdater
            activity.activityComponent = this
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPreAttached(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, context: android.content.Context) = inject(f)
            }, true)
        }

        /** The components of the Hilt fragments (their generated bases cast it to their injector). */
        override fun fragmentComponentBuilder() = object : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            override fun fragment(fragment: androidx.fragment.app.Fragment) = this
            override fun build(): dagger.hilt.android.components.FragmentComponent = FragmentBindings()
        }

        private inner class FragmentBindings : dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent, app.moremenu.inject.MoreMenuInjector,
            app.oneid.webview.SubPageComponent,
            app.bookingresult.BookingResultInjector,
            app.booking.passenger.PassengerSelectionInjector,
            app.auth4.OneIdLoginFragmentInjector, app.auth4.OneIdLoginInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            app.hilt.fragment.FragmentInjector, app.messagecenter.MessageCenterInjector, app.dialog.state.FragmentInjector, app.flightstatus.FlightStatusResultListInjector, app.customerservice.state.HelpCenterInjector, app.pnr.ui.PnrRetrievalInjector, app.rensalix.hilt.CalteVioInjector, app.help.HelpFragmentInjector, app.voucher2.VoucherInjector, wallet.ServiceCardComponent,
            app.dorvoro.LorvaToComponent, app.profile.packinglist.JalbeLixView, app.dialogs.GoToUpdateDialogInjector, app.dialogs.SystemVersionUpdateDialogInjector, app.dialogs.DeprecatedSystemVersionDialogInjector, app.dialogs.FragmentInjector {
            // shell: the support-status dialogs MainActivity shows for the app's configuration (go to update, system version), the app-refreshed notice
            override fun injectFragment(fragment: app.dialogs.AppRefreshedDueToErrorDialog) = Unit
            override fun injectGoToUpdateDialog(goToUpdateDialog: app.dialogs.GoToUpdateDialog) { goToUpdateDialog.trackingManager = tracking5TrackingManager; goToUpdateDialog.navigator = appNavigator; goToUpdateDialog.inAppUpdateManager = appUpdateController }
            override fun injectSystemVersionUpdateDialog(systemVersionUpdateDialog: app.dialogs.SystemVersionUpdateDialog) { systemVersionUpdateDialog.trackingManager = tracking5TrackingManager }
            override fun inject(deprecatedSystemVersionDialog: app.dialogs.DeprecatedSystemVersionDialog) { deprecatedSystemVersionDialog.trackingManager = tracking5TrackingManager }
            override fun inject(fragment: com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment) = this@ActivityBindings.inject(fragment)
            override fun inject(fragment: app.dialog.state.MessageCenterDialogFragment) = this@ActivityBindings.inject(fragment)
            override fun inject(fragment: com.ixlelia.lhgroupapp.flightstatus.results.resultList.FlightStatusResultListFragment) = this@ActivityBindings.inject(fragment)
            override fun injectHelpCenter(fragment: com.ixlelia.lhgroupapp.customerService.HelpCenterFragment) = this@ActivityBindings.inject(fragment)
            // help: the help page of a booking (its ui component and the app's navigator, through the page's generated setters)
            override fun injectHelpFragment(fragment: com.ixlelia.lhgroupapp.feedback.help.HelpFragment) { this@ActivityBindings.inject(fragment); app.help.HelpFragmentSetters.setHelpUiComponent(fragment, app.help.HelpUiComponent()); app.help.HelpFragmentSetters.setNavigator(fragment, appNavigator) }
            // web: the onboard menu screen a tap on its notification opens
            override fun injectCalteVio(fragment: com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioFragment) { this@ActivityBindings.inject(fragment); fragment.navigator = appNavigator }
            // the service card screen (its toolbar, the navigator and Google Wallet through the fragment's generated setters)
            override fun inject(fragment: com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardFragment) {
                app.resource.LoaderBinder.setToolbarBinder(fragment, toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources))
                wallet.ServiceCardFragmentInjector.injectNavigator(fragment, appNavigator)
                wallet.ServiceCardFragmentInjector.injectGoogleWalletHelper(fragment, wallet.GoogleWalletHelper())
            }
            override fun inject(fragment: app.hilt.fragment.RegisterToIxviLiaDialogFragment) { fragment.navigator = appNavigator }
            // trips: a trip's voucher screen (its toolbar actions and the app's navigator, through the screen's generated setters)
            override fun injectVoucher(voucherFragment: com.ixlelia.lhgroupapp.lorvato.voucher.VoucherFragment) {
                app.voucher2.VoucherFieldInjectors.injectToolbarActionsController(voucherFragment, app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } })
                app.voucher2.VoucherFieldInjectors.injectNavigator(voucherFragment, appNavigator)
            }
            // trips: the trip assistant (its pager of cards, sync status, exact alarms check, navigator and tracking)
            override fun inject(fragment: com.ixlelia.lhgroupapp.lorvato.LorvaToFragment) {
                app.dorvoro.LorvaToFragmentInjector.injectUiComponent(fragment, app.dorvoro.LorvaToUiComponent(tripCardsPresenter = app.cards.TripCardsPresenter(uiController = app.cards.NotificationTrackingPresenter(
                    trackingManager = app.tracking3.TrackingEvents(trackingManager = tracking5TrackingManager), fastLaneTrackingParamsMapper = app.fastlane.ui.FastLaneTrackingMapper(),
                    liveNotificationFlightStatusMapper = livenotification.FlightStatusMapper(), liveNotificationJourneyStatusMapper = livenotification.TravelStatusMapper()))))
                app.dorvoro.LorvaToFragmentInjector.injectDataSyncUiController(fragment, datasync.DataSyncUiController(renderer = sync2.DefaultDataSyncViewRenderer()))
                app.dorvoro.LorvaToFragmentInjector.injectAlarmManager(fragment, alarmManager)
                app.dorvoro.LorvaToFragmentInjector.injectGlobalNavigator(fragment, appNavigator)
                app.dorvoro.LorvaToFragmentInjector.injectTrackingManager(fragment, tracking5TrackingManager)
            }
            override fun inject(fragment: com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment) = this@ActivityBindings.inject(fragment)
            override fun inject(fragment: com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment) = this@ActivityBindings.inject(fragment)
            override fun inject(jalbeLixFragment: com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixFragment) = this@ActivityBindings.inject(jalbeLixFragment)
            override fun injectOneIdLoginFragment(fragment: com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment) = this@ActivityBindings.inject(fragment)
            override fun injectFragment(fragment: app.auth4.OneIdLoginErrorDialog) = this@ActivityBindings.inject(fragment)
            override fun inject(fragment: com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment) = this@ActivityBindings.injectSubPage(fragment)
            override fun inject(fragment: com.ixlelia.lhgroupapp.booking.result.BookingResultFragment) = this@ActivityBindings.injectBookingResult(fragment)
            override fun injectPassengerSelection(fragment: com.ixlelia.lhgroupapp.booking.search.passenger.PassengerSelectionFragment) {
                app.booking.passenger.PassengerSelectionFieldInjector.setUiComponent(fragment, app.booking.passenger.PassengerSelectionUiComponent(uiController = app.booking.passenger.PassengerSelectionController(), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), bannerUiComponent = app.banner4.BannerUiComponent(), uiConfig = app.di2.CoreFactory.provideServicesConfig()))
                app.booking.passenger.PassengerSelectionFieldInjector.setNavigator(fragment, appNavigator)
                app.booking.passenger.PassengerSelectionFieldInjector.setTrackingManager(fragment, trackingManager)
            }
            override fun getHiltInternalFactoryFactory() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapOf(com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel::class.java to true, com.ixlelia.lhgroupapp.customerService.HelpCenterViewModel::class.java to true, app.oneid.webview.SubPageWebViewViewModel::class.java to true, app.bookingresult.viewmodel.BookingResultViewModel::class.java to true, com.ixlelia.lhgroupapp.login.profile.ProfileViewModel::class.java to true, app.hilt.fragment.RegisterIxviLiaViewModel::class.java to true), object : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
                override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                override fun build(): dagger.hilt.android.components.ViewModelComponent = hiltViewModels
            })
        }

        /** The web view presenter the web page, booking result and chatbot screens share: its web view client (links, payment entry, session id) and user agent. */
        private fun webViewPresenter(
            eventHandler: app.webview.WebViewEventHandler = app.webview.WebViewEventHandler(cssInjections = webViewCssInjector, trackingManager = tracking5TrackingManager),
            customUserAgent: app.webview.GroupAppKeys = app.webview.GroupAppKeys(generalConfig = configSnapshot),
        ): app.webview.WebViewPresenter {
            val trustedLinkDetector = app.raltenia.TrustedLinkDetector(webviewConfig = staticPagesBase, domainsToRegexMapper = app.raltenia.DomainRegexMapper())
            val paymentEntryLinkDetector = app.raltenia.TrustedLinkChecker(trustedLinkDetector = trustedLinkDetector, webviewConfig = staticPagesBase)
            val webViewClient = webview.AppWebViewClient(techConfig = refreshConfig,
                linkDispatcher = app.webview.UrlNavigationRouter(contactLinkDispatcher = app.webview.LinkHandler(mailLinkHandler = app.webview.MailLinkHandler(globalNavigator = appNavigator, mailToUriFormatter = app.webview.MailToUriFormatter()), linkDetector = app.webview.LinkDetector()),
                    contactLinkDetector = app.webview.LinkDetector(), externalPageLinkHandler = app.webview.ExternalPageLinkHandler(globalNavigator = appNavigator), trustedLinkDetector = trustedLinkDetector,
                    paymentEntryLinkDetector = paymentEntryLinkDetector, externalLinkDetector = app.raltenia.SchemeHostMatcher(webviewConfig = staticPagesBase, domainsToRegexMapper = app.raltenia.DomainRegexMapper()),
                    externalDeeplinkDispatcher = app.deeplink.ExternalDeeplinkDispatcher(context = activity)),
                twintLinkHandler = app.webview.TwintLinkHandler(webViewConfig = staticPagesBase),
                airlineSpecificUriParameters = webview.session.UriModifierChain(uriModifiers = webview.WebViewConfigModule.createUriModifiers(webview.session.SessionIdUriModifier(webviewConfig = staticPagesBase, sessionIdStore = syncedString, paymentEntryLinkDetector = paymentEntryLinkDetector, cookieGetter = cookieReader, featureConfig = featureFlags2))),
                technicalTracker = trackingListener, cookieProviders = webCookieProviders, cookieWriter = cookieWriter)
            return app.webview.WebViewPresenter(context = activity, uiController = eventHandler, webViewClient = webViewClient, webViewChromeClient = webview.AppWebChromeClient(),
                webViewErrorUiModelFactory = app.webview.ErrorDialogFactory(stringProvider = stringResources, techConfig = refreshConfig),
                webViewCreator = app.webview.WebViewFactory(userAgentCreator = app.webview.UserAgentBuilder(deviceInfoProvider = deviceInfoProvider, appVersionProvider = appVersionProvider, generalConfig = configSnapshot, customUserAgent = customUserAgent), cookieManager = dagger.Lazy { cookieManager }),
                overlayInfoUiComponent = app.overlay.OverlayInfoUiComponent(), paymentUrlMatcher = paymentUrlMatcher)
        }

        /** The web page screen (dest_sub_page): its web view with file chooser, camera permission and OneID message components, and its toolbar. */
        private fun injectSubPage(fragment: com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment) {
            app.oneid.webview.WebViewFragmentInjector.injectNavigator(fragment, appNavigator)
            fragment.urlLocalizer = webViewUrlLocalizer
            val eventHandler = app.webview.WebViewEventHandler(cssInjections = webViewCssInjector, trackingManager = tracking5TrackingManager)
            val fileChooser = app.webview3.FileChooserComponent(uiController = app.webview3.FileChooserController())
            val cameraPermissions = webview.permission.CameraPermissionPresenter(uiController = webview.permission.CameraPermissionController(permissionChecker = app.permission.PermissionChecker()))
            val presenter = webViewPresenter(eventHandler)
            val oneIdMessages = app.oneid.webview.OneIdMessageBridge(oneIdWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.oneid.OneIdWebMessageParser(), unknownMessageHandler = app.webview2.UnknownWebMessageLogger(jsonAdapter = jsonAdapter, errorReportLogger = errorReporter))
            app.oneid.webview.SubPageFragmentInjector.injectSubPageWebViewClientUiComponent(fragment, app.oneid.webview.WebViewComponent2(defaultWebViewClientUiComponent = presenter, webViewImageUploadUiComponent = fileChooser, webViewCameraPermissionsUiComponent = cameraPermissions,
                uiController = app.oneid.webview.WebViewUiDelegate(defaultWebViewClientUiController = eventHandler, profileWebMessageUiController = oneIdMessages, webViewImageUploadUiComponent = fileChooser, webViewCameraPermissionsUiComponent = cameraPermissions)))
            app.oneid.webview.SubPageFragmentInjector.injectUiComponent(fragment, app.oneid.webview.WebViewToolbarComponent(uiController = app.oneid.webview.WebViewUrlPresenter(oneIdAuthorizationUrlUiController = auth2.OAuthRedirectHandler(authStateProvider = authStateStream)),
                toolbarConfigurator = toolbar.CompactToolbarBinderImpl(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources),
                webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot))))
        }

        /** The booking result screen (dest_booking_result): the booking flow's web view, its presenter, event handler and toolbar. */
        private fun injectBookingResult(fragment: com.ixlelia.lhgroupapp.booking.result.BookingResultFragment) {
            app.oneid.webview.WebViewFragmentInjector.injectNavigator(fragment, appNavigator)
            fragment.urlLocalizer = webViewUrlLocalizer
            val presenter = webViewPresenter()
            // booking: the web booking flow (WebBookingPresenter) and the booking pages' messages (RefXWebMessageHandler)
            val bookingResultPresenter = app.bookingresult.BookingResultPresenter(
                uiController = app.booking.flow.WebBookingPresenter(firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator, trackingManager = tracking5TrackingManager, bookingConfig = app.di2.CoreFactory.provideDuModule(),
                    closeFlowUiController = app.booking.flow.CloseFlowController(), refXFeedbackParametersUiController = refx.RefXSessionController(refXSessionParametersMapper = app.refx.RefXSessionParametersParser(jsonAdapter = jsonAdapter, isoFormattedUTCDateProvider = app.datetime.IsoDateFormatter(currentDate = currentDateTime)), refXSessionParametersStore = app.refx.RefXSessionStorage(commonPreferences = preferenceStore)),
                    refXPaymentConfirmationRequestFactory = payment.PaymentConfirmationRequestFactory(confirmationPageUrl = serviceUrls.rootUrl() + "web/booking/payment-confirmation"), bookingPreferences = booking.search.ui.SearchCriteriaStore(commonPreferences = preferenceStore), oneIdAuthorizationUrlUiController = auth2.OAuthRedirectHandler(authStateProvider = authStateStream)),
                resultEventUiController = app.booking.flow.BookingEventHandler(externalPageLinkHandler = app.webview.ExternalPageLinkHandler(globalNavigator = appNavigator)),
                webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot)),
                toolbarConfigurator = toolbar.CompactToolbarBinderImpl(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources),
                overlayInfoUiComponent = app.overlay.OverlayInfoUiComponent())
            val refXMessages = app.bookingresult.RefXWebMessageHandler(refXWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.RefXWebMessageParser(), lhPaymentHubWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser(),
                akamaiErrorMessageHandler = app.webview2.RefXAkamaiHandler(), unknownMessageHandler = app.webview2.UnknownWebMessageLogger(jsonAdapter = jsonAdapter, errorReportLogger = errorReporter), pnrCredentialsMapper = app.pnr.PnrCredentialsMapper())
            app.bookingresult.BookingResultFieldSetter.setBookingResultWebViewClientUiComponent(fragment, app.bookingresult.BookingResultWebViewClientUiComponent(webViewClientUiComponent = presenter, refXWebMessageHandler = refXMessages, bookingResultPresenter = bookingResultPresenter))
            app.bookingresult.BookingResultFieldSetter.setUiComponent(fragment, bookingResultPresenter)
            app.bookingresult.BookingResultFieldSetter.setPageTitleProvider(fragment, generalConfig)
            app.bookingresult.BookingResultFieldSetter.setJavaScriptInjections(fragment, webViewCssInjector)
            app.bookingresult.BookingResultFieldSetter.setWebviewConfig(fragment, staticPagesBase)
        }

        /** The manage-booking screen (dest_manage_booking): the booking's manage page in a web view like the booking result screen's, the booking pages' `groupapp` bridge (ManageBookingWebBridge), its presenter and toolbar. */
        private fun injectManageBooking(fragment: com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment) {
            fragment.navigator = appNavigator
            fragment.urlLocalizer = webViewUrlLocalizer
            val bridge = app.managebooking.ManageBookingWebBridge(refXWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.RefXWebMessageParser(), lhPaymentHubWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser(),
                akamaiErrorMessageHandler = app.webview2.RefXAkamaiHandler(), unknownMessageHandler = app.webview2.UnknownWebMessageLogger(jsonAdapter = jsonAdapter, errorReportLogger = errorReporter))
            fragment.manageBookingWebViewClientUiComponent = app.managebooking.WebViewScreenComponent(webViewClientUiComponent = webViewPresenter(), manageBookingWebBridge = bridge)
            fragment.uiComponent = app.managebooking.BookingScreenPresenter(uiController = app.managebooking.controller.BookingScreenController(navigator = appNavigator, pnrExistsInteractor = pnrExistsInteractor, authStateProvider = authStateStream),
                webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot)),
                toolbarConfigurator = toolbar.CompactToolbarBinderImpl(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources))
            fragment.javaScriptInjections = webViewCssInjector
            fragment.trackingManager = trackingManager
        }

        /** The chatbot screen (dest_chatbot): a web view like the web page screen's, its chat loaded from the entry's request. */
        private fun injectChatbot(fragment: com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment) {
            val customUserAgent = app.webview.GroupAppKeys(generalConfig = configSnapshot)
            fragment.webViewUiComponent = webViewPresenter(customUserAgent = customUserAgent)
            fragment.uiComponent = chatbot.ChatbotUiComponent(webViewUiComponent = fragment.webViewUiComponent, chatbotRequestFactory = app.chatbot.ChatbotRequestFactory(
                chatbotBaseUrl = app.chatbot.ChatbotBaseUrl(baseUrl = "${app.config2.ConfigStrings.webUrl}chat"), customUserAgent = customUserAgent, applicationLocaleProvider = applicationLocaleProvider))
        }

        /**
         * trips: a card of the trip assistant's pager (app.itinerary.cards): the app's navigator, the tracking and its text builders;
         * the in-flight, boarding and simple cards' taps go to the offer tracking (app.tracking4.TrackingEventSender).
         */
        private fun injectCard(fragment: app.itinerary.cards.BaseCardFragment) {
            fragment.globalNavigator = appNavigator
            val appearance = richtext.TextAppearanceSpanFactory(context = activity)
            val roundedBackground = richtext.RoundedBackgroundSpanFactory(context = activity, textAppearanceSpanFactory = appearance)
            val labelValues = ui.cardtext.LabelValueListBuilder(textAppearanceSpanFactory = appearance)
            val offerTracking = app.tracking4.TrackingEventSender(trackingManager = tracking5TrackingManager)
            when (fragment) {
                is app.itinerary.cards.ActionCardFragment -> {
                    fragment.trackingManager = tracking5TrackingManager
                    fragment.spannableBuilder = ui.cardtext.RoundedCardSpannableBuilder(appearanceFactory = appearance, roundedBackgroundSpanFactory = roundedBackground)
                    fragment.stringProvider = stringResources
                }
                is app.itinerary.cards.BookingCardFragment -> {
                    fragment.navigator = appNavigator
                    fragment.getMainAppIdInteractor = app.ui.config.VersionProvider()
                    fragment.trackingManager = tracking5TrackingManager
                }
                is app.itinerary.cards.BookingCardFragment2 -> {
                    fragment.navigator = appNavigator
                    fragment.getMainAppIdInteractor = app.ui.config.VersionProvider()
                    fragment.trackingManager = tracking5TrackingManager
                }
                is app.itinerary.cards.CheckInCardFragment -> {
                    fragment.checkInSpannableBuilder = ui.cardtext.TextCardSpannableBuilder(appearanceFactory = appearance)
                    fragment.trackingManager = tracking5TrackingManager
                }
                is app.itinerary.cards.InflightCardFragment -> {
                    fragment.inflightSpannableBuilder = ui.cardtext.TransportRowsBuilder(labelWithValueSpannableBuilder = labelValues, stringProvider = stringResources)
                    fragment.navigator = appNavigator
                    fragment.trackingManager = offerTracking
                    fragment.legacyTrackingManager = tracking5TrackingManager
                    fragment.onboardResourceTranslator = localizedCalteVioText
                }
                is app.itinerary.cards.IxbeRioCardFragment -> {
                    fragment.navigator = appNavigator
                    fragment.trackingManager = tracking5TrackingManager
                    fragment.ixbeRioSpannableBuilder = ui.cardtext.TrainCardSpannableBuilder(labelWithValueSpannableBuilder = labelValues, stringProvider = stringResources, textAppearanceSpanFactory = appearance)
                }
                is app.itinerary.cards.LandingCardFragment -> {
                    fragment.navigator = appNavigator
                    fragment.trackingManager = tracking5TrackingManager
                    fragment.landingCardSpannableBuilder = ui.cardtext.ExtendedCardSpannableBuilder(labelWithValueSpannableBuilder = labelValues, stringProvider = stringResources, textAppearanceSpanFactory = appearance)
                }
                is app.itinerary.cards.MelvaVelFragment -> {
                    fragment.boardingSpannableBuilder = ui.cardtext.FlightCardSpannableBuilder(appearanceFactory = appearance,
                        roundedBackgroundSpanFactory = roundedBackground, stringProvider = stringResources, featureConfig = featureFlags2, context = activity)
                    fragment.lorvaToTrackingManager = offerTracking
                }
                is app.itinerary.cards.SimpleCardFragment -> fragment.lorvaToTrackingManager = offerTracking
                else -> Unit
            }
        }

        /** Fills the `@Inject` fields of the fragments the activity shows, before they attach. */
        private fun inject(fragment: androidx.fragment.app.Fragment) {
            if (fragment is ui.fragment.BaseFragment) {
                fragment.viewModelFactory = viewModelFactory
                fragment.featureConfig = featureFlags2
                fragment.techConfig = refreshConfig
                fragment.framePerformanceTracker = frameRateMonitor
            }
            if (fragment is profile.logout.BaseAlertDialogFragment) {
                fragment.viewModelFactory = viewModelFactory
                fragment.trackingManager = tracking5TrackingManager
            }
            if (fragment is app.resource.ComposeFragment) {
                fragment.viewModelFactory = viewModelFactory
                fragment.screenOrientationRequester = activityOrientationLock
                fragment.framePerformanceTracker = frameRateMonitor
            }
            when (fragment) {
                is app.itinerary.cards.BaseCardFragment -> injectCard(fragment)
                is com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment -> injectManageBooking(fragment)
                // airport: the hand baggage dimensions page (the baggage drop card's button): the web site's page in a web view, its toolbar
                is com.ixlelia.lhgroupapp.baggagedimensions.BaggageDimensionsFragment -> {
                    fragment.appNavigator = appNavigator
                    fragment.viewModelFactory = viewModelFactory
                    fragment.webviewConfig = staticPagesBase
                    fragment.urlLocalizer = webViewUrlLocalizer
                    fragment.webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot))
                    fragment.toolbarConfigurator = toolbar.CompactToolbarBinderImpl(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources)
                    fragment.defaultWebViewClientUiComponent = webViewPresenter()
                }
                is com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial.PrivacySettingsInitialFragment -> {
                    fragment.featureConfig = featureFlags2
                    fragment.webviewConfig = staticPagesBase
                    fragment.firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator
                    fragment.navigator = appNavigator
                    fragment.performanceMonitor = traceRecorder
                }
                is com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment -> {
                    fragment.globalNavigator = appNavigator
                    fragment.uiComponent = app.auth4.ProfilePresenter(uiController = com.ixlelia.lhgroupapp.login.profile.OneIdLoginPresenter(firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator, trackingManager = app.tracking2.TrackingEvents(trackingManager = tracking5TrackingManager), technicalTracker = trackingListener, dPopRepository = dPopHeaderProvider, oneIdConfig = oneIdConfig, featureConfig = featureFlags2))
                }
                is app.auth4.OneIdLoginErrorDialog -> fragment.globalNavigator = appNavigator
                // shell: the update-required dialog of the app's support status (MainActivity's config events, the start's config step)
                is app.appupdate.FatalErrorDialogFragment -> { fragment.tracker = tracking5TrackingManager; fragment.navigator = appNavigator; fragment.inAppUpdateManager = appUpdateController }
                is com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment -> injectChatbot(fragment)
                is com.ixlelia.lhgroupapp.customerService.HelpCenterFragment -> fragment.navigator = com.ixlelia.lhgroupapp.customerService.HelpCenterNavigationHandler(navigator = appNavigator, helpWebUrlBuilder = app.help.webview.WebViewUrlBuilder(webViewConfig = staticPagesBase, stringProvider = stringResources, applicationLocaleProvider = applicationLocaleProvider, countryProvider = app.webview.country.LanguageRegionResolver(applicationLocaleProvider = applicationLocaleProvider)))
                is profile.logout.ProfileLogoutDialogFragment -> fragment.navigator = appNavigator
                is app.profile.transferpnr.TransferPnrDialogFragment -> fragment.viewModelFactory = transferPnrDialogViewModelFactory
                is com.ixlelia.lhgroupapp.profile.addbooking.AddBookingToProfileFragment -> {
                    fragment.stringProvider = stringResources
                    fragment.navigator = appNavigator
                    fragment.uiComponent = profile.addbooking.AddBookingToProfileUiComponent(uiController = profile.addbooking.AddBookingToProfilePresenter(firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator,
                            pnrCredentialsValidator = app.pnr.validation.PnrValidatorImpl(), errorBannerUiModelFactory = ui.error.ErrorBannerUiModelFactory(stringProvider = stringResources, throwableMessageProvider = banner.MessageFormatter(stringProvider = stringResources, techConfig = refreshConfig)),
                            trackingManager = featureTrackingManager, alternativeCheckInUrlProvider = app.flavor.AlternativeCheckInUrlProvider(webviewConfig = staticPagesBase),
                            switchEarlyAccessUserInteractor = app.auth3.HashedIdentityChecker(authPreferences = authSession, hashValueDigest = sha256Hasher)),
                        brineNorUiComponent = brinenor.BrineNorUiComponent(navigator = appNavigator), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources),
                        bannerUiComponent = app.banner4.BannerUiComponent(), pnrLoginInputFilters = pnr.login.PnrLoginInputFilters(), featureConfig = featureFlags2,
                        alternativeCheckInDescriptionProvider = object : app.flavor.FlavorFormatter { override fun formatFlavor(flavor: String) = activity.getString(R.string.add_booking_alternative_check_in_description, flavor.uppercase()) },
                        generalConfig = generalConfig, earlyAccessUserToastPresenter = earlyaccess.toast.EarlyAccessUserToastPresenter(activity),
                        earlyAccessUserTracker = earlyaccess.tracking.EarlyAccessUserTracker(authPreferences = authSession, trackingManager = tracking5TrackingManager), earlyAccessUserBannerUiComponent = banner.earlyaccess.BannerComposer())
                }
                is com.ixlelia.lhgroupapp.login.pnr.retrieval.PnrRetrievalFragment -> {
                    fragment.globalNavigator = appNavigator
                    fragment.uiComponent = app.pnr.ui.UiComponent(uiController = app.pnr.ui.PnrLoginPresenter(authStateProvider = authStateStream, firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator, trackingManager = featureTrackingManager, featureConfig = featureFlags2, pnrCredentialsValidator = app.pnr.validation.PnrValidatorImpl(), alternativeCheckInUrlProvider = app.flavor.AlternativeCheckInUrlProvider(webviewConfig = staticPagesBase), earlyAccessUserTracker = earlyaccess.tracking.EarlyAccessUserTracker(authPreferences = authSession, trackingManager = tracking5TrackingManager), earlyAccessUserToastPresenter = earlyaccess.toast.EarlyAccessUserToastPresenter(activity), switchEarlyAccessUserInteractor = app.auth3.HashedIdentityChecker(authPreferences = authSession, hashValueDigest = sha256Hasher)), bannerUiComponent = app.banner4.BannerUiComponent(), featureConfig = featureFlags2)
                }
                is com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment -> {
                    val toolbarActions = app.navigation2.NavigationActionListener { action -> when (action) { is app.navigation2.NavigationAction.MessageCenter -> navigationRouter.openScreen(app.messagecenter.MessageCenterTags.className); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } }
                    fragment.dataSyncUiController = datasync.DataSyncUiController(renderer = sync2.DefaultDataSyncViewRenderer())
                    fragment.boundEventComponent = app.boundevent.BoundEventComponent(navigator = appNavigator)
                    fragment.globalNavigator = appNavigator
                    fragment.trackingManager = tracking5TrackingManager
                    fragment.quickActionsDialogFactory = flightdetail.ui.FlightDetailViewModelFactory(authStateProvider = authStateStream, featureConfig = featureFlags2)
                    fragment.uiComponent = flightdetail.ui.FlightDetailPresenter(uiController = com.ixlelia.lhgroupapp.flightdetail.FlightDetailController(),
                        gridOfLegsUiComponent = legs.ui.PagerPresenter(uiController = legs.ui.PagerController(), pullToRefreshComponent = app.toggles.SwipeRefreshPresenter(), dataSyncBannerComponent = dataSyncBannerPresenter()),
                        severeAnomalyBannerUiComponent = anomaly.SevereAnomalyBannerUiComponent(), bannerUiComponent = app.banner4.BannerUiComponent(), brineNorUiComponent = brinenor.BrineNorUiComponent(navigator = appNavigator),
                        appBarLayoutConfigurator = appbar.AppBarLayoutConfigurator(), toolbarConfigurator = toolbar.ToolbarConfigurator(toolbarActions = toolbarActions), toolbarActionsController = toolbarActions)
                    // trips: the grid's leg pages, each the leg's flight data page (app.flightdetail.FlightDetailsFragment)
                    fragment.flightDetailsLegSelectorFragmentProvider = app.flightdetail.FlightDetailFragmentFactory()
                    fragment.flightDetailsLegFragmentProvider = app.flightdetail.FlightDetailsFragmentFactory()
                    fragment.boardingPassLegSelectorFragmentProvider = boardingpass2.BoardingPassFragmentFactory()
                    fragment.boardingPassLegFragmentProvider = boardingpass.grid.BoardingPassGridFragmentFactory()
                }
                // trips: a leg's flight data page: the leg's card, its passengers with their seats, classes and booking data
                is app.flightdetail.FlightDetailsFragment -> {
                    val clickIds = app.seatmap.ui.ClickIdFactory()
                    fragment.navigator = appNavigator
                    fragment.uiComponent = app.flightdetail.FlightDetailPresenter(uiController = app.flightdetail.FlightDetailUiController(trackingManager = tracking5TrackingManager, flightDetailsTrackingManager = carrier.tracking.CarrierTracker(trackingManager = tracking5TrackingManager)),
                        adapterUiComponent = app.flightdetail.FlightDetailsLegAdapter(mapper = app.flightdetail.FlightDetailsItemBuilder(featureConfig = staticFeatureFlags, cardItemFactory = app.card.CardItemFactory(),
                            passengerItemsFactory = app.passenger.PassengerItemsFactory(
                                editablePropertyFactory = app.seatmap.ui.ReservationEditablePropertyListFactory(seatEditablePropertyFactory = app.seatmap.ui.SeatCellFactory(clickIds, stringResources), travelClassEditablePropertyFactory = app.seatmap.ui.ClassCellFactory(clickIds, stringResources),
                                    travelClassUpgradeEditablePropertyFactory = app.seatmap.ui.UpgradeCellFactory(clickIds, stringResources), bookingReferenceEditablePropertyFactory = app.seatmap.ui.BookingReferenceEditablePropertyFactory(clickIds, stringResources),
                                    bookingStatusEditablePropertyFactory = app.seatmap.ui.BookingStatusEditablePropertyFactory(clickIds, pnrStatusUiModelMapper, stringResources), ticketNumberEditablePropertyFactory = app.seatmap.ui.TicketCellFactory(clickIds, stringResources)),
                                separatorFactory = app.passenger.separator.PassengerSectionSeparatorFactory(),
                                passengerSectionItemFactory = app.passenger.PassengerSectionItemFactory(passengers.PassengerSectionUiModelMapper(), app.passenger.PassengerIdFactory(), stringResources),
                                isSeparatorNeededForPassengerItem = app.passenger.NotLastPassengerPolicy()),
                            manageMyBookingItemFactory = app.managebooking2.ManageBookingItemFactory())))
                }
                is app.flightdetail.FlightDetailFragment2 -> fragment.legSelectorUiConfig = object : legs.ui.LegSelectorUiConfig {
                    override val selectedAirportCodeTextStyle = android.R.style.TextAppearance_Material_Subhead
                    override val selectedAirportCodeTextColor = android.R.color.black
                    override val unselectedAirportCodeTextStyle = android.R.style.TextAppearance_Material_Subhead
                    override val unselectedAirportCodeTextColor = android.R.color.darker_gray
                    override fun showUnderline() = true
                }
                // checkin: the boarding-pass screen (lorvato_boarding_pass_fragment), its leg selector and its grid pages
                is boardingpass2.BoardingPassGridFragment -> {
                    val toolbarActions = app.navigation2.NavigationActionListener { action -> when (action) { is app.navigation2.NavigationAction.MessageCenter -> navigationRouter.openScreen(app.messagecenter.MessageCenterTags.className); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } }
                    fragment.dataSyncUiController = datasync.DataSyncUiController(renderer = sync2.DefaultDataSyncViewRenderer())
                    fragment.boundEventComponent = app.boundevent.BoundEventComponent(navigator = appNavigator)
                    fragment.globalNavigator = appNavigator
                    fragment.boardingPassLegSelectorFragmentProvider = boardingpass2.BoardingPassFragmentFactory()
                    fragment.boardingPassLegFragmentProvider = boardingpass.grid.BoardingPassGridFragmentFactory()
                    // This screen's pagers ask only for boarding-pass pages.
                    fragment.flightDetailsLegSelectorFragmentProvider = app.flightdetail.FlightDetailFragmentFactory()
                    fragment.flightDetailsLegFragmentProvider = object : legs.ui.FlightDetailsLegFragmentProvider { override fun createFragment(args: Pair<String, Int>) = androidx.fragment.app.Fragment() }
                    fragment.uiComponent = boardingpass2.BoardingPassGridPresenter(uiController = boardingpass2.BoardingPassGridController(trackingDataMapper = trackingmapper.TrackingDataMapper(), trackingManager = tracking5TrackingManager),
                        gridOfLegsUiComponent = legs.ui.PagerPresenter(uiController = legs.ui.PagerController(), pullToRefreshComponent = app.toggles.SwipeRefreshPresenter(), dataSyncBannerComponent = dataSyncBannerPresenter()),
                        brasaRenUiComponent = app.brasaren.BrasaRenController(brasaRenAdapter = app.brasaren.BrasaRenAdapter(context = activity, brasaRenMapper = app.brasaren.BrasaRenMapper())),
                        webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot)),
                        toolbarConfigurator = toolbar.ToolbarConfigurator(toolbarActions = toolbarActions), toolbarActionsController = toolbarActions)
                }
                is boardingpass2.BoardingPassFragment -> fragment.legSelectorUiConfig = object : legs.ui.LegSelectorUiConfig {
                    override val selectedAirportCodeTextStyle = android.R.style.TextAppearance_Material_Subhead
                    override val selectedAirportCodeTextColor = android.R.color.black
                    override val unselectedAirportCodeTextStyle = android.R.style.TextAppearance_Material_Subhead
                    override val unselectedAirportCodeTextColor = android.R.color.darker_gray
                    override fun showUnderline() = true
                }
                is boardingpass.grid.BoardingPassGridFragment -> {
                    fragment.navigator = appNavigator
                    fragment.pkPassShareUiComponent = boardingpass.shared.SecondaryAction(activity = activity)
                    val urlClicks = boardingpass.ui.BoardingPassUrlItemClickController(checkInUrlMatcher = checkin.url.CheckInUrlMatcher(checkin.url.CheckInUrl(schemeAndHost = app.config2.ConfigStrings.authUrl, domain = "", path = "/web/checkin")),
                        trustedLinkDetector = app.raltenia.TrustedLinkDetector(webviewConfig = staticPagesBase, domainsToRegexMapper = app.raltenia.DomainRegexMapper()),
                        urlModifier = boardingpass.ui.ConsentUrlModifier(cookieValueCreator = app.consent2.ConsentCookieValueProvider(wrapper = tealiumConsentManager), webViewConfig = staticPagesBase))
                    fragment.uiComponent = boardingpass.grid.BoardingPassGridPresenter(uiController = boardingpass.grid.GridPresenter(),
                        listUiComponent = boardingpass.ui.BoardingPassPresenter(uiController = boardingpass.ui.BoardingPassController(trackingManager = tracking5TrackingManager, boardingPassUrlItemClickController = urlClicks), adapterUiComponent = app.boardingpass.BoardingPassListStateHolder(webViewPresenter = boardingpass.webview.BoardingPassWebViewPresenter(boardingPassWebViewFactory = boardingpass.webview.BoardingPassWebViewFactory(generalConfig = configSnapshot),
                            boardingPassWebViewActionHandler = boardingpass.webview.BoardingPassShareHandler(shareBoardingPassImageInteractor = boardingpass.webview.BoardingPassImageInteractor(coreSchedulers = dispatcherProvider, cacheFileProvider = app.cache.CacheFileFactory(context = activity), bitmapPersister = app.cache.BitmapPersister(),
                                webViewImageExtractor = app.webview.WebViewImageExtractor(), uriShareIntentCreator = app.quickactions.IntentFactory(), applicationId = activity.packageName, context = activity), navigator = appNavigator), appConfig = configBundle))),
                        activePassengerController = boardingpass.grid.CenterPositionFinder())
                }
                // checkin: the check-in web page (dest_check_in): its view model (check-in address from the back end, errors, the page's
                // document flow), the web view presenter with its controller, file chooser, camera permission and error overlay, and the toolbar
                is app.checkin2.CheckInFragment -> {
                    val eventHandler = app.webview.WebViewEventHandler(cssInjections = webViewCssInjector, trackingManager = tracking5TrackingManager)
                    val fileChooser = app.webview3.FileChooserComponent(uiController = app.webview3.FileChooserController())
                    val cameraPermissions = webview.permission.CameraPermissionPresenter(uiController = webview.permission.CameraPermissionController(permissionChecker = app.permission.PermissionChecker()))
                    fragment.webViewUiComponent = app.checkin2.CheckInWebViewPresenter(uiController = com.ixlelia.lhgroupapp.checkin.CheckInWebViewPresenter(defaultWebViewClientUiController = eventHandler,
                        webViewImageUploadUiComponent = fileChooser, webViewCameraPermissionsUiComponent = cameraPermissions),
                        webViewClientUiComponent = webViewPresenter(eventHandler), imageUploadComponent = fileChooser, cameraPermissionsComponent = cameraPermissions, overlayInfoComponent = app.overlay.OverlayInfoUiComponent())
                    fragment.uiComponent = app.checkin2.CheckInWebComponent(uiController = app.checkin2.CheckInWebPresenter(firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator,
                        oneIdAuthorizationUrlUiController = auth2.OAuthRedirectHandler(authStateProvider = authStateStream)),
                        toolbarConfigurator = toolbar.CompactToolbarBinderImpl(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources),
                        webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot)))
                    fragment.sessionContextScriptProvider = app.checkin2.SessionContextScriptProvider(appConfig = configBundle)
                    fragment.checkInViewModelFactory = object : com.ixlelia.lhgroupapp.checkin.CheckInViewModel.CheckInViewModelFactory {
                        override fun create(args: app.checkin2.CheckInFragmentArgs): com.ixlelia.lhgroupapp.checkin.CheckInViewModel {
                            val onceMessages = com.ixlelia.lhgroupapp.checkin.message.js.once.ONCECheckInWebMessageAdapter()
                            return com.ixlelia.lhgroupapp.checkin.CheckInViewModel(args = args, triggerRefreshInteractor = syncCoordinator, getBoundByIdInteractor = boundByIdInteractor,
                                retrieveCheckInUrlInteractor = checkInInformationRepository, schedulers = dispatcherProvider, trackingManager = tracking5TrackingManager,
                                getBoundTrackingDataInteractor = com.ixlelia.lhgroupapp.tracking.domain.bound.GetBoundTrackingDataInteractor(boundByIdInteractor = boundByIdInteractor, boundTrackingDataMapper = trackingdata.BoundTrackingDataMapper()),
                                errorUiModelFactory = app.checkin2.CheckInErrorFactory(stringProvider = stringResources, webViewErrorUiModelFactory = app.webview.ErrorDialogFactory(stringProvider = stringResources, techConfig = refreshConfig)),
                                prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher), baseUrlConverter = app.urls.UrlOriginResolver(),
                                onceCheckInWebMessageCreator = com.ixlelia.lhgroupapp.checkin.message.js.once.ONCECheckInWebMessageEncoder(onceCheckInWebMessageAdapter = onceMessages, scanDocumentResponseMapper = scan.ScanResponseMapper()),
                                uploadDocumentInteractor = upload.UploadDocumentInteractor(okHttpClient = okHttpClient),
                                storeOnceSessionIdInteractor = session.StoreOnceSessionIdInteractor(onceSessionIdInteractor = onceSessionIdInteractor),
                                getCapabilitiesInteractor = capabilities.GetCapabilitiesInteractor(), scannedDocumentToJsonMapper = scan.ScannedDocumentSerializer(jsonAdapter = jsonConverter),
                                onceCheckInWebMessageUiController = com.ixlelia.lhgroupapp.checkin.message.js.once.ONCECheckInJsBridge(onceCheckInWebMessageAdapter = onceMessages,
                                    lhPaymentHubWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser(),
                                    unknownMessageHandler = app.webview2.UnknownWebMessageLogger(jsonAdapter = jsonAdapter, errorReportLogger = errorReporter), errorReportLogger = errorReporter,
                                    sendWebMessageScriptGenerator = webmessagescript.HttpRequestClient(), passengersWithDocumentsIssuedRepository = passengerDocumentStorage),
                                errorReportLogger = errorReporter, refreshSoldaTorIfNeededInteractor = webCookieRefresher, pnrExistsInteractor = pnrExistsInteractor,
                                authStateProvider = authStateStream, dispatcherProvider = dispatchersDispatcherProvider)
                        }
                    }
                }
                // notify: the notifications prompt's dialog (All flights' NotificationsPrompt): its buttons' tracking
                is app.hilt.screen.NotificationChannelsDialogFragment -> fragment.trackingManager = tracking5TrackingManager
                is com.ixlelia.lhgroupapp.allFlights.AllFlightsFragment -> {
                    fragment.toolbarConfigurator = toolbar.ToolbarConfigurator(toolbarActions = app.navigation2.NavigationActionListener { action -> if (action is app.navigation2.NavigationAction.MessageCenter) navigationRouter.openScreen(app.messagecenter.MessageCenterTags.className) })
                    fragment.dataSyncUiController = datasync.DataSyncUiController(renderer = sync2.DefaultDataSyncViewRenderer())
                    fragment.uiComponent = allflights.AllFlightsUiComponent()
                    fragment.notificationsPermissionDialogHandler = notifications3.NotificationsPrompt(areNotificationsEnabledChecker = notificationSettings, uiConfig = app.di2.CoreFactory.provideServicesConfig())
                    fragment.quickActionDialogFactory = allflights.QuickActionDialogFactory(featureConfig = featureFlags2)
                    fragment.navigator = appNavigator
                    fragment.getMainAppIdInteractor = versionProvider
                    fragment.trackingManager = trackingManager
                    fragment.messageCenterSeenState = messageCenterSeenStateDataSource
                }
                is com.ixlelia.lhgroupapp.booking.search.SearchBookingFragment -> {
                    fragment.uiComponent = com.ixlelia.lhgroupapp.booking.search.SearchBookingUiComponent(uiController = com.ixlelia.lhgroupapp.booking.search.SearchBookingPresenter(featureConfig = featureFlags2, trackingManager = trackingManager, searchBookingUiModelMapper = searchBookingUiModelMapper, bookingCriteriaToBoundTrackingDataMapper = booking.search.ui.BookingCriteriaMapper()), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), multistopAdapterUiComponent = booking.multistop.MultistopListComponent(mapper = booking.multistop.MultistopItemFactory()), brineNorUiComponent = brinenor.BrineNorUiComponent(navigator = appNavigator), bannerUiComponent = app.banner4.BannerUiComponent(), trackingManager = trackingManager, featureConfig = featureFlags2)
                    fragment.globalNavigator = appNavigator
                    fragment.stringProvider = stringResources
                    fragment.awardDradeMexFactory = booking.deeplink.BookingUrlFactory()
                    fragment.awardBookingHelpDeeplinkProvider = booking.deeplink.HelpContactUrl()
                }
                // booking: the destination finder (dest_norri_no_web_view): its web view with the page's booking requests (NorriNoWebMessageHandler), toolbar and view model
                is com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment -> {
                    fragment.navigator = appNavigator
                    fragment.urlLocalizer = webViewUrlLocalizer
                    fragment.webviewConfig = staticPagesBase
                    val eventHandler = app.webview.WebViewEventHandler(cssInjections = webview.css.CssInjector(cssInjectionRules = webview.css.EmptyCssRules(), cssStyleAppender = webview.css.CssStyleAppender()), trackingManager = tracking5TrackingManager)
                    fragment.norriNoWebViewClientUiComponent = app.destination.NorriNoWebViewPresenter(defaultWebViewClientUiComponent = webViewPresenter(eventHandler), uiController = app.destination.NorriNoWebViewController(defaultWebViewClientUiController = eventHandler,
                        norriNoWebMessageUiController = app.destination.NorriNoWebMessageHandler(norriNoWebMessageAdapter = com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoMessageParser(), unknownMessageHandler = app.webview2.UnknownWebMessageLogger(jsonAdapter = jsonAdapter, errorReportLogger = errorReporter), webBookingRequestMapper = booking.deeplink.DradeMexMapper())))
                    fragment.uiComponent = app.destination.NorriNoPresenter(uiController = app.destination.NorriNoController(), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources),
                        webViewTitleProvider = app.webview.TitleIdMapper(stringProvider = stringResources, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot)))
                    val norriNoConfig = app.webviewconfig.WebViewNorriNoConfig()
                    fragment.viewModelFactory = object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = app.destination.NorriNoViewModel(dispatcherProvider = dispatchersDispatcherProvider,
                            norriNoLocalUrlProvider = app.destination.NorriNoUrls(webViewNorriNoConfig = norriNoConfig, urlLocalizer = webViewUrlLocalizer), talteRioUrlProvider = app.destination.TalteRioUrlProvider(webViewNorriNoConfig = norriNoConfig, urlLocalizer = webViewUrlLocalizer),
                            campaignUrlProvider = app.destination.DestinationUrlBuilder(), cookieCleaner = app.cookie.WebCookieClearer(cookieManager = dagger.Lazy { android.webkit.CookieManager.getInstance() }, schedulers = dispatcherProvider), featureConfig = featureFlags2,
                            coreSchedulers = dispatcherProvider, prepareHttpRequestInteractor = app.http.PrepareHttpRequestInteractor(cookieRefresher = webCookieRefresher)) as T
                    }
                }
                is com.ixlelia.lhgroupapp.flightstatus.results.resultList.FlightStatusResultListFragment -> { fragment.toolbarController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } }; fragment.flightStatusQuickActionsDialogFactory = app.flightstatus.FlightDetailsLookup(featureConfig = featureFlags2); fragment.trackingManager = tracking5TrackingManager; fragment.globalNavigator = appNavigator }
                is com.ixlelia.lhgroupapp.flightstatus.results.singleResult.FlightStatusSingleResultFragment -> { fragment.featureNavigator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources); fragment.toolbarController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } }; fragment.analyticsTracker = analyticsTracker; fragment.flightStatusQuickActionsDialogFactory = app.flightstatus.FlightDetailsLookup(featureConfig = featureFlags2); fragment.globalNavigator = appNavigator; fragment.flightStatusTrackingManager = object : app.carrier.CarrierListener { override fun selectCarrier(carrier: String) = tracking5TrackingManager.trackOperatingAirlineEvent(carrier, null); override fun deselectCarrier(carrier: String) = tracking5TrackingManager.trackOperatingAirlineEvent(carrier, null); override fun reset() = Unit }; fragment.trackingManager = tracking5TrackingManager }
                is com.ixlelia.lhgroupapp.feedback.form.FeedbackFormFragment -> { fragment.uiComponent = app.feedback5.FeedbackFormUiComponent(uiController = app.feedback5.FeedbackPresenter(feedbackDebugInformationFactory = app.feedback5.FeedbackOptionalParametersFormatter(), serviceLinkParser = serviceLinkParser, techConfig = refreshConfig, trackingManager = tracking5TrackingManager), bannerUiComponent = app.banner4.BannerUiComponent(), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), textWithLinkUiComponent = app.richtext2.HtmlTextBinder(stringProvider = stringResources, urlStyler = app.richtext2.UrlSpanStyler(uiConfig = app.di2.CoreFactory.provideServicesConfig(), context = activity, textAppearanceSpanFactory = richtext.TextAppearanceSpanFactory(context = activity))), currentDateTimeProvider = currentDateTime); fragment.resourceProvider = staticPagesBase; fragment.navigator = appNavigator; fragment.trackingManager = featureTrackingManager }
                // flightstatus: the after-flight feedback form (fenleRoDestinationFragment, the after-flight notification's target)
                is com.ixlelia.lhgroupapp.feedback.form.fenlero.FeedbackFenleRoFormFragment -> { fragment.uiComponent = feedback3.FeedbackFenleRoFormUiComponent(uiController = feedback3.FeedbackFenleRoFormPresenter(feedbackFenleRoContentValidator = feedback3.FeedbackContentValidator(), trackingManager = tracking5TrackingManager, serviceLinkParser = serviceLinkParser), bannerUiComponent = app.banner4.BannerUiComponent(), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), currentDateTimeProvider = currentDateTime, trackingManager = tracking5TrackingManager, stringProvider = stringResources, textWithLinkUiComponent = app.richtext2.HtmlTextBinder(stringProvider = stringResources, urlStyler = app.richtext2.UrlSpanStyler(uiConfig = app.di2.CoreFactory.provideServicesConfig(), context = activity, textAppearanceSpanFactory = richtext.TextAppearanceSpanFactory(context = activity))), feedbackPageParameterCreator = app.feedback5.FeedbackTrackingDecorator(trackingManager = tracking5TrackingManager), routingIndicatorUiModelMapper = feedback.routing.RoutingIndicatorFactory(stringProvider = stringResources, dateTimeFormatter = dateTimeFormatter2)); fragment.resourceProvider = staticPagesBase; fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.feedback.success.SuccessFragment -> { fragment.successUiComponent = feedback.success.SuccessUiComponent(uiController = feedback.success.SuccessController(trackingManager = tracking5TrackingManager), navigator = appNavigator, stringProvider = stringResources); fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.rotations.RotationsFragment -> { fragment.trackingManager = tracking5TrackingManager; fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.flightstatus.search.FlightStatusSearchFragment -> { fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } }; fragment.navigator = appNavigator; fragment.globalNavigator = appNavigator; fragment.trackingManager = featureTrackingManager; fragment.traceRecorder = traceRecorder }
                is com.ixlelia.lhgroupapp.onboarding.welcome.WelcomeScreenFragment -> { fragment.uiComponent = welcome.WelcomeScreenUiComponent(uiController = welcome.WelcomeController(trackingManager = tracking5TrackingManager), toolbarConfiguration = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), stringProvider = welcome.WelcomeTextProvider(stringProvider = stringResources)); fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.onboarding.carousel.CarouselFragment -> { val contentProvider = app.carousel.CarouselContentProvider(featureConfig = featureFlags2); fragment.carouselUiComponent = app.carousel.CarouselUiComponent(uiController = app.carousel.CarouselPresenter(trackingManager = tracking5TrackingManager, authStateProvider = authStateStream, navigationPreferences = flagStore, featureConfig = featureFlags2, carouselContentProvider = contentProvider), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), toolbarStringProvider = app.carousel.ToolbarStringProvider(stringProvider = stringResources, carouselContentProvider = contentProvider)); fragment.stringProvider = stringResources; fragment.carouselContentProvider = contentProvider; fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.onboarding.goToProfile.GoToProfileFragment -> { fragment.goToProfileUiComponent = onboarding.goToProfile.GoToProfileUiComponent(uiController = onboarding.goToProfile.GoToProfileController(trackingManager = app.tracking8.AnalyticsTracker(trackingManager = tracking5TrackingManager), firebaseInAppMessagesSuspendConfigurator = firebaseInAppMessagesSuspendConfigurator, featureConfig = featureFlags2), toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources), stringProvider = stringResources); fragment.navigator = appNavigator; fragment.performanceMonitor = traceRecorder }
                is app.onboarding.animation.AnimatedContentFragment -> fragment.uiComponent = app.onboarding.animation.ContentPresenter(uiController = app.onboarding.animation.ContentController())
                is com.ixlelia.lhgroupapp.moreMenu.dalveTro.DalveTroFragment -> { fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } }; fragment.trackingManager = featureTrackingManager; fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.messageCenter.MessageCenterFragment -> {
                    app.messagecenter.MessageCenterFieldSetter.setNavigator(fragment, appNavigator)
                    app.messagecenter.MessageCenterFieldSetter.setRedirector(fragment, messageCenterScreenEventHandler)
                }
                is app.dialog.state.MessageCenterDialogFragment -> app.dialog.state.FragmentInjectHelper.setRedirector(fragment, messageCenterScreenEventHandler)
                is com.ixlelia.lhgroupapp.irreg.IrregFragment -> {
                    fragment.navigator = appNavigator
                    val actionSelector = app.irregularity.screen.ActionSelector(); val space = app.ui.irregspace.IrregSpaceItemMapper(); val buttons = irreg.button.IrregButtonBinder()
                    val subtitles = app.irregularity.screen.SubtitleItemMapper(buttonFactory = buttons, spaceFactory = space, actionsFactory = actionSelector)
                    fragment.uiComponent = app.bookings.BookingListPresenter(
                        uiController = app.bookings.IrregularityActions(navDirectionsFactory = app.irregularity.screen.IrregularityLinkFactory(webviewConfig = staticPagesBase, config = configSnapshot, applicationLocaleProvider = applicationLocaleProvider,
                            languageResolver = app.staticpages.LocaleResolver(applicationLocaleProvider = applicationLocaleProvider), lhSupportedLocations = supportedLocations), trackingManager = tracking.banner.BannerTracker(trackingManager = tracking5TrackingManager),
                            irregForChatBotDataMapper = app.irregularity.mapper.IrregForChatBotDataMapper(), navigator = appNavigator, boundTrackingDataMapper = trackingdata.BoundTrackingDataMapper()),
                        adapterUiComponent = irregular.IrregularStage(irregItemFactory = app.irregularity.screen.IrregScreenBuilder(
                            affectedViewItemsFactory = app.irregular.IrregularUiItemMapper(actionsFactory = actionSelector, textLinkFactory = app.irregular.textlink.TextLinkFactory(buttonFactory = buttons), spaceFactory = space),
                            rebookViewItemsFactory = app.irregularity.cards.ContentItemsMapper(spaceViewItemFactory = space),
                            solutionViewItemsFactory = app.irregular.solution.IrregSolutionItemsMapper(buttonFactory = buttons, spaceFactory = space, actionsFactory = actionSelector,
                                textSpannableBuilder = app.text.SpannableTextBuilder(appearanceFactory = richtext.TextAppearanceSpanFactory(context = activity)), irregTextButtonUiMapper = subtitles),
                            moreInfoViewItemsFactory = app.scenario.ScenarioItemsMapper(spaceFactory = space, moreInfoFactory = app.scenario.items.MoreInfoFactory(buttonFactory = buttons), actionsFactory = actionSelector),
                            spaceViewItemsFactory = space, otherOptionsItemsFactory = app.irregular.mapping.IrregItemsMapper(irregTextButtonUiMapper = subtitles),
                            refundItemsFactory = app.home.UiModelItemsMapper(spaceFactory = space, actionsFactory = actionSelector, buttonFactory = buttons))),
                        toolbarConfigurator = toolbar.DefaultToolbarBinder(context = activity, defaultToolbarActions = defaultToolbarActions, stringProvider = stringResources),
                        pullToRefreshUiComponent = app.toggles.SwipeRefreshPresenter(), brineNorUiComponent = brinenor.BrineNorUiComponent(navigator = appNavigator), stringProvider = stringResources,
                        toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } })
                }
                is com.ixlelia.lhgroupapp.belveLio.BelveLioFragment -> { fragment.navigator = appNavigator; fragment.webviewConfig = staticPagesBase; fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> if (action.boundId != null) navController.navigate(NavigationActions.factory.help(action.boundId)) else appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } } }
                is app.bravolio.BravoLioFragment -> { fragment.navigator = appNavigator }
                is com.ixlelia.lhgroupapp.airport.lounge.LoungeListFragment -> { fragment.navigator = appNavigator; fragment.webviewConfig = staticPagesBase; fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } } }
                is com.ixlelia.lhgroupapp.solleDorServicesPackage.overview.SolleDorServicesOverviewFragment -> { fragment.featureFlags = appNavigator; fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } } }
                is com.ixlelia.lhgroupapp.solleDorServicesPackage.details.SolleDorServicesDetailsFragment -> { fragment.globalNavigator = appNavigator; fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } } }
                is com.ixlelia.lhgroupapp.airport.AirportChooserFragment -> { fragment.navigator = appNavigator; fragment.toolbarActionsController = app.navigation2.NavigationActionListener { action -> when (action) { app.navigation2.NavigationAction.Back -> appNavigator.navigateBack(); is app.navigation2.NavigationAction.HelpAndFeedback -> appNavigator.navigate(app.destination2.NavigationEvent.NavigationEventStart()); else -> Unit } } }
                is com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment -> {
                    fragment.navigator = appNavigator
                    val actionRouter = app.navigation4.ActionRouter(navDirectionsFactory = app.more.ContactLinks(webviewConfig = staticPagesBase, profileDataRepository = profileDataSource), trackingManager = moreMenuTrackingManager, passengerReceiptsUrlCreator = app.help.webview.WebViewUrlBuilder(webViewConfig = staticPagesBase, stringProvider = stringResources, applicationLocaleProvider = applicationLocaleProvider, countryProvider = webViewCountryResolver), navigator = appNavigator)
                    val mainActionRouter = app.navigation4.MainActionRouter(flyNavDirectionsFactory = app.more.AirportLinks(webviewConfig = staticPagesBase), legalNavDirectionsFactory = app.more.LegalLinks(webviewConfig = staticPagesBase, featureConfig = featureToggles), baggageNavDirectionsFactory = app.more.BaggageLinks(webviewConfig = staticPagesBase), planNavDirectionsFactory = app.more.PlanTripLinks(webviewConfig = staticPagesBase), prepareNavDirectionsFactory = app.more.TravelInfoLinks(webviewConfig = staticPagesBase), settingsDirectionsFactory = app.more.MoreRouteFactory(), extraServicesNavDirectionsFactory = app.more.ExtraServicesLinks(webviewConfig = staticPagesBase, navigator = appNavigator), statusNavDirectionsFactory = app.more.BenefitLinks(webviewConfig = staticPagesBase), navigator = appNavigator, privacyStatementTitleProvider = app.di3.FlavorSelector.createFlavor(configSnapshot), trackingManager = moreMenuTrackingManager, appConfig = configBundle)
                    fragment.uiComponent = app.moremenu.inject.MoreMenuFragmentUiComponent(onItemClick = { when (it) { is menu2.MenuItem2.Item.SubItem -> mainActionRouter.handleUiModel(it); is menu2.MenuItem2.Item.NonExpandableItem -> actionRouter.handleUiModel(it); else -> Unit } }).also { actionRouter.attachUiComponent(it); mainActionRouter.attachUiComponent(it) }
                }
                is com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange.PrivacySettingsChangeFragment -> {
                    fragment.navigator = appNavigator
                    fragment.trackingController = consentTracker
                    fragment.webviewConfig = staticPagesBase
                }
                is com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingscustomization.PrivacySettingsCustomizationFragment -> {
                    fragment.navigator = appNavigator
                    fragment.featureConfig = featureFlags2
                }
                // web: the country chooser of the settings' region field, with its view model.
                is com.ixlelia.lhgroupapp.moreMenu.dalveTro.countryChooser.CountryChooserFragment -> {
                    fragment.navigator = appNavigator
                    fragment.uiComponent = countrychooser.CountryChooserUiComponent(navigator = appNavigator)
                    fragment.viewModelFactory = object : ViewModelProvider.Factory { @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>): T = countrychooser.CountryChooserViewModel(countryNames = app.format2.CountryNames(localeProvider = localeResolver), generalConfig = generalConfig, countrySettings = settings2.LocaleSettingsUpdater(applicationSettings = countryPreferences, localeProvider = localeResolver), applicationLocaleProvider = applicationLocaleProvider) as T }
                }
            }
        }

        // account: the transfer-bookings dialog (TransferPnrDialogFragment, shown after a profile sign-in while bookings are stored on the device).
        private val transferPnrDialogViewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                extras[dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY]!!.invoke(object : app.profile.transferpnr.TransferPnrDialogViewModel.Factory {
                    override fun create(pnrsAmount: Int, isFrequentFlyer: Boolean) = app.profile.transferpnr.TransferPnrDialogViewModel(
                        pnrsAmount = pnrsAmount, isFrequentFlyer = isFrequentFlyer, transferPnrDialogUiStateFactory = app.profile.transferpnr.TransferPnrStateFactory(),
                        getPnrsToTransferInteractor = getPnrsToTransferInteractor, addBookingToProfileInteractor = addBookingToProfileInteractor,
                        triggerSynchronizationInBackground = syncScheduler, trackingManager = tracking5TrackingManager, dispatcherProvider = dispatchersDispatcherProvider)
                }) as T
        }

        /** The activity's view models: the rating dialog's is this activity's own, the others come from [viewModelFactory]. */
        private val activityViewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                if (modelClass == rating.RatingViewModel::class.java) ratingViewModel as T else viewModelFactory.create(modelClass, extras)
        }

        /** The back and close buttons of the screens' toolbars go back by default. */
        private val defaultToolbarActions = object : actions.DefaultToolbarActions {
            override fun onBackClick() = appNavigator.navigateBack()
            override fun onCloseClick() = appNavigator.navigateBack()
        }

        private val ratingDialogUiComponent: rating.RatingDialogUiComponent by lazy { rating.RatingDialogUiComponent(stringProvider = stringResources, viewModel = ratingViewModel) }
        private val ratingViewModel: rating.RatingViewModel by lazy { rating.RatingViewModel(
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
        private val reviewFlow: rating.ReviewFlow by lazy { rating.ReviewFlow(activity = activity) }
        private val intentDataChecker: navigation.IntentDataChecker by lazy { navigation.IntentDataChecker(intent = activity.intent) }
        private val navigationRouter: app.navigation6.NavigationRouter by lazy { app.navigation6.NavigationRouter(
            webviewConfig = staticPagesBase,
            activity = activity,
            applicationId = application.packageName,
            getMainAppIdInteractor = versionProvider,
            bookingNavigationDirectionsFactory = paymentInitiator,
            customTabsIntentFactory = customtabs.CustomTabsLauncher(activity),
            paymentUrlMatcher = paymentUrlMatcher,
            featureNavigationDestinationResolver = app.navigation6.FeatureNavigationDestinationResolver(authStateProvider = authStateStream),
            navDeepLinkRequestFactory = deeplinkBuilder,
        ) }
        private val startupItemsChain: app.startup.StartupItemsChain by lazy { app.startup.StartupItemsChain(
            firstLaunchStrategy = javax.inject.Provider { tracked(privacyStartupItems) },
            firstLaunchWithDeeplinkStrategy = javax.inject.Provider { tracked(configStartupItems) },
            coldStartStrategy = javax.inject.Provider { tracked(mainStartupItems) },
            coldStartWithDeeplinkStrategy = javax.inject.Provider { tracked(deeplinkStartupItems) },
            startFromIntentStrategy = javax.inject.Provider { tracked(outdatedDeeplinkStartupItems) },
            hasDeeplinkCondition = intentDataChecker,
            newUserCondition = navigationSettings,
        ) }
        /** A strategy's startup items with their technical tracker (Hilt's method injection of StartupItem.setTechnicalTracker). */
        private fun <P : startup.StartupItemProvider> tracked(provider: P): P = provider.also { it.getItems().forEach { item -> item.setTechnicalTracker(trackingListener) } }
        private val privacyStartupItems: startup.PrivacyStartupItems by lazy { startup.PrivacyStartupItems(
            appVersionConfigStartupItem = appConfigStartupDelegate,
            privacySettingsStartupItem = privacySettingsStartupDelegate,
            onboardingStartupItem = onboardingStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
            databaseCorruptedNotifierStartupItem = databaseCorruptedNotifierStartupDelegate,
        ) }
        private val appConfigStartupDelegate: app.startup2.AppConfigStartupDelegate by lazy { app.startup2.AppConfigStartupDelegate(
            appConfigProvider = appConfigCombiner,
            fragmentManager = fragmentManager,
            navigator = navigationRouter,
            dispatcherProvider = dispatchersDispatcherProvider,
        ) }
        private val fragmentManager: androidx.fragment.app.FragmentManager by lazy { app.di3.FragmentProvider.provideFragment(activityHelper, activity) }
        private val privacySettingsStartupDelegate: app.startup2.PrivacySettingsStartupDelegate by lazy { app.startup2.PrivacySettingsStartupDelegate(globalNavigator = appNavigator, navigationPreferences = flagStore) }
        private val appNavigator: app.navigation7.AppNavigator by lazy { navigationRouter }
        private val messageCenterScreenEventHandler: app.messagecenter.ScreenEventHandler by lazy { app.messagecenter.ScreenEventHandler(navigator = appNavigator, hasBaggageInteractor = app.cyrozo.CyroZoChecker(getBoundByIdInteractor = boundByIdInteractor), hasIrregInteractor = hasIrregInteractor, hasBoardingPassesForBoundIdInteractor = boardingpass.BoardingPassAvailability(getBoundByIdInteractor = boundByIdInteractor, boardingPassesInteractor = boardingpass.BoardingPassChecker(boardingPassRepository = boardingPassRepository)), toastPresenter = ui.toast.ToastHelper(context = activity), getBoundByIdInteractor = boundByIdInteractor) }
        private val onboardingStartupDelegate: app.startup2.OnboardingStartupDelegate by lazy { app.startup2.OnboardingStartupDelegate(globalNavigator = appNavigator, navigationPreferences = flagStore) }
        private val welcomeLoginStartupDelegate: app.startup2.WelcomeLoginStartupDelegate by lazy { app.startup2.WelcomeLoginStartupDelegate(
            globalNavigator = appNavigator,
            shouldShowWelcomeLoginScreenInteractor = boundsFeatureGate,
        ) }
        private val databaseCorruptedNotifierStartupDelegate: app.startup2.DatabaseCorruptedNotifierStartupDelegate by lazy { app.startup2.DatabaseCorruptedNotifierStartupDelegate(navigationPreferences = flagStore, supportFragmentManager = fragmentManager) }
        private val configStartupItems: startup.ConfigStartupItems by lazy { startup.ConfigStartupItems(
            appVersionConfigStartupItem = appConfigStartupDelegate,
            privacySettingsStartupItem = privacySettingsStartupDelegate,
            deeplinkHandlerStartupItem = deeplinkHandlerStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
        ) }
        private val deeplinkHandlerStartupDelegate: com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate by lazy { com.ixlelia.lhgroupapp.startup.items.DeeplinkHandlerStartupDelegate(
            activity = activity,
            navController = navController,
            serviceLinkIntentHandler = serviceLinkIntentHandler,
            branchSdkHandler = branchSdkHandler,
        ) }
        private val navController: androidx.navigation.NavController by lazy { app.di3.ControllerProvider.provideController(activityHelper, activity) }
        private val serviceLinkIntentHandler: deeplink.ServiceLinkIntentHandler by lazy { deeplink.ServiceLinkIntentHandler(serviceLinkHandler = serviceLinkHandlerContract) }
        private val serviceLinkHandlerContract: servicelinkapi.ServiceLinkHandlerContract by lazy { serviceLinkHandler }
        private val serviceLinkHandler: app.servicelink.ServiceLinkHandler by lazy { app.servicelink.ServiceLinkHandler(
            navigator = navigationRouter,
            serviceLinkParser = serviceLinkParser,
            findUpcomingBoundIdAndFlightByMarketingFlightIdInteractor = upcomingCyroZoLookup,
            coreSchedulers = dispatcherProvider,
            trackingManager = trackingManager,
            encryptedServiceLinkHandler = encryptedServiceLinkHandler,
            globalNavigator = appNavigator,
            getMainAppIdInteractor = versionProvider,
        ) }
        private val encryptedServiceLinkHandler: app.servicelink.EncryptedServiceLinkHandler by lazy { app.servicelink.EncryptedServiceLinkHandler(
            navigator = appNavigator,
            trackingManager = trackingManager,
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
        private val mainStartupItems: startup.MainStartupItems by lazy { startup.MainStartupItems(
            appVersionOutdatedStartupItem = appConfigStartupDelegate,
            consentAcknowledgeStartupItem = consentAcknowledgeStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
            starRatingStartupItem = starRatingStartupDelegate,
            appUpdateReadyStartupItem = appUpdateReadyStartupDelegate,
        ) }
        private val consentAcknowledgeStartupDelegate: app.startup2.ConsentAcknowledgeStartupDelegate by lazy { app.startup2.ConsentAcknowledgeStartupDelegate(
            navigator = navigationRouter,
            isCurrentConsentAcknowledgedInteractor = consentVerifier,
        ) }
        private val starRatingStartupDelegate: app.startup2.StarRatingStartupDelegate by lazy { app.startup2.StarRatingStartupDelegate(
            supportFragmentManager = fragmentManager,
            isRatingDialogAllowedInteractor = isRatingDialogAllowedInteractor,
            connectivityManager = connectivityManager2,
        ) }
        private val appUpdateReadyStartupDelegate: app.startup2.AppUpdateReadyStartupDelegate by lazy { app.startup2.AppUpdateReadyStartupDelegate(rootView = view, inAppUpdateManager = appUpdateController) }
        private val view: android.view.View by lazy { app.di3.ViewProvider.provideView(activityHelper, activity) }
        private val deeplinkStartupItems: startup.DeeplinkStartupItems by lazy { startup.DeeplinkStartupItems(
            appOutdatedStartupItem = appConfigStartupDelegate,
            consentAcknowledgeStartupItem = consentAcknowledgeStartupDelegate,
            deeplinkHandlerStartupItem = deeplinkHandlerStartupDelegate,
            welcomeLoginStartupItem = welcomeLoginStartupDelegate,
            appUpdateReadyStartupItem = appUpdateReadyStartupDelegate,
        ) }
        private val outdatedDeeplinkStartupItems: startup.OutdatedDeeplinkStartupItems by lazy { startup.OutdatedDeeplinkStartupItems(
            appOutdatedStartupItem = appConfigStartupDelegate,
            deeplinkHandlerStartupItem = deeplinkHandlerStartupDelegate,
        ) }
        private val dynamicLinkHandler: deeplink.DynamicLinkHandler by lazy { deeplink.DynamicLinkHandler(serviceLinkHandler = serviceLinkHandlerContract) }
    }
}
