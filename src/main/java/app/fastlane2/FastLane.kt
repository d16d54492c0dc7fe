/*
 * Holds a fast lane offer's link and whether it costs nothing.
 */
package app.fastlane2

data class FastLane(
    val url: String,
    val isFreeOfCharge: Boolean,
)
