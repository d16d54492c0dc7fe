/*
 * Turns a flavor string into a formatted string for display.
 */
package app.flavor

interface FlavorFormatter {
    fun formatFlavor(flavor: String): String
}
