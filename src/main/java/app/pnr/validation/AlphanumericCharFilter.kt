package app.pnr.validation

import app.locale2.isAsciiLetter
import pt.CharFilter

/**
 * Accepts ASCII letters, hyphen and space only; every other character is rejected.
 */
internal class AlphanumericCharFilter : CharFilter {

    override val filter: (Char) -> Boolean = { isAllowedChar(it) }

    private fun isAllowedChar(character: Char): Boolean {
        return character.isAsciiLetter() || character == '-' || character == ' '
    }
}
