package app.search

import app.support.CountryCallingCode
import java.text.Normalizer

object CodeSearchFilter {

    /**
     * NFD splits accented letters into a base letter plus combining marks (\p{Mn}). Removing the
     * marks lets "é" match "e".
     */
    private fun stripAccents(string: String): String {
        val temp = Normalizer.normalize(string, Normalizer.Form.NFD)
        return temp.replace("\\p{Mn}+".toRegex(), "")
    }

    /**
     * Filter and order list of countries by score that is calculated by their
     * resemblance to the query passed in.
     * STARTS WITH adds most point, then ENDS WITH
     * Score > 0 to appear in list
     */
    fun filterCodes(
        codes: List<CountryCallingCode>,
        query: CharSequence
    ): List<CountryCallingCode> {
        // A blank query returns the input list as it is, in its original order and unscored.
        if (query.isBlank()) {
            return codes
        }

        // "+" is removed, so the query "+49" is matched as "49" against every field.
        val safeQuery = stripAccents(query.toString()).lowercase()
            .trim()
            .replace("+", "")

        val filteredCodes = codes.map {
            val safeIso = stripAccents(it.iso2).lowercase()
            val safeDisplayName = stripAccents(it.displayName).lowercase()
            val safeCallingCode = stripAccents(it.callingCode).lowercase()

            // Each field adds 10 for a prefix match, or else 5 for a suffix match. The most a row
            // can score is 30.
            Pair(it, run {
                var score = 0

                // Search criteria must be only numbers if trying to search for a calling code.
                if (safeQuery.all { char -> char.isDigit() }) {
                    if (safeCallingCode.startsWith(safeQuery)) {
                        score += 10
                    } else if (safeCallingCode.endsWith(safeQuery)) {
                        score += 5
                    }
                }

                if (safeDisplayName.startsWith(safeQuery)) {
                    score += 10
                } else if (safeDisplayName.endsWith(safeQuery)) {
                    score += 5
                }

                if (safeIso.startsWith(safeQuery)) {
                    score += 10
                } else if (safeIso.endsWith(safeQuery)) {
                    score += 5
                }

                score
            })
        }.filter { it.second > 0 }

        // sortedWith is stable, so rows with equal scores keep their input order.
        return filteredCodes.sortedWith(ScoreComparator())
            .map { it.first }
    }

    // Sorted from highest score to lowest/no.
    private class ScoreComparator : Comparator<Pair<CountryCallingCode, Int>> {
        override fun compare(
            left: Pair<CountryCallingCode, Int>,
            right: Pair<CountryCallingCode, Int>
        ): Int = compareValues(right.second, left.second)
    }
}
