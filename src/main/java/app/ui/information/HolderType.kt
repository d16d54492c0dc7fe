package app.ui.information

/**
 * Where an information page is shown: filling the screen, or inside a card. It picks the text
 * styles and how the free height is shared.
 */
enum class HolderType {
    FULL_SCREEN,
    IN_CARD,
}
