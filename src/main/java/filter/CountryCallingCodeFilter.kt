package filter

import app.support.CountryCallingCode

/** Narrows the country calling codes to those matching what the user typed. */
object CountryCallingCodeFilter {

    /**
     * Codes whose country name starts with [query] (case and accents aside), whose ISO code is [query], or whose
     * calling code starts with its digits ("49", "+49").
     */
    fun filter(codes: List<CountryCallingCode>, query: CharSequence): List<CountryCallingCode> {
        val text = plain(query.toString().trim())
        val digits = text.filter { it.isDigit() }
        return codes.filter { code ->
            plain(code.displayName).startsWith(text) || code.iso2.equals(text, ignoreCase = true) ||
                (digits.isNotEmpty() && code.callingCode.removePrefix("+").startsWith(digits))
        }
    }

    private fun plain(text: String): String =
        java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()
}
