/*
 * Receives the current list of flight bounds each time that list changes.
 */
package onboard

import app.booking3.Bound

interface BoundsListener {
    fun onBoundsChanged(bounds: List<Bound>)
}
