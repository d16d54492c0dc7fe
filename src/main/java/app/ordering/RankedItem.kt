package app.ordering

/**
 * Item ordered by its [sortKey]. When keys are equal, a non-primary item
 * is ordered after a primary one.
 */
abstract class RankedItem : Comparable<RankedItem> {
  /**
   * The key this item is ordered by.
   */
  abstract val sortKey: Rank

  /**
   * Indicates if this item should be considered primary when competing with equal rank values.
   */
  abstract val isPrimary: Boolean

  override fun compareTo(other: RankedItem): Int {
    // Equal keys give 1 when this item is non-primary and the other is primary, -1 in the reverse
    // case, and 0 otherwise.
    return when (val keyCompare = sortKey.compareTo(other.sortKey)) {
      // On equal keys, a non-primary item is ordered after a primary one
      0 -> if (!isPrimary && other.isPrimary) 1 else if (isPrimary && !other.isPrimary) -1 else keyCompare
      else -> keyCompare
    }
  }
}
