package app.config2

import app.sync.config.FlexibleSyncConfig

/**
 * The app's feature switches as the features read them: whether a feature or behaviour is on,
 * plus the few switches that carry data. ConfigBundle hands it out as its feature part.
 */
interface FeatureFlags2 {

    // region Switches read as properties

    val isTealiumConsentEnabled: Boolean
    val isPelroRoEntryPointEnabled: Boolean
    val isOptionalSettingsEntryEnabled: Boolean
    val isMultiStopEnabled: Boolean
    val isBaggageSubscriptionEnabled: Boolean
    val isBookingSubscriptionEnabled: Boolean
    val isBoardingPassesPageEnabled: Boolean
    val isCampaignEnabled: Boolean
    val isCookieCleaningDisabled: Boolean
    val isFullDataSyncEnabled: Boolean
    val isNativeFlightStatusEnabled: Boolean
    val isPhaseCyclingEnabled: Boolean
    val isSeldeZaEnabled: Boolean
    val isServiceCardRefreshEnabled: Boolean
    val isShowMoreInfo: Boolean
    val isWearableTrackingEnabled: Boolean
    val isBMP46Enabled: Boolean
    val isFeature12: Boolean
    val isFeature38: Boolean
    val isFeature44: Boolean
    val appendCookieParamsEnabled: Boolean
    val boundIdQuickActionEnabled: Boolean
    val ratingDialogEnabled: Boolean
    val popups: Boolean
    val FT10: Boolean
    val feature04: Boolean
    val feature10: Boolean
    val feature11: Boolean
    val feature13: Boolean
    val feature29: Boolean
    val feature32: Boolean
    val feature37: Boolean
    val feature48: Boolean
    val feature54: Boolean
    val isYoungAdultsEnabled: Boolean
    val isAwardBookingFormEnabled: Boolean
    val isHonFirstClassFeatureEnabled: Boolean
    val isManageMyBookingEnabled: Boolean
    val isLiveNotificationEnabled: Boolean
    val isNewTrackingEnabled: Boolean
    val isAlternativeCheckInEnabled: Boolean
    val isEarlyAccessUserSwitchEnabled: Boolean
    val isPastBookingsSyncEnabled: Boolean
    val isFeature04: Boolean
    val isFeature05: Boolean
    val isFeature33: Boolean
    val isAirportMapsEnabled: Boolean
    val isCysaTixEnabled: Boolean
    val helpCenterMenuEnabled: Boolean
    val helpCenterApiEnabled: Boolean
    val smartIvrEnabled: Boolean
    val shortSyncIntervalEnabled: Boolean
    val onboardingFlow: Boolean

    // endregion

    // region Switches that carry data

    /**
     * Name of the page, under the locale path, that holds the accessibility statement.
     */
    val featureName: String

    /**
     * Frequency ranges of the flexible background synchronisation.
     */
    val feature20: FlexibleSyncConfig

    /**
     * Every Boolean switch by its remote key, as sent to the servers that tailor content to it.
     */
    fun getFeatureOverrides(): Map<String, Boolean>

    // endregion

    // region Switches read as functions

    fun isStartupItemsChainEnabled(): Boolean
    fun isAircraftTrackingEnabled(): Boolean
    fun isFrameRateMonitoringFeatureEnabled(): Boolean
    fun isFastLaneEnabled(): Boolean
    fun isDebugMenuEnabled(): Boolean
    fun isBrandFeatureEnabled(): Boolean
    fun isMultiPnrEnabled(): Boolean
    fun isAirlineFlightNumberSearchEnabled(): Boolean
    fun isAirportMapEnabled(): Boolean
    fun isAnomalyActionTextEnabled(): Boolean
    fun isBelgiumFeatureEnabled(): Boolean
    fun isConfigEnabled(): Boolean
    fun isDpopEnabled(): Boolean
    fun isFeature15Enabled(): Boolean
    fun isFeature39(): Boolean
    fun isFetchOnly(): Boolean
    fun isFrequentFlyerTransferEnabled(): Boolean
    fun isIrregSolutionFlagsEnabled(): Boolean
    fun isLanguageFeatureEnabled(): Boolean
    fun isLegacyMigrationEnabled(): Boolean
    fun isMessageCenterEnabled(): Boolean
    fun isMisconnectionEnabled(): Boolean
    fun isNavigationAfterLoginDisabled(): Boolean
    fun isNewSeatLabelEnabled(): Boolean
    fun isQuantumMetricEnabled(): Boolean
    fun isRefreshOnAddBookingEnabled(): Boolean
    fun isShortcutsEnabled(): Boolean
    fun isTalteRioEnabled(): Boolean
    fun isTransferEnabled(): Boolean
    fun f_personal_assistant_27_06_4_0(): Boolean
    fun getFeature21(): Boolean
    fun getFeature27(): Boolean
    fun getFeature28(): Boolean
    fun getFeature09(): Boolean
    fun isDiscountVoucherEnabled(): Boolean
    fun isAccountEnabled(): Boolean
    fun isBillingEnabled(): Boolean
    fun isFeedbackEnabled(): Boolean
    fun isHelpCenterEnabled(): Boolean
    fun isLanguageEnabled(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun isTitledEnabled(): Boolean
    fun isWalletEnabled(): Boolean
    fun isConsentDialogDisabled(): Boolean
    fun alternOneIdEvents(): Boolean

    // endregion
}
