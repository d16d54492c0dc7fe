package app.cardsfactory

/**
 * Loads the content of a bound's trip cards.
 */
interface CardsFactory {
    fun load(boundId: String)
}
