/*
 * Builds the country list for a calling-code picker by joining JDK ISO countries, named in the
 * supported locale, with libphonenumber's supported regions, which drive the result.
 * getSortedCountryCodes does the join, drops duplicates and sorts by accent-free name.
 */
package app.support

import app.locale5.LocaleResolver
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.text.Normalizer
import java.util.Locale

internal class CountryCodeProvider (
    private val localeProvider: LocaleResolver
) {
    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * For example, "de" is upper-cased to "DE" and gives "+49"; an exception or a non-positive
     * code gives null.
     */
    private fun getCallingCodeOf(isoCountry: String): String? {
        return runCatching { phoneNumberUtil.getCountryCodeForRegion(isoCountry.uppercase()) }
            .getOrNull()
            ?.takeIf { it > 0 }
            ?.let { "+$it" }
    }

    /**
     * Calling codes are left empty here and filled in by getSortedCountryCodes.
     */
    private fun loadCountries(): List<CountryCallingCode> =
        Locale.getISOCountries().map { iso ->
            val displayName = Locale("", iso).getDisplayCountry(localeProvider.getSupportedLocale())
            CountryCallingCode(
                iso2 = iso,
                displayName = displayName,
                callingCode = "",
                flagEmoji = flagEmojiOf(iso)
            )
        }

    private fun flagEmojiOf(isoCountryCode: String): String {

        if (isoCountryCode.length != 2) return ""
        val flagOffset = 0x1F1E6
        val asciiOffset = 0x41
        // For "DE", 'D' is 0x44, so 0x44 - 0x41 + 0x1F1E6 gives 0x1F1E9, and 'E' gives 0x1F1EA;
        // the two code points together form the flag.
        val firstChar = Character.codePointAt(isoCountryCode.uppercase(), 0) - asciiOffset + flagOffset
        val secondChar = Character.codePointAt(isoCountryCode.uppercase(), 1) - asciiOffset + flagOffset
        return String(intArrayOf(firstChar, secondChar), 0, 2).trim()
    }

    private fun stripAccents(text: String): String {
        val normalized = Normalizer.normalize(text, Normalizer.Form.NFD)
        // NFD splits a letter like Ö into O plus a combining mark, which this regex removes, so
        // "Österreich" sorts among the O names.
        return normalized.replace(Regex("\\p{Mn}+"), "")
    }

    fun getSortedCountryCodes(): List<CountryCallingCode> {
        val countries = loadCountries()
        val sorted = phoneNumberUtil.supportedRegions
            .mapNotNull { iso ->
                getCallingCodeOf(iso)?.let { code ->
                    var country = countries.firstOrNull { it.iso2 == iso }
                    if (country == null) {
                        // A region missing from the ISO list takes the first country with the same
                        // calling code, which means looking up the code of each country in turn.
                        country = countries.firstOrNull { getCallingCodeOf(it.iso2) == code }
                        // Ascension Island (+247) is derived from the Saint Helena entry
                        val shCountry = countries.firstOrNull { it.iso2 == "SH" }
                        if (code == "+247") country = shCountry?.copy(displayName = "Ascension Island")
                    }
                    country?.copy(callingCode = code)
                }
            }
            .distinctBy { it.callingCode to it.iso2 to it.displayName}
            .sortedBy(
                selector = { stripAccents(it.displayName) }
            )
        return sorted
    }

    companion object
}
