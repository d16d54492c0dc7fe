/*
 * Holds a fast-lane URL and whether it is free of charge.
 */
package app.fastlane

data class FastLaneDB(
    val url: String,
    val isFreeOfCharge: Boolean
)
