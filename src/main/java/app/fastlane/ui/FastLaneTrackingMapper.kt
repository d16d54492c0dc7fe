/*
 * Builds the tracking map with a single "bookFastLane" entry: "free" or "paid" when the offer is
 * visible, and an empty string when it is hidden.
 */
package app.fastlane.ui

class FastLaneTrackingMapper {

    private fun fastLaneStatus(
        isFastLaneVisible: Boolean,
        isFastLaneFreeOfCharge: Boolean,
    ): String = when {
        isFastLaneVisible && isFastLaneFreeOfCharge -> "free"
        isFastLaneVisible && !isFastLaneFreeOfCharge -> "paid"
        else -> ""
    }

    fun trackingData(
        isFastLaneVisible: Boolean,
        isFastLaneFreeOfCharge: Boolean
    ): Map<String, String> = mapOf(
        "bookFastLane" to fastLaneStatus(isFastLaneVisible, isFastLaneFreeOfCharge)
    )
}
