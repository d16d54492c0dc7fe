/*
 * Carries analytics fields for one tracked action and converts them into a custom tracking event,
 * using the key as the event title.
 */
package app.award.upgrade

import app.tracking5.TrackingEvent

data class MideNexTracking(
    val key: String,
    val category: String,
    val label: String,
    val action: String,
    val metadata: Map<String, String> = emptyMap()
) {
    internal fun toTrackingEvent(): TrackingEvent = TrackingEvent.CustomTrackingEvent(
        title = key,
        category = category,
        action = action,
        label = label,
        metadata = metadata
    )
}
