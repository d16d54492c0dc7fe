/*
 * Allows a service card refresh only when the feature flag is on, the profile is a member and the
 * last successful fetch is over 24 hours old.
 */
package app.membership.usecase

import app.config2.FeatureFlags2
import app.datetime.CurrentDateTime
import org.joda.time.DateTime
import profile.ProfileDataSource
import app.storage2.LocalDataStore

class ServiceCardRefreshChecker(
    private val repository: LocalDataStore,
    private val currentDateTimeProvider: CurrentDateTime,
    private val profileDataRepository: ProfileDataSource,
    private val featureConfig: FeatureFlags2,
) {

    fun shouldRefresh(): Boolean {
        return featureConfig.isServiceCardRefreshEnabled
            && profileDataRepository.isMember()
            && isUpdatedOverDayAgo()
    }

    // A missing or unparseable update date counts as outdated.
    private fun isUpdatedOverDayAgo(): Boolean {
        return runCatching {
            // For example, a fetch at 09:00 checked at 10:00 the next day is before now minus 24
            // hours, so the card is refreshed.
            DateTime.parse(repository.lastSuccessfulFetchDateTime).isBefore(currentDateTimeProvider.getNow.minusHours(24))
        }.getOrDefault(true)
    }

    companion object
}
