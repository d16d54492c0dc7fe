package `in`

class Body (
    private val xl: TextSize,
    val l: TextSize,
    val m: TextSize,
    val s: TextSize,
) {
    /**
     * Equality covers all four sizes, including the private xl, so two Body values with matching
     * public sizes can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Body) return false

        if (xl != other.xl) return false
        if (l != other.l) return false
        if (m != other.m) return false
        if (s != other.s) return false

        return true
    }

    override fun hashCode(): Int {
        var result = xl.hashCode()
        result = 31 * result + l.hashCode()
        result = 31 * result + m.hashCode()
        result = 31 * result + s.hashCode()
        return result
    }

    override fun toString(): String {
        return "Body(xl=$xl, l=$l, m=$m, s=$s)"
    }
}
