/*
 * Holds the fast lane offer state for the UI; EMPTY is the hidden default with no link.
 */
package app.fastlane.ui

data class FastLaneUiModel(
    val url: String,
    val freeOfCharge: Boolean,
    val isVisible: Boolean,
) {
    companion object {
        val EMPTY = FastLaneUiModel(
            url = "",
            freeOfCharge = false,
            isVisible = false,
        )
    }
}
