/*
 * Every member has a default body, so an implementing class overrides only the switches it needs,
 * and a member added here compiles for all implementations at once. Switches come in two forms,
 * get-only properties and parameterless functions. The form is part of the contract: moving a
 * switch from one form to the other breaks every caller and every override. Default getters are
 * evaluated on each read, so an override may return a constant or compute its answer per call.
 */
package app.config2

/**
 * The feature switches fixed in the build, as opposed to the remotely configured ones
 * FeatureToggles reads; FeatureToggles delegates to an instance of it. A switch is off (and the
 * feature name empty) unless the build's implementation turns it on.
 */
interface StaticFeatureFlags {

    /**
     * Interface properties hold no state; an override may be a val with a constant or a custom
     * getter.
     */
    val isTealiumConsentEnabled: Boolean get() = false
    val isOptionalSettingsEntryEnabled: Boolean get() = false
    val isMultiStopEnabled: Boolean get() = false
    val isBaggageSubscriptionEnabled: Boolean get() = false
    val isBookingSubscriptionEnabled: Boolean get() = false
    val isBoardingPassesPageEnabled: Boolean get() = false
    val isCampaignEnabled: Boolean get() = false
    val isCookieCleaningDisabled: Boolean get() = false
    val isFullDataSyncEnabled: Boolean get() = false
    val isNativeFlightStatusEnabled: Boolean get() = false
    val isPhaseCyclingEnabled: Boolean get() = false
    val isSeldeZaEnabled: Boolean get() = false
    val isServiceCardRefreshEnabled: Boolean get() = false
    val isShowMoreInfo: Boolean get() = false
    val isBMP46Enabled: Boolean get() = false
    val isFeature12: Boolean get() = false
    val isFeature38: Boolean get() = false
    val isFeature44: Boolean get() = false
    val appendCookieParamsEnabled: Boolean get() = false
    val boundIdQuickActionEnabled: Boolean get() = false
    val ratingDialogEnabled: Boolean get() = false
    val popups: Boolean get() = false
    /**
     * FT10 and feature10 are separate members, so overriding one leaves the other false.
     */
    val FT10: Boolean get() = false
    val feature04: Boolean get() = false
    val feature10: Boolean get() = false
    val feature11: Boolean get() = false
    val feature13: Boolean get() = false
    val feature29: Boolean get() = false
    val feature32: Boolean get() = false
    val feature37: Boolean get() = false
    val feature48: Boolean get() = false
    val feature54: Boolean get() = false
    val isYoungAdultsEnabled: Boolean get() = false
    val isAwardBookingFormEnabled: Boolean get() = false
    val isHonFirstClassFeatureEnabled: Boolean get() = false
    val isManageMyBookingEnabled: Boolean get() = false
    val isFlightDetailsEnabled: Boolean get() = false
    val isGoEnabled: Boolean get() = false
    val isNewTrackingEnabled: Boolean get() = false
    val isPastBookingsSyncEnabled: Boolean get() = false
    /**
     * isFeature04 is a separate member from feature04 above, and isFeature33 and the other
     * prefixed names likewise stand apart from similar names; each keeps its own default.
     */
    val isFeature04: Boolean get() = false
    val isFeature05: Boolean get() = false
    val isFeature33: Boolean get() = false
    val helpCenterMenuEnabled: Boolean get() = false
    val helpCenterApiEnabled: Boolean get() = false
    val smartIvrEnabled: Boolean get() = false
    val shortSyncIntervalEnabled: Boolean get() = false
    val onboardingFlow: Boolean get() = false
    /**
     * Name of the page, under the locale path, that holds the accessibility statement.
     */
    val featureName: String get() = ""
    /**
     * From here the switches are functions, so an override can decide at call time while callers
     * still receive a plain Boolean.
     */
    fun isAircraftTrackingEnabled(): Boolean = false
    fun isFrameRateMonitoringFeatureEnabled(): Boolean = false
    fun isFastLaneEnabled(): Boolean = false
    fun isDebugMenuEnabled(): Boolean = false
    fun isOneIdSsoEnabled(): Boolean = false
    fun isBrandFeatureEnabled(): Boolean = false
    fun isMultiPnrEnabled(): Boolean = false
    fun isAirlineFlightNumberSearchEnabled(): Boolean = false
    fun isAnomalyActionTextEnabled(): Boolean = false
    fun isBelgiumFeatureEnabled(): Boolean = false
    fun isConfigEnabled(): Boolean = false
    fun isFeature15Enabled(): Boolean = false
    /**
     * isFeature39 is read as a function and has no property counterpart here.
     */
    fun isFeature39(): Boolean = false
    fun isFetchOnly(): Boolean = false
    fun isFrequentFlyerTransferEnabled(): Boolean = false
    fun isIrregSolutionFlagsEnabled(): Boolean = false
    fun isLanguageFeatureEnabled(): Boolean = false
    fun isLegacyMigrationEnabled(): Boolean = false
    fun isMessageCenterEnabled(): Boolean = false
    fun isMisconnectionEnabled(): Boolean = false
    fun isNavigationAfterLoginDisabled(): Boolean = false
    fun isNewSeatLabelEnabled(): Boolean = false
    fun isRefreshOnAddBookingEnabled(): Boolean = false
    fun isShortcutsEnabled(): Boolean = false
    fun isTransferEnabled(): Boolean = false
    fun f_personal_assistant_27_06_4_0(): Boolean = false
    /**
     * getFeature27, getFeature28 and getFeature09 are ordinary Boolean switches despite the get
     * prefix; in Kotlin, overrides must keep them as functions, not properties.
     */
    fun getFeature27(): Boolean = false
    fun getFeature28(): Boolean = false
    fun getFeature09(): Boolean = false
    fun isDiscountVoucherEnabled(): Boolean = false
    fun isAccountEnabled(): Boolean = false
    fun isBillingEnabled(): Boolean = false
    fun isFeedbackEnabled(): Boolean = false
    fun isHelpCenterEnabled(): Boolean = false
    fun isLanguageEnabled(): Boolean = false
    fun isNotificationsEnabled(): Boolean = false
    fun isTitledEnabled(): Boolean = false
    fun isWalletEnabled(): Boolean = false
    fun isConsentDialogDisabled(): Boolean = false
    /**
     * A member added after this one also needs a default body; otherwise every implementation has
     * to declare it.
     */
    fun alternOneIdEvents(): Boolean = false
}
