package app.tracking6

import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager

class TrackingScreenHandler(private val trackingManager: TrackingManager) {

    fun trackScreen() {
        // Always reports the Midavia route; no arguments, so the screen never varies.
        trackingManager.trackScreen(ScreenRoute.Midavia)
    }

}
