package `in`

class Forms(
    private val large: FormTextStyles,
    private val medium: FormTextStyles,
    private val small: FormTextStyles,
) {
    /**
     * FormTextStyles does not override equals, so two Forms match only when they share the same
     * FormTextStyles objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Forms) return false

        if (large != other.large) return false
        if (medium != other.medium) return false
        if (small != other.small) return false

        return true
    }

    override fun hashCode(): Int {
        var result = large.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String {
        return "Forms(large=$large, medium=$medium, small=$small)"
    }
}
