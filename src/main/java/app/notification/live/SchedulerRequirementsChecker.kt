/*
 * Allows scheduling only on API level 31 or newer, and only while the live-notification feature
 * flag is on.
 */
package app.notification.live

import app.config2.FeatureFlags2 as FeatureFlags
import app.locale4.ApiLevelChecker

class SchedulerRequirementsChecker(
    private val featureConfig: FeatureFlags,
    private val systemVersionChecker: ApiLevelChecker
) {
    fun meetsRequirements(): Boolean = systemVersionChecker.isApi31OrNewer() &&
        featureConfig.isLiveNotificationEnabled
}
