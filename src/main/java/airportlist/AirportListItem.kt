package airportlist

import airport.model.AirportItemUiModel
import java.util.Locale

/**
 * A row of the airport chooser's list. [highlights] are the ranges of [AirportItemUiModel.name]
 * that match the search query.
 */
sealed class AirportListItem {
    abstract val uiModel: AirportItemUiModel
    abstract val highlights: List<IntRange>

    /** Whether the query (name or code, any case) occurs in this row's name, city or codes. */
    open fun matches(constraint: String): Boolean {
        val query = constraint.trim().lowercase(Locale.US)
        if (query.isEmpty()) return true
        return uiModel.name.lowercase(Locale.US).contains(query) ||
            uiModel.iataCode.lowercase(Locale.US).startsWith(query) ||
            uiModel.cityCode.lowercase(Locale.US).startsWith(query)
    }

    /** This row with the occurrences of the query in its name highlighted. */
    abstract fun highlight(constraint: String): AirportListItem

    protected fun rangesOf(constraint: String): List<IntRange> {
        val query = constraint.lowercase(Locale.US)
        if (query.isEmpty()) return emptyList()
        val name = uiModel.name.lowercase(Locale.US)
        val ranges = mutableListOf<IntRange>()
        var start = name.indexOf(query)
        while (start >= 0) {
            ranges += start..start + query.length
            start = name.indexOf(query, start + query.length)
        }
        return ranges
    }
}
