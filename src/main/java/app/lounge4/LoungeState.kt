/*
 * Immutable screen state for lounge details. The defaults describe the first loading state, with
 * no error and empty text and lists.
 */
package app.lounge4

import app.lounge.facility.LoungeFacility

data class LoungeState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val type: String = "",
    val name: String = "",
    val location: String = "",
    val description: String = "",
    val highlights: List<LoungeFacility> = listOf(),
    val openingHours: List<LoungeOpeningTimeItem> = listOf()
) {
    /**
     * Prints the same fields as the generated toString, but labelled "State" instead of
     * "LoungeState".
     */
    override fun toString(): String {
        return "State(loading=$loading, error=$error, type=$type, name=$name, location=$location, description=$description, highlights=$highlights, openingHours=$openingHours)"
    }
}
