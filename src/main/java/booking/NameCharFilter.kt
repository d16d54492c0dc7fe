/*
 * Exposes a Char predicate that keeps only letters and digits when filtering text.
 */
package booking

import app.locale2.isAsciiLetter

class NameCharFilter {
    val filter: (Char) -> Boolean = {
        it.isLetterOrDigit()
    }

    private fun Char.isLetterOrDigit(): Boolean = isAsciiLetter() || isDigit()
}
