package earlyaccess.tracking

import app.tracking5.TrackingManager
import auth.AuthSession

/**
 * Tracks whether early access is on after the PNR form switched it (the stored early-access flag,
 * which AuthSession reports as isAuthenticated()).
 */
class EarlyAccessUserTracker(
    private val authPreferences: AuthSession,
    private val trackingManager: TrackingManager,
) {
    operator fun invoke() {
        trackingManager.trackEnabledState(enabled = authPreferences.isAuthenticated(), isProfileLogin = false)
    }
}
