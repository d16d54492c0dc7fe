/*
 * Offers two text size choices, small and medium, as an enum.
 */
package app.ui.style

enum class TextSize {
    SMALL,
    MEDIUM
}
