/*
 * Orders items so that non-null items come before nulls, with non-null pairs left to subclasses
 * through compareItems. compareByCondition ranks names in which the condition starts a word ahead
 * of names where it does not. It returns FALLBACK (1000) when neither name matches or both are
 * equal, so callers must check for that value before using the result as a sign.
 */
package app.locale2

import java.util.Comparator

abstract class ConditionComparator<Item>(protected val condition: String) : Comparator<Item> {

    companion object {
        const val FALLBACK = 1000
    }

    override fun compare(item1: Item?, item2: Item?): Int {
        return if (item1 != null && item2 != null) {
            compareItems(item1, item2)
        } else {
            compareNulls(item1, item2)
        }
    }

    abstract fun compareItems(item1: Item, item2: Item): Int

    /**
     * A null sorts after a non-null value. For example, (null, x) gives 1 and (x, null) gives -1.
     */
    protected fun compareNulls(item1: Item?, item2: Item?): Int {
        return if (item1 == null && item2 != null) {
            1
        } else if (item1 != null && item2 == null) {
            -1
        } else {
            0
        }
    }

    /**
     * Example with condition "fic": "Non fiction" matches because a space comes before the match,
     * while "Nonfiction" does not, so the result is -1.
     */
    protected fun compareByCondition(name1: String, name2: String): Int {
        val isFirstMatch = name1.startsWithWord(condition)
        val isSecondMatch = name2.startsWithWord(condition)
        return if (isFirstMatch && !isSecondMatch) {
            -1
        } else if (isSecondMatch && !isFirstMatch) {
            1
        } else if (isFirstMatch && isSecondMatch && name1 != name2) {
            name1.compareTo(name2)
        } else {
            FALLBACK
        }
    }
}
