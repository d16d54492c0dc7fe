/*
 * Derives pixel sizes once, at construction, from the screen width and density. Width-based values
 * are fractions of widthPixels truncated to Int. Corner radius, stroke and elevation scale with
 * density, and the marker and indicator values combine both.
 */
package app.cardstack.layout

import android.util.DisplayMetrics

class CardLayoutMetrics(displayMetrics: DisplayMetrics) {
    private val screenWidth = displayMetrics.widthPixels
    private val screenHeight = displayMetrics.heightPixels

    /**
     * For a 1080 px wide screen this gives halfWidth 540, thirdWidth 356 (356.4 truncated) and
     * twoThirdsWidth 723 (723.6 truncated).
     */
    val halfWidth: Int = (HALF_SCREEN * screenWidth).toInt()
    val thirdWidth: Int = (THIRD_SCREEN * screenWidth).toInt()
    val twoThirdsWidth: Int = (TWO_THIRDS_SCREEN * screenWidth).toInt()

    private val edgeSpacing: Int = ((EDGE_PERCENTAGE) * screenWidth).toInt()
    /**
     * Computed exactly like halfWidth, so the two are always equal.
     */
    val centerX: Int = (HALF_SCREEN * screenWidth).toInt()

    val cornerRadius = 2 * displayMetrics.density
    val strokeWidth = 2 * displayMetrics.density
    val elevation = 2 * displayMetrics.density
    /**
     * This is a fraction of twoThirdsWidth, not of the screen: 723 px gives 126.
     */
    val markerSize = (MARKER_SIZE_PERCENT * twoThirdsWidth).toInt()
    /**
     * The density term is truncated before markerSize is added, so at density 2 the result is 29 +
     * 126 = 155.
     */
    val indicatorOffset = (displayMetrics.density * INDICATOR_HEIGHT / 2 + 5).toInt() + markerSize

    private val indicatorHeight = (INDICATOR_HEIGHT * displayMetrics.density).toInt()
    private val indicatorSpacing = (8 * displayMetrics.density).toInt()
    /**
     * At density 2 with markerSize 126 this is 126 + 48 + 16 = 190. CardStackView uses it as its
     * measured height.
     */
    val totalHeight = markerSize + indicatorHeight + indicatorSpacing

    companion object {

        private const val HALF_SCREEN = 0.5f
        private const val THIRD_SCREEN = 0.33f
        private const val TWO_THIRDS_SCREEN = 0.67f
        private const val EDGE_PERCENTAGE = 0.02f
        private const val INDICATOR_HEIGHT = 24f
        private const val MARKER_SIZE_PERCENT = 0.175f
    }
}
