package norrino

/**
 * Source of a destination finder click, carried by OnNorriNoClicked.
 */
enum class NorriNoEntryPoint {
    CAMPAIGN,
    OFFER_BOX,
    ACTION_BUTTON,
    DESTINATION_FINDER
}
