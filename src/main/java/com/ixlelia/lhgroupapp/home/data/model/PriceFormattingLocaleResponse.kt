/*
 * Mirrors the nesting of the locale's price-format response: the decimal symbol sits under
 * symbols.numberingSystem, the digit counts under options.currency and the abbreviations under
 * patterns.currency.
 */
package com.ixlelia.lhgroupapp.home.data.model

/**
 * How one locale (a language, e.g. "de") writes prices: its decimal symbol, digit counts and
 * abbreviations.
 */
data class PriceFormattingLocaleResponse(
    val locale: String,
    val number: Number,
) {
    data class Number(
        val symbols: Symbols,
        val options: Options,
        val patterns: Patterns,
    )

    data class Symbols(val numberingSystem: NumberingSystem)

    data class NumberingSystem(val decimal: String)

    data class Options(val currency: CurrencyOptions)

    data class CurrencyOptions(val currencyOptionsDefault: PriceFormattingCurrencyOptionsDefaultResponse)

    data class Patterns(val currency: CurrencyPatterns)

    data class CurrencyPatterns(val currencyPatternsDefault: CurrencyPatternsDefault)

    /**
     * The shortcut list is kept as received; nothing here sorts it or checks its applyFromExp
     * values.
     */
    data class CurrencyPatternsDefault(val shortcuts: List<PriceFormattingShortcutResponse>)
}
