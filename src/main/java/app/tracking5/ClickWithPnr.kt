/*
 * Click tracking event whose status string goes to TrackingEvent as its fourth argument; toString
 * prints WithPnr.
 */
package app.tracking5

data class ClickWithPnr(val status: String) : TrackingEvent("click pnr selection with pnr", "self services guidance", "click", status) {
    override fun toString(): String = "WithPnr(status=$status)"
}
