/*
 * A NameRule whose filter accepts any letter per Char.isLetter, plus hyphen and space, so digits
 * and punctuation fail.
 */
package app.pnr.validation

import app.pnr.rules.NameRule

class NameCharFilter : NameRule {

    override val filter: (Char) -> Boolean = { isAllowedNameChar(it) }

    private fun isAllowedNameChar(character: Char): Boolean {
        return character.isLetter() || 
               character == '-' || 
               character == ' '
    }
}
