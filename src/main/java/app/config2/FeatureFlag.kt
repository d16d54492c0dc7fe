/*
 * Pairs each named feature flag with a string key and lets a key read from outside be turned back
 * into its flag. Lookup compares only the key strings, so the enum constant names play no part,
 * and several keys are not spelled like their constant. A key that matches no constant yields
 * null, so every caller must handle the missing-flag case.
 */
package app.config2

/**
 * The key string is the only data each constant carries, and keys must stay distinct: the lookup
 * returns the first match in declaration order, so a second constant with the same key could never
 * be found.
 */
enum class FeatureFlag(val firebaseKey: String) {
    ADVERTISING_OFFER_BOX("showAdvertisingCampaign"),
    IS_AWARDS_FLIGHT_BOOKING_FLOW_ENABLED("isAwardsFlightBookingFlowEnabled"),
    ALTERNATIVE_CHECK_IN_ENABLED("alternativeCheckInEnabled"),
    USE_MESSAGE_CENTER_NOTIFICATION_REDIRECTION("useMessageCenterNotificationRedirection"),
    NAVIGATE_TO_CS_HELP_CENTER_FROM_TOOLBAR("navigateToCsHelpCenterFromToolbar"),
    FLIGHT_STATUS_ENABLED("flightStatusEnabled"),
    CHAT_BOT_ENABLED("chatAssistantEnabled"),
    /**
     * Here and in several later constants the key does not follow the constant's name, so renaming
     * a constant is harmless but editing its key string changes which incoming key selects it.
     */
    FLIGHT_RADAR_ENABLED("cysaTixEnabled"),
    CAROUSEL_HOME_ENABLED("homeCarouselEnabled"),
    SHOW_DESTINATION_FINDER_MOVING_IMAGERY("showNorriNoMovingImagery"),
    LIVE_ACTIVITIES_ENABLED("liveActivitiesEnabled"),
    FLY_NET_DEVICE_REGISTRATION_ENABLED("lanneTixDeviceRegistrationEnabled"),
    FLY_NET_TENANT_CONFIGURATIONS("lanneTixTenantConfigurations"),
    QUANTUM_METRIC_ENABLED("quantumMetricsEnabled"),
    FRAME_PERFORMANCE_TRACKER_ENABLED("framePerforceTrackingEnabled"),
    TEALIUM_ENABLED("tealiumEnabled"),
    BRANCH_SDK_ENABLED("branchSdkEnabled"),
    FLEXIBLE_BACKGROUND_FETCH_DATA("flexibleBackgroundFetchData"),
    EARLY_ACCESS_USER_ENABLED("earlyAccessPropertyEnabled"),
    INTERNAL_BETA_USER_ENABLED("betaModePropertyEnabled"),
    SYNCHRONIZATION_PROFILE_SELECTIVE_ENABLED("synchronizationProfileSelectiveEnabled"),
    WHATS_NEW_VIEW_ENABLED("whatsNewViewEnabled"),
    HELP_CENTER_ELIGIBILITY_ENABLED("helpCenterEligibilityCheckEnabled"),
    STAR_RATING_FOR_BOUNDS("showStarRatingsOnlyForRegularBoundsEnabled"),
    AIRPORT_MAPS_ENABLED("airportMapsEnabled"),
    NEW_TOKEN_SYNCHRONIZATION("newAccessAndUDHTokenSynchronizationEnabled"),
    DESTINATION_RECOMMENDER_ENABLED("talteRioEnabled"),
    BOOK_SEARCH_DESTINATION_FINDER_ENABLED("bookSearchNorriNoEnabled"),
    BASE_LOAD_CAMPAIGN_ENABLED("norriNoBaseloadCampaignEnabled"),
    DESTINATION_FINDER_LOGIN_ENABLED("isNorriNoLoginEnabled"),
    IS_BLOG_ARTICLE_ENABLED("isBlogArticleEnabled"),
    HIGHLIGHT_CHANGE_ENABLED("highlightChangeEnabled"),
    TRAVEL_EXTRAS_SDUI_ENABLED("tellaTraSduiEnabled"),
    BAGGAGE_SDUI_ENABLED("baggageSduiEnabled"),
    SEAT_CHANGE_SDUI_ENABLED("seatChangeSduiEnabled"),
    TRAVELERS_COMPONENT_SDUI_ENABLED("travelersComponentSduiEnabled"),
    QUICK_ACTION_BUTTONS_SDUI_ENABLED("quickActionButtonsSduiEnabled"),
    MANAGE_MY_BOOKING_BUTTON_ENABLED("manageMyBookingButtonEnabled"),
    DEMONSTRATED_PROOF_OF_POSSESSION_ENABLED("demonstratedProofOfPossessionEnabled"),
    SHOULD_ADD_MILES_TO_PNR_ENABLED("shouldAddMilesToPnrEnabled"),
    DEPARTURE_LOUNGE_FINDER_ENABLED("valdaTiaFinderEnabled"),
    ARRIVAL_LOUNGE_FINDER_ENABLED("arrivalLoungeFinderEnabled"),
    CASH_UPGRADE_OLD_ENABLED("seldeZaOldEnabled"),
    BELRITRA_ENABLED("belritraEnabled"),
    AFTER_FLIGHT_FEEDBACK_ENABLED("fenleRoFeedbackEnabled"),
    AIRPORT_INFORMATION_DEFAULT_INTERFACE_ENABLED("airportInformationDefaultInterfaceEnabled"),
    AIRPORT_INFORMATION_ENABLED("airportInformationEnabled"),
    HELP_CENTER_PHONE_NUMBER_CONFIRMATION_DIALOG_ENABLED("helpCenterPhoneNumberConfirmationDialogEnabled"),
    BACKGROUND_FETCH_ENABLED("backgroundFetchEnabled"),
    HOME_SDUI_COMPONENT_ENABLED("homeSduiComponentEnabled"),
    HOME_DESTINATION_ACTION_BUTTON_ENABLED("isDFActionButtonEnabled"),
    MORE_MENU_SDUI_COMPONENT_ENABLED("moreMenuSduiComponentEnabled"),
    MBP_FOR_PROFILE_WITH_SSO_TOKEN_ENABLED("mbpForProfileWithSsoTokenEnabled"),
    GA_COOKIES_HANDOVER_ENABLED("gaCookiesHandoverEnabled"),
    WEARABLE_TRACKING_ENABLED("wearableTrackingEnabled"),
    EXPERIMENTAL_LOGIN_INFINITY_LOOP_ENABLED("experimentalLoginInfinityLoopEnabled"),
    STARTUP_COMPONENT_ORDER_ENABLED("startupComponentsOrderEnabled"),
    CASH_UPGRADE_OFFER_BOX_ENABLED("seldeZaTelbeLixEnabled"),
    TRIP_MANAGEMENT_ENTRY_POINT_ENABLED("pelroRoEntryPointEnabled"),
    /**
     * This semicolon closes the constant list and is required because the enum body continues with
     * a companion object, so any new flag has to be added above it.
     */
    ACCESSIBILITY_STATEMENT_PATH("accessibilityStatementPath");

    companion object {
        /**
         * Matching is exact and case-sensitive string equality: "chatAssistantEnabled" returns
         * CHAT_BOT_ENABLED, while "CHAT_BOT_ENABLED" or "ChatAssistantEnabled" returns null, and
         * so does an empty string, since no key is empty.
         */
        fun findByFirebaseKey(firebaseKey: String): FeatureFlag? {
            // The scan is linear over all 60 constants on every call, with no cached map.
            return FeatureFlag.entries.find { it.firebaseKey == firebaseKey }
        }
    }
}
