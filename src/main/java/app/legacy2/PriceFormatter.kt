package app.legacy2

import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingCurrencyOptionsDefaultResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingLocaleResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingShortcutResponse
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Formats price values based on locale configurations. The [PriceFormatter] needs to be configured (via [registerLocale])
 * with a:[PriceFormattingLocaleResponse] that defines the configuration for the locale. In order to format a price,
 * the [PriceFormatter] also needs the following information:
 *   * The currency symbol (€, $, £ ...)
 *   * Whether the currency symbol should be placed in front (prefixed=true) or at the end of the price (prefixed=false)
 *   * A language-country combination like de-DE, en-US, it-IT, es-ES,...
 *
 *   The currency symbol and the prefixed parameter are not part of the [PriceFormattingLocaleResponse] and have to be
 *   passed via the price-formatter in each configuration.
 */
class PriceFormatter {

    /**
     * Keyed as "language-country", e.g. "de-DE". Concurrent, so registering and formatting may run
     * on different threads.
     */
    private val localeConfigs = ConcurrentHashMap<String, PriceFormattingLocaleResponse>()

    /**
     * Format a price for a given region (language).
     *
     * @param language The region defines how the price should be formatted.
     * @param price The price.
     * @param currencySymbol The currency symbol (“€”, “$”)
     * @param currencySymbolPrefixed Indicates, if the symbol is placed in front ("€ 15") or after the price ("15 €").
     * @return The formatted price string, like “15,50 €“, “US$ 1.00“.
     */
    fun formatPrice(language: String, country: String, price: Double, currencySymbol: String, currencySymbolPrefixed: Boolean, priceSuffix: String): String {
        // For an unregistered locale the currency symbol is dropped and Double.toString is used,
        // e.g. 15.5 gives "15.5" plus any suffix.
        val localeConfig = localeConfigs[language + "-" + country] ?: return if (priceSuffix.isNotBlank()) price.toString() + priceSuffix else price.toString()
        val decimalFormatSymbols = DecimalFormatSymbols()
        // Only the first character of the configured decimal string is used; an empty string
        // throws here.
        decimalFormatSymbols.setDecimalSeparator(
            localeConfig.number.symbols.numberingSystem.decimal.first()
        )

        // The grouping separator comes from the JVM's locale data, not from the config.
        decimalFormatSymbols.setGroupingSeparator(groupingSeparatorFor(language, country))

        val numberOptionsDefault = localeConfig.number.options.currency.currencyOptionsDefault

        // Null when no shortcut applies, which means no abbreviation and grouping on.
        val shortcut = selectShortcut(
            price,
            localeConfig.number.patterns.currency.currencyPatternsDefault.shortcuts
        )
        val abbreviated: Pair<Double, String> = abbreviate(price, shortcut)
        val noAbbreviation = shortcut == null
        val abbreviatedValue = abbreviated.first

        var stringValue = formatNumber(
            abbreviatedValue,
            decimalFormatSymbols,
            numberOptionsDefault,
            noAbbreviation
        )
        // Applies to abbreviated values and to prices from 1,000 up to, but not including, 10,000.
        if (!noAbbreviation || isThousand(price)) {
            // Replace '.' with the grouping separator.
            stringValue = replaceDecimalSeparator(stringValue, decimalFormatSymbols.groupingSeparator)
        }

        // Prices from 1,000,000 up to 10,000,000 keep their trailing zeros.
        if (!isMillion(price)) {
            stringValue = trimTrailingZeros(
                stringValue,
                decimalFormatSymbols.groupingSeparator,
                decimalFormatSymbols.decimalSeparator
            )
        }

        // Symbol and number are always separated by a space, e.g. "€ 15" or "15 €"; the suffix
        // follows the symbol.
        return if (currencySymbolPrefixed) {
            "$currencySymbol ${stringValue}${abbreviated.second}"
        } else {
            "$stringValue${abbreviated.second} $currencySymbol"
        }.let { formattedPrice ->
            // Lastly we add custom text after the price
            if (priceSuffix.isNotBlank()) formattedPrice + priceSuffix else formattedPrice
        }
    }

    /**
     * Configure the price-formatter with locale configurations.
     *
     * @param config The locale configuration; it is stored under its locale and the given country.
     */
    fun registerLocale(config: PriceFormattingLocaleResponse, country: String) {
        // Re-registering replaces the old config. config.locale must equal the language later
        // passed to formatPrice.
        localeConfigs[config.locale + "-" + country] = config
    }

    /**
     * Checks if formatter has registered locale for language and country combination yet.
     *
     * @return true if formatting locales for language and country combination are initialized
     */
    fun hasLocale(language: String, country: String): Boolean = localeConfigs.containsKey(language + "-" + country)

    /**
     * Abbreviate the given value based on the shortcut configuration.
     * If no shortcut is given, the value is only rounded up to a whole number.
     */
    private fun abbreviate(price: Double, abbreviationConfig: PriceFormattingShortcutResponse?): Pair<Double, String> =
        if (abbreviationConfig != null) {
            val factor = 10.0.pow(abbreviationConfig.exponent.toDouble())
            val scaledValue = price / factor
            // Keeps about three significant digits, rounded up: 1,234,567 with exponent 6 scales
            // to 1.234567, then 2 places give 1.24.
            val decimalPlaces: Int = 2 - log10(scaledValue).toInt()
            Pair(roundUp(scaledValue, decimalPlaces), abbreviationConfig.replacement)
        } else {
            val decimalPlaces = 0
            // Without a shortcut the price is rounded up to a whole number: 15.20 becomes 16.0.
            Pair(roundUp(price, decimalPlaces), "")
        }

    /**
     * Find the most-relevant shortcut based on the value.
     * Pick the exponent (if available) that is nearest to the orders of magnitude of the value.
     */
    private fun selectShortcut(price: Double, shortcuts: List<PriceFormattingShortcutResponse>) =
        shortcuts.filter { price >= 10.0.pow(it.applyFromExp.toDouble()) }
            .maxByOrNull { it.applyFromExp }

    /**
     * Format the number for the given decimal format symbols and value;
     * Respect the given number options for min/max integer and fraction digits.
     *
     * Whole values with fewer than four integer digits get no fraction digits.
     */
    private fun formatNumber(
        value: Double,
        symbols: DecimalFormatSymbols,
        currencyOptions: PriceFormattingCurrencyOptionsDefaultResponse,
        useGrouping: Boolean
    ): String {
        val isWholeNumber = value % 1.0 == 0.0
        // Integer digit count, e.g. 4 for 1234.0. For 0, log10 is -Infinity, so the count is far
        // below 4.
        val minimumIntegerDigits: Int = floor(log10(value.toInt().toDouble()) + 1).toInt()

        val decimalFormat = DecimalFormat()
        decimalFormat.decimalFormatSymbols = symbols
        decimalFormat.isGroupingUsed = useGrouping

        // E.g. 15.0 prints "15", while 1234.0 keeps the configured minimum fraction digits.
        decimalFormat.minimumFractionDigits = if(!isWholeNumber || minimumIntegerDigits >= 4) {currencyOptions.minimumFractionDigits} else {
            0
        }

        decimalFormat.maximumFractionDigits = if (isMillion(value)) {
            // should always display two fraction digits for a million
            2
        } else {
            currencyOptions.maximumFractionDigits
        }

        decimalFormat.minimumIntegerDigits = currencyOptions.minimumIntegerDigits

        return decimalFormat.format(value)
    }

    /**
     * Returns grouping separator for language and country
     * @param language localized language
     * @param country localized country
     * @return grouping separator of given parameters
     */
    private fun groupingSeparatorFor(language: String, country: String): Char {
        val customLocale = Locale(language, country)
        val symbols = DecimalFormatSymbols(customLocale)
        return symbols.groupingSeparator
    }

    /**
     * True for 1,000,000 up to, but not including, 10,000,000; zero or negative prices give false.
     */
    private fun isMillion(price: Double) = floor(log10(price)).toInt() == 6

    /**
     * True for 1,000 up to, but not including, 10,000.
     */
    private fun isThousand(price: Double) = floor(log10(price)).toInt() == 3

    private fun replaceDecimalSeparator(priceString: String, groupingSeparator: Char): String {
        return priceString.replace('.', groupingSeparator)
    }

    private fun trimTrailingZeros(numberString: String, separatorCharacter: Char, decimalSeparator: Char): String {
        // E.g. for separator "'":
        // Strip all trailing "0" and "'" at the end of the number.
        // Strip also a single trailing "'", if no "0" precedes it.
        var stripped = numberString
        // Zeros are stripped only when the string holds the separator; otherwise at most one
        // trailing separator is dropped.
        if (stripped.contains(separatorCharacter)) {
            val pattern = "\\${separatorCharacter}?0+$"
            stripped = stripped.replace(Regex(pattern), "")
        }

        if (stripped.endsWith(decimalSeparator) || stripped.endsWith(separatorCharacter)) {
            stripped = stripped.dropLast(1)
        }
        return stripped
    }

    /**
     * Rounds the number up to the specified number of decimal places.
     *
     * @param number The number to be rounded.
     * @param precision The number of decimal places to round to.
     * @return The rounded number.
     */
    private fun roundUp(number: Double, precision: Int): Double {
        val multiplier = 10.0.pow(precision)
        // ceil moves toward positive infinity, so negative values move toward zero: -1.239 at 2
        // places gives -1.23.
        return ceil(number * multiplier) / multiplier
    }
}
