/*
 * Defines a styled text item with a text style, a size and optional accessibility data. The string
 * constructor converts the names with valueOf, which throws on unknown or wrongly cased names.
 * Equality and hashing cover all four properties.
 */
package app.award.upgrade

class CopyText(
    val text: String,
    val variant: TextStyle,
    val size: Size,
    private val accessibility: Accessibility? = null
) : UiItem()  {

    constructor(text: String, variant: String, size: String, accessibility: Accessibility?) : this(
        text, TextStyle.valueOf(variant), Size.valueOf(size), accessibility
    )

    enum class TextStyle {
        HEADLINE,
        BODY,
        DISCLAIMER
    }

    enum class Size {
        SMALL,
        MEDIUM,
        LARGE,
        EXTRA_LARGE
    }

    /**
     * The field is private, so this override is the only way to read it from outside the class.
     */
    override fun accessibility(): Accessibility? = accessibility

    /**
     * Accessibility takes part in equality, so two texts that differ only in accessibility are not
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CopyText

        if (text != other.text) return false
        if (variant != other.variant) return false
        if (size != other.size) return false
        if (accessibility != other.accessibility) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + variant.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (accessibility?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CopyText(text=$text, variant=$variant, size=$size, accessibility=$accessibility)"
    }
}
