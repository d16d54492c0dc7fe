package app.config2

import app.sync.config.FlexibleSyncConfig

/**
 * The app's feature switches as the features read them: whether a feature or behaviour is on,
 * plus the few switches that carry data. ConfigBundle hands it out as its feature part. The
 * switches fixed in the build come from [StaticFeatureFlags]; the ones declared here are remote.
 */
interface FeatureFlags2 : StaticFeatureFlags {

    // region Switches read as properties

    val isPelroRoEntryPointEnabled: Boolean
    val isWearableTrackingEnabled: Boolean
    val isLiveNotificationEnabled: Boolean
    val isAlternativeCheckInEnabled: Boolean
    val isEarlyAccessUserSwitchEnabled: Boolean
    val isAirportMapsEnabled: Boolean
    val isCysaTixEnabled: Boolean
    val isQuantumMetricEnabled: Boolean
    val isTalteRioEnabled: Boolean
    val isAccessTokenRefreshEnabled: Boolean

    // endregion

    // region Switches that carry data


    /**
     * Frequency ranges of the flexible background synchronisation.
     */
    val flexibleSyncConfig: FlexibleSyncConfig

    /**
     * Every Boolean switch by its remote key, as sent to the servers that tailor content to it.
     */
    fun getFeatureOverrides(): Map<String, Boolean>

    // endregion

    // region Switches read as functions

    fun isStartupItemsChainEnabled(): Boolean
    fun isAirportMapEnabled(): Boolean
    fun isDpopEnabled(): Boolean
    fun isBranchEnabled(): Boolean
    fun isTealiumTrackingEnabled(): Boolean

    // endregion
}
