/*
 * A NameRule whose filter accepts only characters passing isAsciiLetter, plus hyphen and space, so
 * digits are rejected.
 */
package app.pnr.validation

import app.locale2.isAsciiLetter
import app.pnr.rules.NameRule

class AlphanumericCharFilter : NameRule {

    override val filter: (Char) -> Boolean = { isAllowedChar(it) }

    private fun isAllowedChar(character: Char): Boolean {
        return character.isAsciiLetter() || character == '-' || character == ' '
    }
}
