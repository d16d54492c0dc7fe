/*
 * Maps sign-in status and two feature flags to one of five banner states. resolveBannerState
 * checks the conditions in a fixed order: eligibility (signed in and a flag on), then sign-in
 * alone, then a flag alone, and otherwise Inactive. Only the eligible branch looks at
 * isBannerClosed.
 */
package app.banner2

import app.config2.FeatureFlags2
import auth.AuthSession

class BannerVisibilityResolver(private val featureConfig: FeatureFlags2, private val authPreferences: AuthSession) {

    sealed class BannerState {
        data object Activating : BannerState()
        data object Active : BannerState()
        data object ActiveClosed : BannerState()
        data object Deactivating : BannerState()
        data object Inactive : BannerState()
    }

    private fun isSignedIn(): Boolean {
        // Either an authenticated session or an existing profile is enough to count as signed in.
        return authPreferences.isAuthenticated() || authPreferences.hasProfile()
    }

    private fun isBannerEligible(): Boolean {
        return isSignedIn() && isFeatureEnabled()
    }

    private fun isFeatureEnabled(): Boolean {
        return featureConfig.getFeature28() || featureConfig.getFeature27()
    }

    fun resolveBannerState(isBannerClosed:Boolean = false): BannerState {
        return when {
            isBannerEligible() -> if (isBannerClosed)
                BannerState.ActiveClosed else BannerState.Active
            // Reached only when no flag is on. For example, an authenticated user with both flags
            // off gets Activating.
            isSignedIn() -> BannerState.Activating
            // Reached with a flag on but no sign-in.
            isFeatureEnabled() -> BannerState.Deactivating
            else -> BannerState.Inactive
        }
    }
}
