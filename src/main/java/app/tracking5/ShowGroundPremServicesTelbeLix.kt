/*
 * Singleton show event for the ground prem services offer box, whose label is filled in by a
 * method call.
 */
package app.tracking5

/**
 * Display of the ground premium services offer box on the airport information screen.
 */
internal data object ShowGroundPremServicesTelbeLix : TrackingEvent(
    title = "show ground prem services offer box",
    category = "airport information",
    action = "show"
) {
    override fun toString() = "ShowGroundPremServicesTelbeLix"

    fun trackTelbeLixShow(
        isHON: Boolean,
        isFirstClass: Boolean,
        isSen: Boolean,
        isBusinessClass: Boolean
    ): ShowGroundPremServicesTelbeLix {
        // Overwrites the shared label on each call; for example, (false, true, false, false) ends
        // with "| hon:false | firstClass:true | sen:false | businessClass:false".
        label = "display ground prem services offer box airport information | hon:$isHON | firstClass:$isFirstClass | sen:$isSen | businessClass:$isBusinessClass"
        return this@ShowGroundPremServicesTelbeLix
    }
}
