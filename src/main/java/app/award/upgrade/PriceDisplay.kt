/*
 * Describes how a price is shown: its style variant, size, alignment, exact decimal amount, label
 * and currency. It also records whether the currency comes first and whether the price is
 * disabled.
 */
package app.award.upgrade

import java.math.BigDecimal

data class PriceDisplay(
    val variant: PriceVariant,
    val size: PriceSize,
    val alignment: PriceAlignment,
    val value: BigDecimal,
    val label: String,
    val currency: String,
    val isCurrencyFirst: Boolean,
    val isDisabled: Boolean
) : UiItem() {

    enum class PriceVariant {
        COMPACT,
        INLINE,
        COMPACT_INVERTED,
        INLINE_INVERTED
    }

    enum class PriceSize {
        SMALL,
        MEDIUM,
        LARGE,
        EXTRA_LARGE
    }

    enum class PriceAlignment {
        START,
        END
    }

    /**
     * Takes the enum names as strings. valueOf matches them exactly, case included, so "small" or
     * any unknown name throws IllegalArgumentException before the object is built.
     */
    constructor(
        variant: String,
        size: String,
        alignment: String,
        value: BigDecimal,
        label: String,
        currency: String,
        isCurrencyFirst: Boolean,
        isDisabled: Boolean
    ) : this(
        variant = PriceVariant.valueOf(variant),
        size = PriceSize.valueOf(size),
        alignment = PriceAlignment.valueOf(alignment),
        value = value,
        label = label,
        currency = currency,
        isCurrencyFirst = isCurrencyFirst,
        isDisabled = isDisabled
    )
}
