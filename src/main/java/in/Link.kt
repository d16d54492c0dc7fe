package `in`

class Link(
    private val large: LinkVariant,
    private val madium: LinkVariant,
    private val small: LinkVariant,
) {
    /**
     * LinkVariant does not override equals, so links compare equal only when they hold the same
     * variant instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false
        if (large != other.large) return false
        if (madium != other.madium) return false
        if (small != other.small) return false
        return true
    }

    override fun hashCode(): Int {
        var result = large.hashCode()
        result = 31 * result + madium.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(large=$large, madium=$madium, small=$small)"
    }
}
