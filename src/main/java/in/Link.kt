/*
 * Holds three LinkVariant values and compares, hashes and prints them field by field.
 */
package `in`

class Link(
    private val linkLBold: LinkVariant,
    private val linkMBold: LinkVariant,
    private val linkSBold: LinkVariant,
) {
    /**
     * LinkVariant has no equals override, so each check matches only the same LinkVariant
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        if (linkLBold != other.linkLBold) return false
        if (linkMBold != other.linkMBold) return false
        if (linkSBold != other.linkSBold) return false
        return true
    }

    override fun hashCode(): Int {
        var result = linkLBold.hashCode()
        result = 31 * result + linkMBold.hashCode()
        result = 31 * result + linkSBold.hashCode()
        return result
    }

    /**
     * LinkVariant keeps the default toString, so the output shows instance identities rather than
     * styles.
     */
    override fun toString(): String {
        return "Link(linkLBold=$linkLBold, linkMBold=$linkMBold, linkSBold=$linkSBold)"
    }
}
