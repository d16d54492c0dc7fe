package app.pnr.validation

import pt.CharFilter

internal class NameCharFilter : CharFilter {

    override val filter: (Char) -> Boolean = { isAllowedNameChar(it) }

    private fun isAllowedNameChar(character: Char): Boolean {
        // isLetter covers all Unicode letters, so accented names pass here.
        return character.isLetter() || 
               character == '-' || 
               character == ' '
    }
}
