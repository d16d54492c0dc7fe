/*
 * Chooses the sync interval from the feature flag, the auth state and the time left until the next
 * departure. It returns null when syncing should stop. The hours are converted to minutes with a
 * 30-minute floor.
 */
package sync3

import app.booking3.Bound
import app.config2.FeatureFlags2
import app.sync.config.FlexibleSyncConfig
import app.timeinterval.TimeInterval
import auth.AuthState
import javax.inject.Provider
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.joda.time.DateTime
import org.joda.time.Hours

class SyncIntervalCalculator(
    private val featureConfig: FeatureFlags2,
    private val now: Provider<DateTime>,
) {
    fun resolveBracket(upcomingBounds: List<Bound>, authState: AuthState): TimeInterval? {
        // A disabled feature or an unauthenticated user always yields null, which SyncEventSource
        // maps to Cancel.
        if (!featureConfig.feature29 || authState == AuthState.UNAUTHENTICATED) return null
        val config = featureConfig.flexibleSyncConfig
        return if (upcomingBounds.isEmpty()) {
            bracketForAuth(config, authState)
        } else {
            val hoursUntilNextBound = hoursUntilNextBound(upcomingBounds)
            // The first matching entry wins, so the list order decides overlapping ranges. If
            // nothing matches, the result is null.
            val matchingFrequency = config.synchronisationFrequencies.firstOrNull { arrayData ->
                arrayData.isActiveAt(hoursUntilNextBound)
            }
            matchingFrequency?.let {
                minuteBracket(it.syncFrequencyHours, it.rangeName)
            }
        }
    }

    private fun hoursUntilNextBound(upcomingBounds: List<Bound>): Int {
        // Takes the departure of the first segment of the first bound in list order.
        val nextBoundTime = upcomingBounds.first().firstSegment.departure.dateTime
        // Departures that have already passed clamp to 0 hours instead of going negative.
        return Hours.hoursBetween(now.get(), nextBoundTime).hours.coerceAtLeast(0)
    }

    private fun bracketForAuth(config: FlexibleSyncConfig, authState: AuthState): TimeInterval? = when (authState) {
        AuthState.UNAUTHENTICATED -> null
        AuthState.PROFILE -> minuteBracket(config.noUpcomingBoundSyncFrequencyMinProfileHours, "NO_UPCOMING_BOUND_PROFILE")
        AuthState.PNR -> minuteBracket(config.noUpcomingBoundSyncFrequencyMinPNRHours, "NO_UPCOMING_BOUND_PNR")
    }

    private fun minuteBracket(value: Double?, bracket: String) = value?.let {
        // For example, 0.25 becomes 30 minutes and 2.0 becomes 120 minutes; a null value gives a
        // null bracket.
        val minutes = max(0.5, it) * 60
        TimeInterval(minutes.toLong(), TimeUnit.MINUTES, bracket)
    }
}
