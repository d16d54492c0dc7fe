/*
 * Holds a country's ISO code, name, calling code and flag, and derives two display strings from
 * them.
 */
package app.support

import app.locale2.joinChars

data class CountryCallingCode(val iso2: String,
                                       val displayName: String,
                                       val callingCode: String,
    val flagEmoji: String
) {
    val displayLabel: String
        get() = "$displayName ${callingCode.joinChars(separator = " ")}"

    val label: String get () = "$flagEmoji  $displayName ($callingCode)"
}
