/*
 * Describes one selectable fare card for a cabin class, holding a title, subtitle, benefit items,
 * a price, an optional alternate price, a select button and an optional seats badge. The secondary
 * constructor takes the cabin class as a string and converts it to the enum before delegating to
 * the primary constructor. Equality, hashing and the string form are written by hand over all
 * eight properties, so two cards built from equal values compare equal.
 */
package app.award.upgrade

class BriroFenCard(
    val title: String,
    val variant: CabinClass,
    val benefits: List<UiItem>,
    val price: PriceDisplay,
    val selectButton: ButtonV2,
    val subtitle: String,
    val alternatePrice: PriceDisplay?,
    val seatsBadge: BadgeV2?
) : UiItem() {

    /**
     * CabinClass.valueOf matches names exactly and is case-sensitive, so "BUSINESS" works, but
     * "business" or an unknown name throws IllegalArgumentException.
     */
    constructor(
        title: String,
        variant: String,
        benefits: List<UiItem>,
        price: PriceDisplay,
        selectButton: ButtonV2,
        subtitle: String,
        alternatePrice: PriceDisplay?,
        seatsBadge: BadgeV2?
    ) : this(
        title,
        CabinClass.valueOf(variant),
        benefits,
        price,
        selectButton,
        subtitle,
        alternatePrice,
        seatsBadge
    )

    enum class CabinClass{
        ECONOMY,
        PREMIUM_ECONOMY,
        BUSINESS,
        FIRST
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an instance check means a subclass instance never
        // equals a plain BriroFenCard.
        if (javaClass != other?.javaClass) return false

        other as BriroFenCard

        if (title != other.title) return false
        if (variant != other.variant) return false
        if (benefits != other.benefits) return false
        if (price != other.price) return false
        if (selectButton != other.selectButton) return false
        if (subtitle != other.subtitle) return false
        if (alternatePrice != other.alternatePrice) return false
        if (seatsBadge != other.seatsBadge) return false

        return true
    }

    /**
     * Uses the same fields that equals compares, so equal cards hash alike; a null alternatePrice
     * or seatsBadge contributes 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + variant.hashCode()
        result = 31 * result + benefits.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + selectButton.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (alternatePrice?.hashCode() ?: 0)
        result = 31 * result + (seatsBadge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BriroFenCard(title=$title, variant=$variant, benefits=$benefits, price=$price, selectButtonV2=$selectButton, subtitle=$subtitle, alternatePrice=$alternatePrice, seatsBadgeV2=$seatsBadge)"
    }
}
