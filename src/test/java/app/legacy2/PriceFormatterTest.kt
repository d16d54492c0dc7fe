/*
 * Registers a locale, built from parsed response objects, in a PriceFormatter and formats a whole
 * amount for that locale. The check covers grouping, symbol placement and trimming of the
 * fraction.
 */
package app.legacy2

import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingCurrencyOptionsDefaultResponse
import com.ixlelia.lhgroupapp.home.data.model.PriceFormattingLocaleResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** Prices written for a registered locale: the zeros padding the fraction are stripped. */
class PriceFormatterTest {

    @Test
    fun aWholePriceOfThousandsLosesItsPaddingZeros() {
        val formatter = PriceFormatter()
        // Registration is keyed by language "en" and region "US", the same pair that formatPrice
        // is given below; the currency pattern list is empty.
        formatter.registerLocale(
            PriceFormattingLocaleResponse(
                "en",
                PriceFormattingLocaleResponse.Number(
                    PriceFormattingLocaleResponse.Symbols(PriceFormattingLocaleResponse.NumberingSystem(".")),
                    PriceFormattingLocaleResponse.Options(
                        PriceFormattingLocaleResponse.CurrencyOptions(PriceFormattingCurrencyOptionsDefaultResponse(1, 2, 2))
                    ),
                    PriceFormattingLocaleResponse.Patterns(
                        PriceFormattingLocaleResponse.CurrencyPatterns(PriceFormattingLocaleResponse.CurrencyPatternsDefault(emptyList()))
                    ),
                ),
            ),
            "US",
        )

        // The expected text shows a comma grouping the thousands and a space between the symbol
        // and the number.
        assertEquals("$ 1,500", formatter.formatPrice("en", "US", 1500.0, "$", true, ""))
    }
}
