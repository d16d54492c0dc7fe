/*
 * Describes a badge with text, style variant, size, font weight and a disabled flag, built either
 * from enums or from their string names.
 */
package app.award.upgrade

data class BadgeV2(
    val text: String,
    val variant: Variant,
    val size: Size2,
    val fontWeight: FontWeight,
    val isDisabled: Boolean,

    ): UiItem() {
    /**
     * Maps each string to its enum with valueOf, which needs the exact constant name, e.g. "BOLD",
     * and throws IllegalArgumentException for any other text such as "bold".
     */
    constructor(
        text: String,
        variant: String,
        size: String,
        fontWeight: String,
        isDisabled: Boolean
    ) : this(
        text = text,
        variant = Variant.valueOf(variant),
        size = Size2.valueOf(size),
        fontWeight = FontWeight.valueOf(fontWeight),
        isDisabled = isDisabled
    )
    enum class Variant{
        PRIMARY,
        SECONDARY,
        INFO,
        SUCCESS,
        WARNING,
        ERROR,
        ECONOMY_CLASS,
        PREMIUM_CLASS,
        BUSINESS_CLASS,
        FIRST_CLASS,
        MIXED_CLASS,
        MAM_MEMBER,
        MAM_FREQ_TRAVELLER,
        MAM_SENATOR,
        MAM_HON_MEMBER,
        DISABLED,

    }

    enum class Size2{
        SMALL,
        MEDIUM
    }

    enum class FontWeight{
        REGULAR,
        BOLD
    }
}
