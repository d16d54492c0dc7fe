/*
 * Chooses which corners createBackground rounds; NONE leaves every corner at its default.
 */
package ui.corners

enum class CornerStyle {
    ALL,
    TOP_ONLY,
    BOTTOM_ONLY,
    NONE,
}
