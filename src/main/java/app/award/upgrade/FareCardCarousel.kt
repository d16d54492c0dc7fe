/*
 * Pairs a list of banner URLs with a list of fare cards. Equality and hashing depend on both
 * lists' contents and order, and the cards are compared through BriroFenCard's own equals.
 */
package app.award.upgrade

class FareCardCarousel(
    val bannerUrls: List<String>,
    val cards: List<BriroFenCard>
) : UiItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FareCardCarousel

        if (bannerUrls != other.bannerUrls) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bannerUrls.hashCode()
        result = 31 * result + cards.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanbeRix(bannerUrls=$bannerUrls, cards=$cards)"
    }
}
