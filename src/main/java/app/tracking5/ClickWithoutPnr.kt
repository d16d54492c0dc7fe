/*
 * Singleton click event with all four TrackingEvent arguments fixed; toString prints only
 * WithoutPnr.
 */
package app.tracking5

data object ClickWithoutPnr : TrackingEvent("click pnr selection without pnr", "self services guidance", "click", "open help center without pnr") {
    override fun toString(): String = "WithoutPnr"
}
