package brinenor

import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import javax.inject.Inject
import logging.Logger

/**
 * Reports what the user does in the soft-logout dialog ([BrineNorDialog]) to analytics.
 */
internal class BrineNorTracker @Inject constructor(
    private val trackingManager: TrackingManager,
) {

    fun trackScreen(screen: ScreenRoute) {
        trackingManager.trackScreen(screen)
    }

    /** The primary action: log in again. */
    fun onRemoveData() {
        trackingManager.trackClickBrineNorLogin()
    }

    /** Continue without logging in; analytics has no event for it, so it is only logged. */
    fun onContinue() {
        Logger.log("Soft logout: continue logged out")
    }

    /** The user confirmed the full logout, which removes the profile data. */
    fun onLogoutStarted() {
        trackingManager.trackClickLogoutConfirm()
    }
}
