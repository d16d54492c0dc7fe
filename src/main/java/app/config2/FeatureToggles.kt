/*
 * Turns remote flag items into typed feature switches and config values, and adds these
 * dynamically evaluated flags on top of StaticFeatureFlags, whose members come from the delegate.
 * Most values are lazy properties: each is evaluated on first read and then cached for the life of
 * the instance, so later changes in dynamicConfig do not reach them. Boolean items pass through
 * one of three companion evaluators, which differ in how the global force-all-on and
 * turn-off-analytics switches apply. String items are read raw or parsed from JSON with a
 * fallback, while getFeatureOverrides and the two lounge functions are recomputed on each call.
 */
package app.config2

import app.booking.AppConfig
import json.JsonAdapter
import app.settings.SyncSettings
import app.sync.config.FlexibleSyncConfig

/**
 * staticConfig is held only by the delegation, so StaticFeatureFlags members answer from it;
 * dynamicConfig evaluates and describes the items that dynamicConfigItems exposes, and jsonAdapter
 * is used only by readOrDefault.
 */
class FeatureToggles(
    staticConfig: StaticFeatureFlags,
    private val dynamicConfig: FeatureFilter,
    private val dynamicConfigItems: FeatureFlags,
    private val jsonAdapter: JsonAdapter,
) : FeatureFlags2, StaticFeatureFlags by staticConfig {

    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first reads evaluate
     * the item once; every property declared with by lazy here behaves the same way.
     */
    val isSolreTixBoxEnabled: Boolean by lazy {
        dynamicConfigItems.solreTixBox.isEnabledFor()
    }

    val isAwardsFlightBookingFlowEnabled: Boolean by lazy {
        dynamicConfigItems.awardsFlightBookingFlow.isEnabledFor()
    }

    /**
     * Overrides a FeatureFlags2 member, so callers holding the interface get this cached value.
     */
    override val isAlternativeCheckInEnabled: Boolean by lazy {
        dynamicConfigItems.alternativeCheckIn.isEnabledFor()
    }

    val isMessageCenterNotificationRedirectionEnabled: Boolean by lazy {
        dynamicConfigItems.messageCenterNotificationRedirection.isEnabledFor()
    }

    val isCarouselHomeEnabled: Boolean by lazy {
        dynamicConfigItems.carouselHome.isEnabledFor()
    }

    val isHomeDestinationActionButtonEnabled: Boolean by lazy {
        dynamicConfigItems.homeDestinationActionButton.isEnabledFor()
    }

    private val isLanneTixDeviceRegistrationEnabled: Boolean by lazy {
        dynamicConfigItems.lanneTixDeviceRegistration.isEnabledFor()
    }

    /**
     * The JSON in the item's description is parsed, with SyncSettings.default passed to
     * readOrDefault as the fallback value.
     */
    val lanneTixTenantConfigurations: SyncSettings by lazy {
        dynamicConfigItems.lanneTixTenantConfigurations.readOrDefault(SyncSettings.default)
    }

    val isShowNorriNoMovingImageryEnabled: Boolean by lazy {
        dynamicConfigItems.showNorriNoMovingImagery.isEnabledFor()
    }

    val isBookSearchNorriNoEnabled: Boolean by lazy {
        dynamicConfigItems.bookSearchNorriNo.isEnabledFor()
    }

    val isSynchronizationProfileSelectiveEnabled: Boolean by lazy {
        dynamicConfigItems.synchronizationProfileSelective.isEnabledFor()
    }

    val isWhatsNewViewEnabled: Boolean by lazy {
        dynamicConfigItems.whatsNewView.isEnabledFor()
    }

    val isStarRatingForBoundsEnabled: Boolean by lazy {
        dynamicConfigItems.starRatingForBounds.isEnabledFor()
    }

    override val isTalteRioEnabled: Boolean by lazy {
        dynamicConfigItems.talteRio.isEnabledFor()
    }

    val isBaseLoadCampaignEnabled: Boolean by lazy {
        dynamicConfigItems.baseLoadCampaign.isEnabledFor()
    }

    val isNorriNoLoginEnabled: Boolean by lazy {
        dynamicConfigItems.norriNoLogin.isEnabledFor()
    }

    val isBlogArticleEnabled: Boolean by lazy {
        dynamicConfigItems.isBlogArticle.isEnabledFor()
    }

    override val isAccessTokenRefreshEnabled: Boolean by lazy {
        dynamicConfigItems.newTokenSynchronization.isEnabledFor()
    }

    val isHighlightChangeEnabled: Boolean by lazy {
        dynamicConfigItems.highlightChange.isEnabledFor()
    }

    /**
     * FeatureFlags2 reads this through flexibleSyncConfig, which returns the same cached object,
     * so the JSON is parsed at most once per instance.
     */
    val flexibleBackgroundFetchData: FlexibleSyncConfig by lazy {
        dynamicConfigItems.flexibleBackgroundFetchData.readOrDefault(FlexibleSyncConfig.DEFAULT)
    }

    val isBranchSdkEnabled: Boolean by lazy {
        dynamicConfigItems.branchSdk.isEnabledFor()
    }

    val isGaCookiesHandoverEnabled: Boolean by lazy {
        dynamicConfigItems.gaCookiesHandover.isEnabledFor()
    }

    /**
     * Unlike readOrDefault there is no fallback here: the description from dynamicConfig is
     * returned as is.
     */
    val accessibilityStatementPath: String by lazy {
        dynamicConfigItems.accessibilityStatementPath.readString()
    }

    /**
     * Worked case: a remote true with isTurnOffAllAnalytics set gives false, while
     * isForceAllFeatureFlagsOn set gives true whatever the remote value or the analytics switch.
     */
    val isTealiumEnabled: Boolean by lazy {
        dynamicConfigItems.tealium.isEnabledStrict(dynamicConfig)
    }

    /**
     * Function form required by FeatureFlags2; it returns the cached isTealiumEnabled rather than
     * evaluating the item again.
     */
    override fun isTealiumTrackingEnabled(): Boolean = isTealiumEnabled

    override val isQuantumMetricEnabled: Boolean by lazy {
        dynamicConfigItems.quantumMetric.isEnabledStrict(dynamicConfig)
    }

    /**
     * Uses the same item and evaluator as isQuantumMetricEnabled, so the two values are always
     * equal.
     */
    val isQuantumMetricTrackingEnabled: Boolean by lazy {
        dynamicConfigItems.quantumMetric.isEnabledStrict(dynamicConfig)
    }

    val isInternalBetaUser: Boolean by lazy {
        dynamicConfigItems.internalBetaUser.isEnabledFor()
    }

    val isEarlyAccessUser: Boolean by lazy {
        dynamicConfigItems.earlyAccessUser.isEnabledFor()
    }

    val isBackgroundFetchEnabled: Boolean by lazy {
        dynamicConfigItems.backgroundFetch.isEnabledFor()
    }

    val isHomeSduiComponentEnabled: Boolean by lazy {
        dynamicConfigItems.homeSduiComponent.isEnabledFor()
    }

    val isMoreMenuSduiComponentEnabled: Boolean by lazy {
        dynamicConfigItems.moreMenuSduiComponent.isEnabledFor()
    }

    /**
     * isEnabledDirect ignores isForceAllFeatureFlagsOn, so this stays off unless dynamicConfig
     * enables the item, even in a force-all-on build.
     */
    val isStartupComponentOrderEnabled: Boolean by lazy {
        dynamicConfigItems.startupComponentOrder.isEnabledDirect(dynamicConfig)
    }

    val isFlightStatusEnabled: Boolean by lazy {
        dynamicConfigItems.flightStatus.isEnabledFor()
    }

    val isChatBotEnabled: Boolean by lazy {
        dynamicConfigItems.chatBot.isEnabledFor()
    }

    val isHelpCenterEligibilityEnabled: Boolean by lazy {
        dynamicConfigItems.helpCenterEligibility.isEnabledFor()
    }

    val isHelpCenterPhoneNumberConfirmationDialogEnabled: Boolean by lazy {
        dynamicConfigItems.helpCenterPhoneNumberConfirmationDialog.isEnabledFor()
    }

    override val isCysaTixEnabled: Boolean by lazy {
        dynamicConfigItems.cysaTix.isEnabledFor()
    }

    val isLiveActivitiesEnabled: Boolean by lazy {
        dynamicConfigItems.liveActivities.isEnabledFor()
    }

    /**
     * Overrides FeatureFlags2; the function alias isAirportMapEnabled returns this same cached
     * value.
     */
    override val isAirportMapsEnabled: Boolean by lazy {
        dynamicConfigItems.airportMaps.isEnabledFor()
    }

    val isTellaTraSduiEnabled: Boolean by lazy {
        dynamicConfigItems.tellaTraSdui.isEnabledFor()
    }

    private val isTravelersComponentSduiEnabled: Boolean by lazy {
        dynamicConfigItems.travelersComponentSdui.isEnabledFor()
    }

    val isQuickActionButtonsSduiEnabled: Boolean by lazy {
        dynamicConfigItems.quickActionButtonsSdui.isEnabledFor()
    }

    private val isManageMyBookingButtonEnabled: Boolean by lazy {
        dynamicConfigItems.manageMyBookingButton.isEnabledFor()
    }

    val isBaggageSduiEnabled: Boolean by lazy {
        dynamicConfigItems.baggageSdui.isEnabledFor()
    }

    val isSeatChangeSduiEnabled: Boolean by lazy {
        dynamicConfigItems.seatChangeSdui.isEnabledFor()
    }

    val isSeldeZaOldEnabled: Boolean by lazy {
        dynamicConfigItems.seldeZaOld.isEnabledFor()
    }

    val isBelritraEnabled: Boolean by lazy {
        dynamicConfigItems.belritra.isEnabledFor()
    }

    val isFenleRoFeedbackEnabled: Boolean by lazy {
        dynamicConfigItems.fenleRoFeedback.isEnabledFor()
    }

    val isMbpForProfileWithSsoTokenEnabled: Boolean by lazy {
        dynamicConfigItems.mbpForProfileWithSsoToken.isEnabledFor()
    }

    val isSeldeZaTelbeLixEnabled: Boolean by lazy {
        dynamicConfigItems.seldeZaTelbeLix.isEnabledFor()
    }

    override val isPelroRoEntryPointEnabled: Boolean by lazy {
        // Remote value only: force-all-on does not turn this entry point on.
        dynamicConfigItems.pelroRoEntryPoint.isEnabledDirect(dynamicConfig)
    }

    val isAirportInformationEnabled: Boolean by lazy {
        dynamicConfigItems.airportInformation.isEnabledFor()
    }

    val isAirportInformationDefaultInterfaceEnabled: Boolean by lazy {
        dynamicConfigItems.airportInformationDefaultInterface.isEnabledFor()
    }

    val isDemonstratedProofOfPossessionEnabled: Boolean by lazy {
        dynamicConfigItems.demonstratedProofOfPossession.isEnabledFor()
    }

    /**
     * The three add-miles properties read shouldAddMilesToPnr with the same evaluator, so they
     * always hold the same value.
     */
    val isAddMilesToPnrEnabled: Boolean by lazy {
        dynamicConfigItems.shouldAddMilesToPnr.isEnabledFor()
    }

    val isAddMilesToPnrAvailable: Boolean by lazy {
        dynamicConfigItems.shouldAddMilesToPnr.isEnabledFor()
    }

    val isAddMilesToPnrAllowed: Boolean by lazy {
        dynamicConfigItems.shouldAddMilesToPnr.isEnabledFor()
    }

    override val isWearableTrackingEnabled: Boolean by lazy {
        dynamicConfigItems.wearableTracking.isEnabledFor()
    }

    val isExperimentalLoginInfinityLoopEnabled: Boolean by lazy {
        // Also direct, so force-all-on leaves this flag to the remote value.
        dynamicConfigItems.experimentalLoginInfinityLoop.isEnabledDirect(dynamicConfig)
    }

    // The remote switches the features read under other names (FeatureFlags2).

    override val isLiveNotificationEnabled: Boolean get() = isLiveActivitiesEnabled

    /**
     * These custom getters delegate on each read, but their targets are lazy, so no item is
     * evaluated twice.
     */
    override val isEarlyAccessUserSwitchEnabled: Boolean get() = isEarlyAccessUser

    override val flexibleSyncConfig: FlexibleSyncConfig get() = flexibleBackgroundFetchData

    /**
     * Maps the FeatureFlags2 startup-chain query onto the directly evaluated startupComponentOrder
     * flag, so force-all-on does not affect it.
     */
    override fun isStartupItemsChainEnabled(): Boolean = isStartupComponentOrderEnabled

    override fun isAirportMapEnabled(): Boolean = isAirportMapsEnabled

    /** The airport services details' arrival lounge link: the arrival lounge finder flag. */
    fun isFirstClassArrivalServiceEnabled(): Boolean = dynamicConfigItems.arrivalLoungeFinder.isEnabledFor()

    /** The airport services details' departure (first class) lounge link: the departure lounge finder flag. */
    fun isShowFirstClassLoungeArrivalCta(): Boolean = dynamicConfigItems.valdaTiaFinder.isEnabledFor()

    /**
     * Answers the FeatureFlags2 query from the cached demonstratedProofOfPossession flag.
     */
    override fun isDpopEnabled(): Boolean = isDemonstratedProofOfPossessionEnabled

    override fun isBranchEnabled(): Boolean = isBranchSdkEnabled

    /**
     * Example: asMap entries "a" to true, "b" to "x" and "c" to false, with only "a" known to
     * FeatureFlag, yield a map with the single key "a". Its value comes from
     * dynamicConfig.isEnabled on a new item built from the FeatureFlag and true, or is true under
     * force-all-on.
     */
    override fun getFeatureOverrides() =
        dynamicConfigItems.asMap().filterValues { it is Boolean }
            .mapNotNull { entry ->
                FeatureFlag.findByFirebaseKey(entry.key)?.let {
                    // The cast cannot fail, because non-Boolean values were filtered out above.
                    // Keys unknown to FeatureFlag are dropped. The value goes through isEnabledFor,
                    // so force-all-on also shows up in the result. Unlike the flags above, this is
                    // recomputed on every call.
                    entry.key to FeatureItem.DynamicFeatureConfigBooleanItem(it, entry.value as Boolean).isEnabledFor()
                }
            }
            .toMap()

    //region Feature toggle builders

    companion object FlagEvaluator {
        // Base evaluator, an OR: with isForceAllFeatureFlagsOn set it returns true even when
        // dynamicConfig disables the item; otherwise dynamicConfig decides alone.
        fun FeatureItem.DynamicFeatureConfigBooleanItem.isEnabled(dynamicConfig: FeatureFilter): Boolean =
            dynamicConfig.isEnabled(this) || AppConfig.isForceAllFeatureFlagsOn

        /**
         * Same as regular isEnabled but also off when [AppConfig.isTurnOffAllAnalytics] is set
         */
        fun FeatureItem.DynamicFeatureConfigBooleanItem.isEnabledStrict(dynamicConfig: FeatureFilter): Boolean =
            (this.isEnabled(dynamicConfig) && !AppConfig.isTurnOffAllAnalytics) || AppConfig.isForceAllFeatureFlagsOn

        /**
         * Same as regular isEnabled but is not being failsafed by [AppConfig.isForceAllFeatureFlagsOn]
         */
        fun FeatureItem.DynamicFeatureConfigBooleanItem.isEnabledDirect(dynamicConfig: FeatureFilter): Boolean {
            // No AppConfig switch is read here, so isTurnOffAllAnalytics also has no effect on
            // items evaluated this way.
            return dynamicConfig.isEnabled(this)
        }
    }

    /**
     * Binds this instance's dynamicConfig to the base evaluator; the companion versions take the
     * filter as a parameter, so they need no FeatureToggles instance.
     */
    private fun FeatureItem.DynamicFeatureConfigBooleanItem.isEnabledFor(): Boolean = this.isEnabled(dynamicConfig)

    //endregion

    //region Data feature toggle builders
    private fun FeatureItem.DynamicFeatureConfigStringItem.readString(): String = dynamicConfig.getDescription(this)

    /**
     * The item's description is parsed by jsonAdapter; defaultValue stands in when it is empty or unreadable.
     */
    private inline fun <reified T : Any> FeatureItem.DynamicFeatureConfigStringItem.readOrDefault(defaultValue: T): T {
        // runCatching turns any exception from getDescription or fromJson into null, and the elvis
        // also covers a null parse result. Because T is reified, T::class.java can name the target
        // type at runtime, which is why the function must be inline.
        return runCatching { jsonAdapter.fromJson(dynamicConfig.getDescription(this), T::class.java) }.getOrNull() ?: defaultValue
    }
    //endregion Data feature toggle builders
}
