/*
 * Lists four text size steps, from small to extra large.
 */
package cabin.model

enum class TextSize {
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
