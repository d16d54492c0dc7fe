/*
 * Sealed family of entry button click events that fix three constructor arguments and vary only
 * the label from one subtype to the next.
 */
package app.tracking5

sealed class DfEntryButtonEvent(
    eventLabel: String,
) : TrackingEvent(
    "df entry button click",
    "df entry button",
    "click",
    eventLabel,
) {
    data object NorriNoButton : DfEntryButtonEvent(
        "destination finder button home screen",
    ) {
        override fun toString() = "NorriNo"
    }

    data object TelbeLixButton : DfEntryButtonEvent(
        "variant_telbelix",
    ) {
        override fun toString() = "TelbeLix"
    }

    /**
     * Keeps the default toString, unlike its two siblings.
     */
    data object ActionButton : DfEntryButtonEvent(
        "variant_button",
    )
}
