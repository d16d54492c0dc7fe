package app.tracking6

import app.tracking5.ScreenRoute
import app.tracking5.TrackingCalls

class TrackingScreenHandler(private val trackingManager: TrackingCalls) {

    fun trackScreen() {
        // Always reports the Midavia route; no arguments, so the screen never varies.
        trackingManager.trackScreen(ScreenRoute.Midavia.instance)
    }

}
