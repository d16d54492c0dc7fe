package app.ordering

/**
 * The ordering key of a [RankedItem]: a lower value comes first.
 */
data class Rank(val value: Int) : Comparable<Rank> {
    override fun compareTo(other: Rank): Int = value.compareTo(other.value)
}
