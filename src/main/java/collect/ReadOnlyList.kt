/*
 * Provides read-only lists whose default subList returns a view over the source instead of a copy.
 * Each view stores only an offset and a length and forwards reads to the source. A sublist taken
 * from a view points straight back at the original source, so views never nest.
 */
package collect

import checks.IndexChecks

interface ReadOnlyList<out E> : List<E>, ReadOnlyCollection<E> {


    override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> = SubList(this, fromIndex, toIndex)

    private class SubList<out E>(
            private val source: ReadOnlyList<E>,
            fromIndex: Int,
            toIndex: Int,
    ) : AbstractList<E>(), ReadOnlyList<E> {
        private val offset = fromIndex
        private val end: Int

        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
            // Despite its name, end holds the view's length, not an index. For example, fromIndex
            // 2 and toIndex 6 give an end of 4.
            end = toIndex - fromIndex
        }

        override val size: Int
            get() = end

        override fun subList(fromIndex: Int, toIndex: Int): ReadOnlyList<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Rebases the indexes onto the original source. For example, a view with offset 2
            // asked for subList(1, 3) becomes SubList(source, 3, 5), whose get(0) reads source[3].
            return SubList(source, fromIndex + offset, toIndex + offset)
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            // Index is checked against the view's size first, so reads past the view's end fail
            // even when the source has more elements.
            return source[index + offset]
        }
    }
}
