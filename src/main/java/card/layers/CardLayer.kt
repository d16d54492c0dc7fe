/*
 * Names the two card layers, background and border.
 */
package card.layers

enum class CardLayer {
    BACKGROUND,
    BORDER
}
