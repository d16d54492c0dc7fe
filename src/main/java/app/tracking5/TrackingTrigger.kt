/*
 * Reports the ProfileBrineNorBanner screen route through the given TrackingManager whenever track
 * runs.
 */
package app.tracking5

internal class TrackingTrigger(
    private val trackingManager: TrackingManager,
) {
    fun track() {
        trackingManager.trackScreen(
            ScreenRoute.ProfileBrineNorBanner,
        )
    }
}
