/*
 * Singleton click event for the ground prem services offer box, whose label is filled in by a
 * method call.
 */
package app.tracking5

/**
 * Click on the ground premium services offer box on the airport information screen.
 */
internal data object ClickGroundPremServicesTelbeLix : TrackingEvent(
    title = "click ground prem services offer box",
    category = "airport information",
    action = "click"
) {
    override fun toString() = "ClickGroundPremServicesTelbeLix"

    fun trackTelbeLixClick(
        isHON: Boolean,
        isFirstClass: Boolean,
        isSen: Boolean,
        isBusinessClass: Boolean
    ): ClickGroundPremServicesTelbeLix {
        // Overwrites the shared label on each call; for example, (true, false, false, true) ends
        // with "| hon:true | firstClass:false | sen:false | businessClass:true".
        label = "ground prem services offer box airport information | hon:$isHON | firstClass:$isFirstClass | sen:$isSen | businessClass:$isBusinessClass"
        return this@ClickGroundPremServicesTelbeLix
    }
}
