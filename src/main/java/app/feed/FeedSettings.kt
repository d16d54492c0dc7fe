package app.feed

/**
 * Which kinds of traffic the live-map feed asks for: one switch per position source and traffic
 * kind, and how old (in seconds) an estimated position may be before it is dropped.
 */
data class FeedSettings(
    val adsb: Boolean,
    val mlat: Boolean,
    val flarm: Boolean,
    val faa: Boolean,
    val satellite: Boolean,
    val estimatedMaxAgeSec: Int,
    val estimated: Boolean,
    val spidertracks: Boolean,
    val uat: Boolean,
    val australia: Boolean,
    val other: Boolean,
    val airborne: Boolean,
    val ground: Boolean,
    val vehicles: Boolean
)
