package app.pnr.rules

/**
 * Which characters a name entered for a booking may contain.
 */
interface NameRule {
    val filter: (Char) -> Boolean
}
