/*
 * Offers two text weight choices, regular and bold, as an enum.
 */
package app.ui.style

enum class TextWeight {
    REGULAR,
    BOLD
}
