/*
 * A one-shot listener that gives the panel's progress bar the container's measured width once
 * layout has happened.
 */
package app.feed2

import android.view.ViewTreeObserver

class GlobalLayoutListener(
    val owner: FlightMapController.FlightMapPanel,
    val minWidth: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first keeps later layout passes from calling it again.
        owner.progressFlightContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        owner.updateProgressBar(owner.progressFlightContainer.width, minWidth)
    }
}
