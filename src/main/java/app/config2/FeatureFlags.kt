/*
 * Holds the app's feature flags as sixty FeatureItem properties, each pairing a FeatureFlag key
 * with a fixed Boolean or String default, and turns them into a key-to-value map. Callers read one
 * flag through its property, or call asMap to get every flag at once, keyed by its firebaseKey.
 * The lazy allFeatures list is the only path from the properties to that map, so a flag left out
 * of it never reaches asMap. Because the constructor is private, instances come from
 * DefaultFeatureFlags or a subclass of it, and any flag such a subclass overrides shows up in the
 * map with its overridden value.
 */
package app.config2

import app.booking.Hashes

/**
 * Abstract although it declares no abstract member, so it cannot be created directly; the private
 * constructor can be reached only from inside the class body, which limits direct subclasses to
 * nested ones such as DefaultFeatureFlags, while DefaultFeatureFlags is open and may be extended
 * from anywhere.
 */
abstract class FeatureFlags private constructor() {
    /**
     * Keys are each item's configKey.firebaseKey and values are its Boolean or String value.
     * associate keeps list order, and if two flags share a firebaseKey the later one wins, so the
     * map can hold fewer than 60 entries. Example: solreTixBox adds
     * ADVERTISING_OFFER_BOX's key mapped to false.
     */
    fun asMap(): Map<String, Any> =
        allFeatures
            .associate { it.configKey.firebaseKey to it.value }

    /**
     * Each of the sixty properties from here down is open, so a subclass may replace its item; the
     * FeatureFlag sets the map key, and the second argument is the value asMap reports, because
     * FeatureItem.value just returns that default. Only eight of the Boolean items start as true:
     * alternativeCheckIn, showNorriNoMovingImagery, quantumMetric, tealium, backgroundFetch,
     * mbpForProfileWithSsoToken, belritra and demonstratedProofOfPossession.
     */
    open val solreTixBox: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.ADVERTISING_OFFER_BOX, false)
    open val awardsFlightBookingFlow: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.IS_AWARDS_FLIGHT_BOOKING_FLOW_ENABLED, false)
    /**
     * Defaults to true, so asMap maps ALTERNATIVE_CHECK_IN_ENABLED's firebaseKey to true unless a
     * subclass overrides this item.
     */
    open val alternativeCheckIn: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.ALTERNATIVE_CHECK_IN_ENABLED, true)
    open val messageCenterNotificationRedirection: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.USE_MESSAGE_CENTER_NOTIFICATION_REDIRECTION, false)
    open val carouselHome: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.CAROUSEL_HOME_ENABLED, false)
    open val lanneTixDeviceRegistration: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.FLY_NET_DEVICE_REGISTRATION_ENABLED, false)
    /**
     * First of the three String items, the others being flexibleBackgroundFetchData and
     * accessibilityStatementPath; its value in asMap is whatever Hashes.emptyString() returned
     * when the instance was built, and it is a String, not a Boolean, so readers of the map must
     * cast by key.
     */
    open val lanneTixTenantConfigurations: FeatureItem.DynamicFeatureConfigStringItem = FeatureItem.DynamicFeatureConfigStringItem(FeatureFlag.FLY_NET_TENANT_CONFIGURATIONS, Hashes.emptyString())
    open val showNorriNoMovingImagery: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.SHOW_DESTINATION_FINDER_MOVING_IMAGERY, true)
    open val bookSearchNorriNo: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.BOOK_SEARCH_DESTINATION_FINDER_ENABLED, false)
    open val talteRio: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.DESTINATION_RECOMMENDER_ENABLED, false)
    open val baseLoadCampaign: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.BASE_LOAD_CAMPAIGN_ENABLED, false)
    open val norriNoLogin: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.DESTINATION_FINDER_LOGIN_ENABLED, false)
    open val isBlogArticle: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.IS_BLOG_ARTICLE_ENABLED, false)
    /**
     * quantumMetric and tealium, two lines down, default to true, so a plain DefaultFeatureFlags
     * reports true for both in asMap; a subclass that needs one off must override the property
     * with an item whose default is false, since FeatureItem has no setter.
     */
    open val quantumMetric: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.QUANTUM_METRIC_ENABLED, true)
    open val framePerformanceTracker: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.FRAME_PERFORMANCE_TRACKER_ENABLED, false)
    open val tealium: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.TEALIUM_ENABLED, true)
    /**
     * String item with a Hashes.emptyString() default; asMap puts it 17th, right after
     * framePerformanceTracker, although it is declared after tealium.
     */
    open val flexibleBackgroundFetchData: FeatureItem.DynamicFeatureConfigStringItem = FeatureItem.DynamicFeatureConfigStringItem(FeatureFlag.FLEXIBLE_BACKGROUND_FETCH_DATA, Hashes.emptyString())
    open val branchSdk: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.BRANCH_SDK_ENABLED, false)
    open val internalBetaUser: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.INTERNAL_BETA_USER_ENABLED, false)
    open val earlyAccessUser: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.EARLY_ACCESS_USER_ENABLED, false)
    open val synchronizationProfileSelective: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.SYNCHRONIZATION_PROFILE_SELECTIVE_ENABLED, false)
    open val whatsNewView: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.WHATS_NEW_VIEW_ENABLED, false)
    open val starRatingForBounds: FeatureItem.DynamicFeatureConfigBooleanItem = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.STAR_RATING_FOR_BOUNDS, false)
    open val newTokenSynchronization: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.NEW_TOKEN_SYNCHRONIZATION, false)
    open val highlightChange: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.HIGHLIGHT_CHANGE_ENABLED, false)
    /**
     * Another true default; it is a separate entry from the flexibleBackgroundFetchData String
     * item, with its own key.
     */
    open val backgroundFetch: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.BACKGROUND_FETCH_ENABLED, true)
    open val homeSduiComponent: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.HOME_SDUI_COMPONENT_ENABLED, false)
    open val homeDestinationActionButton: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.HOME_DESTINATION_ACTION_BUTTON_ENABLED, false)
    open val moreMenuSduiComponent: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.MORE_MENU_SDUI_COMPONENT_ENABLED, false)
    open val gaCookiesHandover: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.GA_COOKIES_HANDOVER_ENABLED, false)
    open val startupComponentOrder: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.STARTUP_COMPONENT_ORDER_ENABLED, false)
    /**
     * Declared mid-way but placed 60th, last, in allFeatures, so it is the final entry when asMap
     * is iterated.
     */
    open val accessibilityStatementPath: FeatureItem.DynamicFeatureConfigStringItem  = FeatureItem.DynamicFeatureConfigStringItem(FeatureFlag.ACCESSIBILITY_STATEMENT_PATH, Hashes.emptyString())
    open val navigateToCsHelpCenterFromToolbar: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.NAVIGATE_TO_CS_HELP_CENTER_FROM_TOOLBAR, false)
    open val flightStatus: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.FLIGHT_STATUS_ENABLED, false)
    open val chatBot: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.CHAT_BOT_ENABLED, false)
    open val helpCenterEligibility: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.HELP_CENTER_ELIGIBILITY_ENABLED, false)
    open val helpCenterPhoneNumberConfirmationDialog: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.HELP_CENTER_PHONE_NUMBER_CONFIRMATION_DIALOG_ENABLED, false)
    /**
     * Keyed by FLIGHT_RADAR_ENABLED; the map key always comes from configKey.firebaseKey, never
     * from the property name, so renaming this property leaves asMap unchanged, while changing its
     * FeatureFlag changes the key.
     */
    open val cysaTix: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.FLIGHT_RADAR_ENABLED, false)
    open val liveActivities: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.LIVE_ACTIVITIES_ENABLED, false)
    open val airportMaps: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.AIRPORT_MAPS_ENABLED, false)
    open val tellaTraSdui: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.TRAVEL_EXTRAS_SDUI_ENABLED, false)
    open val baggageSdui: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.BAGGAGE_SDUI_ENABLED, false)
    open val seatChangeSdui: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.SEAT_CHANGE_SDUI_ENABLED, false)
    open val travelersComponentSdui: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.TRAVELERS_COMPONENT_SDUI_ENABLED, false)
    open val quickActionButtonsSdui: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.QUICK_ACTION_BUTTONS_SDUI_ENABLED, false)
    open val manageMyBookingButton: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.MANAGE_MY_BOOKING_BUTTON_ENABLED, false)
    /**
     * seldeZaOld and seldeZaTelbeLix, four lines down, use different keys, so each gets its own
     * entry. If they shared one FeatureFlag, the map would hold 59 entries and keep
     * seldeZaTelbeLix's value, because it comes 58th in allFeatures against seldeZaOld's 38th.
     */
    open val seldeZaOld: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.CASH_UPGRADE_OLD_ENABLED, false)
    open val fenleRoFeedback: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.AFTER_FLIGHT_FEEDBACK_ENABLED, false)
    /**
     * True by default, like belritra on the next line; allFeatures lists it 54th, after
     * helpCenterPhoneNumberConfirmationDialog.
     */
    open val mbpForProfileWithSsoToken: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.MBP_FOR_PROFILE_WITH_SSO_TOKEN_ENABLED, true)
    open val belritra: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.BELRITRA_ENABLED, true)
    open val seldeZaTelbeLix: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.CASH_UPGRADE_OFFER_BOX_ENABLED, false)
    open val pelroRoEntryPoint: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.TRIP_MANAGEMENT_ENTRY_POINT_ENABLED, false)
    /**
     * The last Boolean declared with a true default; it is 43rd in allFeatures, between branchSdk
     * and shouldAddMilesToPnr.
     */
    open val demonstratedProofOfPossession: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.DEMONSTRATED_PROOF_OF_POSSESSION_ENABLED, true)
    open val shouldAddMilesToPnr: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.SHOULD_ADD_MILES_TO_PNR_ENABLED, false)
    open val arrivalLoungeFinder: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.ARRIVAL_LOUNGE_FINDER_ENABLED, false)
    open val valdaTiaFinder: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.DEPARTURE_LOUNGE_FINDER_ENABLED, false)
    open val airportInformationDefaultInterface: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.AIRPORT_INFORMATION_DEFAULT_INTERFACE_ENABLED, false)
    open val airportInformation: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.AIRPORT_INFORMATION_ENABLED, false)
    open val wearableTracking: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.WEARABLE_TRACKING_ENABLED, false)
    /**
     * Declared last but 56th in allFeatures, followed there by startupComponentOrder,
     * seldeZaTelbeLix, pelroRoEntryPoint and accessibilityStatementPath.
     */
    open val experimentalLoginInfinityLoop: FeatureItem.DynamicFeatureConfigBooleanItem  = FeatureItem.DynamicFeatureConfigBooleanItem(FeatureFlag.EXPERIMENTAL_LOGIN_INFINITY_LOOP_ENABLED, false)

    /**
     * Built on first access rather than in the constructor: the list reads each open property
     * through its getter, and a subclass's overriding property is set only after this base
     * constructor finishes, so building the list eagerly would read such an override before it is
     * assigned and get null. The lazy delegate then keeps these item objects for the instance's
     * lifetime, while asMap rebuilds the map from them on every call.
     */
    private val allFeatures: List<FeatureItem> by lazy {
        // Every flag property must also appear here, or asMap leaves it out. All 60 are listed
        // now, in an order unlike the declarations, and that order fixes the map's iteration
        // order.
        listOf(
            solreTixBox,
            awardsFlightBookingFlow,
            alternativeCheckIn,
            messageCenterNotificationRedirection,
            navigateToCsHelpCenterFromToolbar,
            flightStatus,
            cysaTix,
            carouselHome,
            chatBot,
            liveActivities,
            bookSearchNorriNo,
            lanneTixDeviceRegistration,
            lanneTixTenantConfigurations,
            showNorriNoMovingImagery,
            quantumMetric,
            framePerformanceTracker,
            flexibleBackgroundFetchData,
            internalBetaUser,
            earlyAccessUser,
            synchronizationProfileSelective,
            whatsNewView,
            helpCenterEligibility,
            starRatingForBounds,
            airportMaps,
            isBlogArticle,
            talteRio,
            norriNoLogin,
            baseLoadCampaign,
            newTokenSynchronization,
            highlightChange,
            backgroundFetch,
            tellaTraSdui,
            baggageSdui,
            seatChangeSdui,
            travelersComponentSdui,
            quickActionButtonsSdui,
            manageMyBookingButton,
            seldeZaOld,
            belritra,
            fenleRoFeedback,
            tealium,
            branchSdk,
            demonstratedProofOfPossession,
            shouldAddMilesToPnr,
            arrivalLoungeFinder,
            valdaTiaFinder,
            airportInformationDefaultInterface,
            airportInformation,
            homeSduiComponent,
            homeDestinationActionButton,
            moreMenuSduiComponent,
            gaCookiesHandover,
            helpCenterPhoneNumberConfirmationDialog,
            mbpForProfileWithSsoToken,
            wearableTracking,
            experimentalLoginInfinityLoop,
            startupComponentOrder,
            seldeZaTelbeLix,
            pelroRoEntryPoint,
            accessibilityStatementPath
        )
    }

    /**
     * The nested class that extends FeatureFlags directly; it adds nothing, so its flags and asMap
     * hold exactly the defaults above.
     */
    open class DefaultFeatureFlags : FeatureFlags()

    /**
     * Empty subclass of DefaultFeatureFlags, so its values match those defaults; a flag property
     * overridden in this body would change that flag's entry in asMap, because allFeatures reads
     * the properties through their getters.
     */
    open class DebugFeatureFlags : DefaultFeatureFlags()
}
